/*
 * Maps a VPN state value to the connect button's three sub-views.
 */
package app.vpn.client.base.ui.home;

import android.view.View;

import com.dradatro.app.anyvpn.ui.home.FreeConnectFragmentDelegate;
import com.dradatro.app.anyvpn.ui.views.ConnectButton;

import app.vpn.client.base.core.VpnManager;

import io.reactivex.functions.Consumer;

/** Shows the connect button's view for the VPN state. */
public class VpnStateConsumer implements Consumer<Integer>
{
	public final FreeConnectFragmentDelegate delegate;
	
	public VpnStateConsumer(FreeConnectFragmentDelegate delegate)
	{
		this.delegate = delegate;
	}
	
	@Override
	public void accept(Integer state)
	{
		ConnectButton button = delegate.connectButton;
		// Connecting leaves the view changes to showConnecting and returns early.
		if(state == VpnManager.CONNECTING)
		{
			button.showConnecting();
			return;
		}
		// Any state other than CONNECTED, such as DISCONNECTED, shows notConnect and hides the
		// other two views.
		boolean connected = state == VpnManager.CONNECTED;
		button.connecting.setVisibility(View.GONE);
		button.notConnect.setVisibility(connected ? View.GONE : View.VISIBLE);
		button.connected.setVisibility(connected ? View.VISIBLE : View.GONE);
	}
}
