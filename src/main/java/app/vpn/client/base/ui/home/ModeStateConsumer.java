/*
 * Subscribed to VPN state values; it enables the mode options for every state except CONNECTING.
 */
package app.vpn.client.base.ui.home;

import com.dradatro.app.anyvpn.ui.home.ConnectModeFragment;

import app.vpn.client.base.core.VpnManager;

import io.reactivex.functions.Consumer;

/** The mode options are disabled while the VPN is connecting. */
public class ModeStateConsumer implements Consumer<Integer>
{
	public final ConnectModeFragment fragment;
	
	public ModeStateConsumer(ConnectModeFragment fragment)
	{
		this.fragment = fragment;
	}
	
	/**
	 * This throws ClassCastException if fragment.delegate is not a ConnectModeDelegate, and fails
	 * if connectModeView is still null.
	 */
	@Override
	public void accept(Integer state)
	{
		((ConnectModeDelegate) fragment.delegate).connectModeView.setAllEnable(state != VpnManager.CONNECTING);
	}
}
