/*
 * Handles a fetched AppFilter. It writes the package list and the fetch time into the VPN
 * preferences, then has VpnManager reload its black list from those preferences and report the
 * count through FilterReloadCallback.
 */
package app.vpn.client.base.core;

import com.dradatro.app.anyvpn.bean.AppFilter;

import app.vpn.client.base.ui.FilterReloadCallback;

import io.reactivex.functions.Consumer;

import java.util.HashSet;

/** Stores a fetched black list and the time, then loads it into the manager. */
public class AppFilterConsumer implements Consumer<AppFilter>
{
	public final VpnManager manager;
	
	public AppFilterConsumer(VpnManager manager)
	{
		this.manager = manager;
	}
	
	@Override
	public void accept(AppFilter filter)
	{
		// The write must come before reloadFilter, which reads BLACK_LIST back; apply changes the
		// in-memory values at once. The stored time is wall-clock millis, unlike
		// VpnManager.lastFilterUpdate, which uses elapsedRealtime.
		manager.prefs().edit()
			   .putStringSet(VpnManager.BLACK_LIST, new HashSet<>(filter.packages))
			   .putLong("app_black_list_update_time", System.currentTimeMillis())
			   .apply();
		// A null filter.packages would already have thrown in the HashSet copy above, so the
		// reload is skipped in that case.
		manager.reloadFilter(FilterReloadCallback.INSTANCE);
	}
}
