/*
 * Holds the tapped view so that the choice is applied only after the user confirms.
 */
package app.vpn.core.main.ui.home;

import android.view.View;

import com.dradatro.app.anyvpn.ui.dialog.SingleRoundDialog;

import app.vpn.client.base.ui.dialog.BaseDialog;

/** Confirm: select the tapped mode and disconnect. Both buttons close the dialog. */
public class DisconnectConfirmListener implements BaseDialog.OnDialogClickListener
{
	public final ConnectModeController controller;
	public final SingleRoundDialog dialog;
	public final View view;
	
	public DisconnectConfirmListener(ConnectModeController controller, SingleRoundDialog dialog, View view)
	{
		this.controller = controller;
		this.dialog = dialog;
		this.view = view;
	}
	
	@Override
	public void onConfirm()
	{
		// The dialog is dismissed first, whatever happens next.
		dialog.dismiss();
		controller.connectModeView.setSelectedView(view);
		// This goes through the host's presenter, which disconnects a VPN that is connected or
		// still connecting.
		controller.host.getPresenter().onConnectModeChanged();
	}
	
	@Override
	public void onCancel()
	{
		dialog.dismiss();
	}
}
