/*
 * The view contract for the connect screen; getPresenter returns a raw Presenter.
 */
package app.vpn.client.base.ui.home;

import app.mvp.framework.presenter.Presenter;

public interface ConnectView
{
	Presenter getPresenter();
	
	void handleState(int status);
	
	void handleCode(int status);
	
	void updateMode(String mode, String type);
	
	void onConnectionChanged(boolean connected);
	
	void showAvoidDialog();
	
	void subscribeServerUpdates();
}
