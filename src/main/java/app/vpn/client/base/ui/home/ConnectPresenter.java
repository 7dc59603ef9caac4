/*
 * The connect screen's presenter. It forwards connect and status queries to VpnManager.INSTANCE
 * and starts server updates on attach.
 */
package app.vpn.client.base.ui.home;

import app.vpn.client.base.core.VpnManager;
import app.vpn.client.base.ui.mvp.BasePresenter;

public class ConnectPresenter extends BasePresenter<ConnectView>
{
	@Override
	public void attachView(ConnectView view)
	{
		super.attachView(view);
		// The view subscribes as soon as it is attached, so it is not told about servers chosen
		// before that.
		view.subscribeServerUpdates();
	}
	
	public void connect()
	{
		VpnManager.INSTANCE.connect();
	}
	
	public boolean isConnected()
	{
		return VpnManager.INSTANCE.isConnected();
	}
	
	/** Disconnects a running VPN, so that the new mode takes effect on the next connect. */
	public void onConnectModeChanged()
	{
		VpnManager vpn = VpnManager.INSTANCE;
		// A connection that is only starting counts too, so a tunnel that is still connecting is
		// stopped as well.
		if(vpn.isConnected() || vpn.connecting)
			vpn.disconnect();
	}
}
