/*
 * The used flag enforces single use. show sets it before handing off to MobileAds, so isReady
 * turns false from then on.
 */
package app.vpn.client.base.ads.loader;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/** A loaded ad; it can be shown once. */
public class LoadedAd
{
	public boolean used;
	
	public boolean isReady()
	{
		return !used;
	}
	
	public void show(Activity activity, Runnable onClosed)
	{
		used = true;
		MobileAds.show(activity, onClosed);
	}
}
