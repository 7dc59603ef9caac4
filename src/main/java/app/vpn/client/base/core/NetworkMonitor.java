/*
 * Starts listening once for the default network. Each time a network becomes available,
 * AdManager.refresh runs on the main thread to load the ads that are missing.
 */
package app.vpn.client.base.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import app.tools.helper.AppUtils;
import app.vpn.client.base.ads.manager.AdManager;

/** When a network comes up, loads the ads that are missing. */
public final class NetworkMonitor
{
	public static class Holder
	{
		public static final NetworkMonitor INSTANCE = new NetworkMonitor();
	}
	
	public boolean started;
	
	public void start()
	{
		// The started flag keeps repeated start calls from registering another callback.
		if(started)
			return;
		started = true;
		final Handler main = new Handler(Looper.getMainLooper());
		AppUtils.context.getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback()
		{
			@Override
			public void onAvailable(Network network)
			{
				// Network callbacks arrive on a ConnectivityManager thread, not the main one.
				// Posting keeps refresh and its unsynchronised ads map on the main thread.
				main.post(AdManager.Holder.INSTANCE::refresh);
			}
		});
	}
}
