/*
 * Subclasses supply initViews; listener stays null unless the owner sets it.
 */
package app.vpn.client.base.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import butterknife.ButterKnife;

/** A dialog whose views are bound, then set up by initViews, when it is first shown. */
public abstract class BaseDialog extends Dialog
{
	public OnDialogClickListener listener;
	
	public BaseDialog(Activity activity, int theme)
	{
		super(activity, theme);
	}
	
	public abstract void initViews();
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Binding must come before initViews so that the annotated view fields are already set
		// when it uses them.
		ButterKnife.bind(this);
		initViews();
	}
	
	public interface OnDialogClickListener
	{
		void onConfirm();
		
		void onCancel();
	}
}
