/*
 * The order is fixed by the steps that depend on each other.
 */
package app.vpn.core.main.ui;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

/** Sets the layout, binds its views, sets the title on the action bar, then makes the presenter. */
public abstract class BaseActivity extends Activity
{
	public abstract int getLayoutId();
	
	public abstract int getTitleResId();
	
	public abstract void initPresenter();
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		// Views can be bound only after setContentView has created them.
		ButterKnife.bind(this);
		setTitle(getTitleResId());
		// The presenter is made last, so it can rely on bound views and the title.
		initPresenter();
	}
}
