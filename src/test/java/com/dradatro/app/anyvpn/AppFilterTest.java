/*
 * Serves a one-package black list from a local HTTPS server and checks how opening the app
 * fetches, stores and reloads it. The IO scheduler is made synchronous, so the fetch finishes
 * inside openMain.
 */
package com.dradatro.app.anyvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.tools.helper.AppUtils;
import app.vpn.client.base.core.VpnManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import pkglist.PackageListServer;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Set;

public class AppFilterTest extends AppTest
{
	private ServerSocket server;
	
	@Before
	public void startServer() throws Exception
	{
		RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
		Path list = Files.createTempFile("pkg-list", ".json");
		Files.write(list, "{\"packages\":[\"com.example.blocked\"]}".getBytes());
		// Port 0 lets the system pick a free port; the server takes the JSON file and the test
		// trust store.
		server = PackageListServer.start(0, list, Paths.get(System.getProperty("javax.net.ssl.trustStore")));
		// The HTTPS proxy properties send the app's requests to the local server.
		System.setProperty("https.proxyHost", "localhost");
		System.setProperty("https.proxyPort", String.valueOf(server.getLocalPort()));
	}
	
	@After
	public void stopServer() throws Exception
	{
		server.close();
		// Restores the real schedulers so other tests are not run synchronously.
		RxJavaPlugins.reset();
		System.clearProperty("https.proxyHost");
		System.clearProperty("https.proxyPort");
	}
	
	@Test
	public void firstCheckFetchesAndStoresTheList()
	{
		openMain();
		Set<String> stored = AppUtils.preferences.getStringSet(VpnManager.BLACK_LIST, null);
		assertEquals(Collections.singleton("com.example.blocked"), stored);
		// A stored update time shows the fetch succeeded.
		assertNotEquals(-1L, AppUtils.preferences.getLong("app_black_list_update_time", -1L));
		assertEquals(stored, VpnManager.INSTANCE.blackList);
	}
	
	@Test
	public void checkWithinADaySendsNoRequestButReloads()
	{
		// The stored time is one hour old, so the check must skip the request.
		long fetched = System.currentTimeMillis() - 3600_000L;
		AppUtils.preferences.edit().putLong("app_black_list_update_time", fetched)
				.putStringSet(VpnManager.BLACK_LIST, Collections.singleton("com.example.old")).apply();
		openMain();
		// The unchanged time shows no new fetch, while the black list is still reloaded from
		// preferences.
		assertEquals(fetched, AppUtils.preferences.getLong("app_black_list_update_time", -1L));
		assertEquals(Collections.singleton("com.example.old"), VpnManager.INSTANCE.blackList);
	}
	
	@Test
	public void serverDownIsLoggedAndTheAppGoesOn() throws Exception
	{
		server.close();
		openMain();
		// A failed fetch stores no update time, yet lastFilterUpdate moves off the -1 set before
		// each test.
		assertFalse(AppUtils.preferences.contains("app_black_list_update_time"));
		assertNotEquals(-1L, VpnManager.INSTANCE.lastFilterUpdate);
	}
}
