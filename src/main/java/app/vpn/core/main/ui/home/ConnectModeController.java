/*
 * Holds the host fragment and its ConnectModeView; subclasses supply the layout.
 */
package app.vpn.core.main.ui.home;

import com.dradatro.app.anyvpn.ui.home.ConnectModeFragment;
import com.dradatro.app.anyvpn.ui.views.ConnectModeView;

import app.vpn.client.base.ui.home.ModeDelegate;

public abstract class ConnectModeController extends ModeDelegate
{
	public ConnectModeFragment host;
	public ConnectModeView connectModeView;
	
	public ConnectModeController(ConnectModeFragment host)
	{
		this.host = host;
		// The activity is fixed here, from whatever the host fragment returns at construction.
		this.activity = host.getActivity();
	}
}
