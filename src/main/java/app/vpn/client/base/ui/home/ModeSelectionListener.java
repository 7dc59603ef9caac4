/*
 * Adds nothing to ModeSelectionHandler; it only narrows the controller type to
 * ConnectModeDelegate.
 */
package app.vpn.client.base.ui.home;

import app.vpn.core.main.ui.home.ModeSelectionHandler;

public class ModeSelectionListener extends ModeSelectionHandler
{
	public ModeSelectionListener(ConnectModeDelegate delegate)
	{
		super(delegate);
	}
}
