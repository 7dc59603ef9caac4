/*
 * Subclasses provide the presenter and the layout. The view is inflated and its views are bound in
 * onCreateView.
 */
package app.vpn.client.base.ui.mvp;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import app.mvp.framework.presenter.Presenter;

/** A fragment with a presenter, attached to it from onCreate to onDestroy. */
public abstract class BaseMvpFragment extends Fragment
{
	public Presenter presenter;
	
	public abstract Presenter createPresenter();
	
	public abstract int getLayoutId();
	
	public BasePresenter getBasePresenter()
	{
		// This throws ClassCastException if createPresenter returned something that is not a
		// BasePresenter.
		return (BasePresenter) presenter;
	}
	
	public Activity getLifecycleActivity()
	{
		return getActivity();
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		presenter = createPresenter();
		// The raw call passes the fragment itself as the view, unchecked, so a subclass must
		// implement the type its presenter expects.
		presenter.attachView(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(getLayoutId(), container, false);
		// Views are bound only after inflation, because ButterKnife looks them up in the inflated
		// root.
		ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onDestroy()
	{
		// The presenter lets go of the view before the fragment itself is destroyed.
		presenter.detachView();
		super.onDestroy();
	}
}
