/*
 * A singleton that drives TunnelEngine and keeps the connection state. Every change of state goes
 * through setState, which updates state and connecting together and posts the new value on RxBus.
 * The black list is loaded from preferences by reloadFilter. connect merges it with the user's
 * excluded apps and starts the engine with the selected server's host and the saved mode. init
 * must run before anything that reads preferences.
 */
package app.vpn.client.base.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import app.common.support.PrefsProvider;
import app.event.bus.rx.RxBus;
import app.vpn.client.base.ui.FilterReloadCallback;
import app.vpn.core.main.config.VpnConfig;

import vpn.engine.TunnelEngine;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The VPN's state, the app black list, and the tunnel. State changes go out as "vpn_state". */
public final class VpnManager
{
	public static final VpnManager INSTANCE = new VpnManager();
	
	public static final int DISCONNECTED = 0;
	public static final int CONNECTING = 1;
	public static final int CONNECTED = 2;
	
	/** Preference keys: the fetched black list, and the apps the user keeps out. */
	public static final String BLACK_LIST = "app_black_list";
	public static final String EXCLUDED_APPS = "excluded_apps";
	
	public final TunnelEngine engine = new TunnelEngine();
	/**
	 * The engine reports up or down here, so CONNECTED and DISCONNECTED reach setState only
	 * through this listener.
	 */
	public final TunnelEngine.Listener tunnelListener = up -> setState(up ? CONNECTED : DISCONNECTED);
	
	public Context appContext;
	/**
	 * -1 means reloadFilter has not run yet; otherwise this is the elapsedRealtime of the last
	 * reload.
	 */
	public long lastFilterUpdate = -1;
	/**
	 * The set is never changed in place: a reload swaps in a new one, and volatile makes the new
	 * reference visible to other threads.
	 */
	public volatile Set<String> blackList = Collections.emptySet();
	public boolean connecting;
	public int state = DISCONNECTED;
	
	public void init(Context context)
	{
		// Only the application context is kept, so no Activity is held by this singleton.
		appContext = context.getApplicationContext();
	}
	
	public boolean isConnected()
	{
		return state == CONNECTED;
	}
	
	public void reloadFilter(FilterReloadCallback callback)
	{
		// The copy matters because the set returned by getStringSet must not be modified.
		blackList = new HashSet<>(prefs().getStringSet(BLACK_LIST, Collections.emptySet()));
		lastFilterUpdate = SystemClock.elapsedRealtime();
		callback.onReloaded(blackList);
	}
	
	/** Starts the tunnel to the chosen server in the saved mode, keeping out the black list and the user's choice. */
	public void connect()
	{
		// A union: a black list of {a, b} plus excluded apps of {b, c} gives {a, b, c}.
		Set<String> excluded = new HashSet<>(blackList);
		excluded.addAll(prefs().getStringSet(EXCLUDED_APPS, Collections.emptySet()));
		// CONNECTING is posted before the engine starts, so the UI shows the connecting state even
		// if the listener answers right away.
		setState(CONNECTING);
		// If no mode was saved, mode 0 is used.
		engine.start(ServerRepository.INSTANCE.getSelectedServer().host, VpnConfig.getVpnMode(0), excluded, tunnelListener);
	}
	
	public void disconnect()
	{
		engine.stop(tunnelListener);
	}
	
	public SharedPreferences prefs()
	{
		// This wraps the same file on each call; it throws if init has not set appContext.
		return PrefsProvider.get(appContext).preferences;
	}
	
	private void setState(int newState)
	{
		state = newState;
		connecting = newState == CONNECTING;
		RxBus.INSTANCE.post("vpn_state", newState);
	}
}
