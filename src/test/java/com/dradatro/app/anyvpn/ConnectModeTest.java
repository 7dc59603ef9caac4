/*
 * Tests the connect mode screen opened by menu item 1. A tap while disconnected saves the mode at
 * once. While connected, the regular view asks in a disconnect dialog first: OK saves and
 * disconnects, Cancel keeps both. The purchase view saves and disconnects with no dialog step, and
 * the options are disabled while a connection is in progress.
 */
package com.dradatro.app.anyvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.app.fast.vpn.R;
import com.dradatro.app.anyvpn.ui.dialog.SingleRoundDialog;
import com.dradatro.app.anyvpn.ui.home.MainActivity;
import com.dradatro.app.anyvpn.ui.views.ConnectButton;
import com.dradatro.app.anyvpn.ui.views.ConnectModeView;
import com.dradatro.app.anyvpn.ui.views.PurchaseConnectModeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.vpn.client.base.core.VpnManager;
import app.vpn.core.main.config.VpnConfig;
import app.vpn.core.main.ui.home.ModeSelectionHandler;
import app.vpn.core.main.ui.home.PurchaseModeSelectionHandler;

public class ConnectModeTest extends AppTest
{
	private static ConnectModeView openModes()
	{
		MainActivity main = openMain();
		shadowOf(main).clickMenuItem(1);
		idle();
		return main.findViewById(R.id.connectModeView);
	}
	
	/**
	 * Fails unless the tap opened a dialog with the disconnect title; the dialog is returned for
	 * its buttons.
	 */
	private static Dialog tapWhileConnected(ConnectModeView modes, int mode)
	{
		modes.modeViews.get(mode).performClick();
		SingleRoundDialog dialog = (SingleRoundDialog) ShadowDialog.getLatestDialog();
		assertEquals(modes.getContext().getString(R.string.disconnect_dialog_title), dialog.tvDialogTitle.getText().toString());
		return dialog;
	}
	
	@Test
	public void tapWhileDisconnectedSavesTheMode()
	{
		ConnectModeView modes = openModes();
		// Mode 0 is selected before any choice is saved.
		assertTrue(modes.connectMode0.isSelected());
		modes.connectMode2.performClick();
		assertEquals(2, VpnConfig.getVpnMode(0));
		assertTrue(modes.connectMode2.isSelected() && !modes.connectMode0.isSelected());
	}
	
	@Test
	public void whileConnectedOkSavesAndDisconnectsCancelKeepsBoth()
	{
		ConnectModeView modes = openModes();
		VpnManager.INSTANCE.connect();
		idle();
		
		tapWhileConnected(modes, 1).findViewById(R.id.action_cancel_btn).performClick();
		assertEquals(0, VpnConfig.getVpnMode(0));
		assertTrue(VpnManager.INSTANCE.isConnected());
		
		tapWhileConnected(modes, 3).findViewById(R.id.action_ok_btn).performClick();
		assertEquals(3, VpnConfig.getVpnMode(0));
		assertFalse(VpnManager.INSTANCE.isConnected());
	}
	
	@Test
	public void purchaseViewSavesTheTappedModeAndTellsItsHost()
	{
		ConnectModeView modes = openModes();
		PurchaseModeSelectionHandler handler = new PurchaseModeSelectionHandler();
		// Gives the purchase handler the same controller the regular view's handler uses, so both
		// act on one state.
		handler.host = ((ModeSelectionHandler) modes.modeSelectionListener).controller;
		PurchaseConnectModeView purchase = new PurchaseConnectModeView(modes.getContext(), null);
		purchase.setOnModeSelection(handler);
		VpnManager.INSTANCE.connect();
		idle();
		purchase.connectMode2.performClick();
		assertEquals(2, VpnConfig.getVpnMode(0));
		assertTrue(purchase.connectMode2.isSelected() && !purchase.connectMode0.isSelected());
		assertFalse(VpnManager.INSTANCE.isConnected());
	}
	
	@Test
	public void backReturnsToTheConnectScreenThatFollowsTheState()
	{
		// The mode view's context is the main activity that hosts it.
		MainActivity main = (MainActivity) openModes().getContext();
		// Back pops the mode screen and brings the connect button back.
		main.onBackPressed();
		idle();
		ConnectButton button = main.findViewById(R.id.connectButton);
		VpnManager.INSTANCE.connect();
		idle();
		assertEquals(View.VISIBLE, button.connected.getVisibility());
	}
	
	@Test
	public void optionsAreDisabledWhileConnecting()
	{
		ConnectModeView modes = openModes();
		VpnManager.INSTANCE.connect();
		// This idle runs only tasks due now, so the connection is still in progress and the
		// options are disabled.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(modes.connectMode1.isEnabled());
		// Running the delayed tasks finishes the connection, which enables the options again.
		idle();
		assertTrue(modes.connectMode1.isEnabled());
	}
}
