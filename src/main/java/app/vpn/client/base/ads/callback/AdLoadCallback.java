/*
 * Receives a load result; only onLoaded must be implemented, and failures and dismissals are
 * ignored by default.
 */
package app.vpn.client.base.ads.callback;

import app.vpn.client.base.ads.loader.LoadedAd;

public interface AdLoadCallback
{
	void onLoaded(LoadedAd ad);
	
	default void onFailed(int code)
	{
	}
	
	default void onDismissed()
	{
	}
}
