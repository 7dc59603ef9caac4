/*
 * Drives the connect button through the VPN consent screen, whose result main forwards to the
 * connect fragment. The button shows exactly one of its not-connected, connecting and connected
 * views, following VpnManager. Leaving while connected, by back or by tapping the button, asks
 * first.
 */
package com.dradatro.app.anyvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.app.fast.vpn.R;
import com.dradatro.app.anyvpn.ui.dialog.SingleRoundDialog;
import com.dradatro.app.anyvpn.ui.home.MainActivity;
import com.dradatro.app.anyvpn.ui.views.ConnectButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import app.vpn.client.base.core.VpnManager;

public class ConnectTest extends AppTest
{
	private static void assertShows(ConnectButton button, View shown)
	{
		// Asserts the given view is visible and the other two are not.
		for(View view : new View[]{button.notConnect, button.connecting, button.connected})
			assertEquals(view == shown, view.getVisibility() == View.VISIBLE);
	}
	
	private static ConnectButton tap(MainActivity main)
	{
		ConnectButton button = main.findViewById(R.id.connectButton);
		button.clickView.performClick();
		idle();
		return button;
	}
	
	private static ConnectButton tapAndAnswerConsent(int resultCode)
	{
		MainActivity main = openMain();
		ConnectButton button = tap(main);
		ShadowActivity.IntentForResult consent = shadowOf(main).getNextStartedActivityForResult();
		// Delivers the consent answer as the activity result the request would bring back.
		shadowOf(main).receiveResult(consent.intent, resultCode, null);
		return button;
	}
	
	@Test
	public void tapWithConsentConnectsAndTheButtonFollows()
	{
		ConnectButton button = tapAndAnswerConsent(Activity.RESULT_OK);
		// Runs only tasks due now, stopping mid-connection.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(VpnManager.INSTANCE.connecting);
		assertShows(button, button.connecting);
		// Draining the delayed tasks completes the connection.
		idle();
		assertTrue(VpnManager.INSTANCE.isConnected());
		assertShows(button, button.connected);
		// The host of the server selected by default is used.
		assertEquals("de.vpn.example", VpnManager.INSTANCE.engine.host);
	}
	
	@Test
	public void refusedConsentStaysDisconnected()
	{
		ConnectButton button = tapAndAnswerConsent(Activity.RESULT_CANCELED);
		idle();
		assertFalse(VpnManager.INSTANCE.isConnected() || VpnManager.INSTANCE.connecting);
		assertShows(button, button.notConnect);
	}
	
	@Test
	public void tapWhileConnectedOrBackAsksBeforeExit()
	{
		// A null prepare result means consent is already given, so a tap connects without the
		// consent screen.
		ShadowVpnService.setPrepareResult(null);
		MainActivity main = openMain();
		tap(main);
		assertTrue(VpnManager.INSTANCE.isConnected());
		
		main.onBackPressed();
		Dialog back = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.dialog_avoid_msg), ((SingleRoundDialog) back).tvDialogTitle.getText().toString());
		back.findViewById(R.id.action_cancel_btn).performClick();
		// Cancel only closes the dialog; the activity keeps running.
		assertFalse(back.isShowing() || main.isFinishing());
		
		tap(main);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog != back && dialog.isShowing());
		dialog.findViewById(R.id.action_ok_btn).performClick();
		// OK on the tap dialog finishes the activity.
		assertTrue(main.isFinishing());
	}
}
