/*
 * Holds the controller it was built for; all selection behaviour comes from
 * ConnectModeView.ModeSelectionListener.
 */
package app.vpn.core.main.ui.home;

import com.dradatro.app.anyvpn.ui.views.ConnectModeView;

public class ModeSelectionHandler implements ConnectModeView.ModeSelectionListener
{
	public final ConnectModeController controller;
	
	public ModeSelectionHandler(ConnectModeController controller)
	{
		this.controller = controller;
	}
}
