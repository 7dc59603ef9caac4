/*
 * Opens the server list from the connect screen for a result, feeds its answer back to main, and
 * checks the shown country and the host the next connect uses. A picked row switches both to that
 * server. Backing out keeps the default server, Germany with flag 1.
 */
package com.dradatro.app.anyvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.fast.vpn.R;
import com.dradatro.app.anyvpn.ui.home.MainActivity;
import com.dradatro.app.anyvpn.ui.servers.ServerListTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.vpn.client.base.core.ServerRepository;
import app.vpn.client.base.core.VpnManager;

public class ServerPickTest extends AppTest
{
	private static ShadowActivity.IntentForResult openServerList(MainActivity main)
	{
		main.findViewById(R.id.server_region_layout).performClick();
		idle();
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(ServerListTabActivity.class.getName(), request.intent.getComponent().getClassName());
		// 256 is the request code the connect screen uses for the server list.
		assertEquals(256, request.requestCode);
		return request;
	}
	
	private static String shownName(MainActivity main)
	{
		return ((TextView) main.findViewById(R.id.country_name_text)).getText().toString();
	}
	
	@Test
	public void pickedServerIsShownAndUsedByTheNextConnect()
	{
		MainActivity main = openMain();
		assertNotNull(((ImageView) main.findViewById(R.id.country_flag_icon)).getDrawable());
		ShadowActivity.IntentForResult request = openServerList(main);
		ServerListTabActivity list = Robolectric.buildActivity(ServerListTabActivity.class, request.intent).setup().get();
		ListView view = list.listView;
		// Row 1 is the second server, Japan in this list.
		view.performItemClick(view.getChildAt(1), 1, 1);
		// Passes the list's own result code and intent back, as the system would when it finishes.
		shadowOf(main).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		idle();
		assertEquals("Japan", shownName(main));
		
		main.connectFragment.getPresenter().connect();
		// The selection made in the list, not only the label, drives the connection.
		assertEquals("jp.vpn.example", VpnManager.INSTANCE.engine.host);
	}
	
	@Test
	public void backingOutKeepsTheFirstServer()
	{
		MainActivity main = openMain();
		// A cancel brings no data, so the selection stays unchanged.
		shadowOf(main).receiveResult(openServerList(main).intent, Activity.RESULT_CANCELED, null);
		idle();
		assertEquals("Germany", shownName(main));
		assertEquals(1, ServerRepository.INSTANCE.getSelectedServer().flag);
	}
}
