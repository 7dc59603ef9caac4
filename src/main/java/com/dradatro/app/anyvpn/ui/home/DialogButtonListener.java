/*
 * Handles the two buttons of the leave dialog opened by ConnectFragment: confirm closes the dialog
 * and finishes the fragment's activity if it is still attached, and cancel only closes the dialog.
 */
package com.dradatro.app.anyvpn.ui.home;

import com.dradatro.app.anyvpn.ui.dialog.SingleRoundDialog;

import app.vpn.client.base.ui.dialog.BaseDialog;

public class DialogButtonListener implements BaseDialog.OnDialogClickListener
{
	public final ConnectFragment fragment;
	public final SingleRoundDialog dialog;
	
	public DialogButtonListener(ConnectFragment fragment, SingleRoundDialog dialog)
	{
		this.fragment = fragment;
		this.dialog = dialog;
	}
	
	@Override
	public void onConfirm()
	{
		dialog.dismiss();
		if(fragment.getLifecycleActivity() != null)
		{
			fragment.getLifecycleActivity().finish();
		}
	}
	
	@Override
	public void onCancel()
	{
		dialog.dismiss();
	}
}
