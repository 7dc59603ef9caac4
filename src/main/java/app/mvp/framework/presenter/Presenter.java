/*
 * The attach and detach calls a presenter gets from its view's lifecycle.
 */
package app.mvp.framework.presenter;

public interface Presenter<V>
{
	void attachView(V view);
	
	void detachView();
}
