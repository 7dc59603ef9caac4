/*
 * Logs how many packages the reloaded black list holds; VpnManager calls it after every reload.
 */
package app.vpn.client.base.ui;

import android.util.Log;

import java.util.Set;

public final class FilterReloadCallback
{
	public static final FilterReloadCallback INSTANCE = new FilterReloadCallback();
	
	public void onReloaded(Set<String> blackList)
	{
		Log.i("Filter", blackList.size() + " apps kept out of the VPN");
	}
}
