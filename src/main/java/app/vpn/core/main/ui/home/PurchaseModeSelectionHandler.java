/*
 * Holds a host controller field for the purchase screen's mode view.
 */
package app.vpn.core.main.ui.home;

import com.dradatro.app.anyvpn.ui.views.PurchaseConnectModeView;

public class PurchaseModeSelectionHandler implements PurchaseConnectModeView.ModeSelectionListener
{
	public ConnectModeController host;
}
