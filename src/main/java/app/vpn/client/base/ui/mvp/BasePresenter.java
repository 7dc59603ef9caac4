/*
 * Holds the attached view, which is null before attachView and after detachView, so subclasses
 * must check it before use.
 */
package app.vpn.client.base.ui.mvp;

import app.mvp.framework.presenter.Presenter;

public class BasePresenter<V> implements Presenter<V>
{
	public V view;
	
	@Override
	public void attachView(V view)
	{
		this.view = view;
	}
	
	@Override
	public void detachView()
	{
		view = null;
	}
}
