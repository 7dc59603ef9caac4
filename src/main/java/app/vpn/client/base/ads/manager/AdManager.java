/*
 * Keeps the latest ad loaded for each unit named in AdConfigStore. refresh starts a load for every
 * enabled unit that has no ready ad, and the load callback stores the result under the unit's
 * name. getAd hands out only ads not yet shown, so a shown ad counts as missing at the next
 * refresh.
 */
package app.vpn.client.base.ads.manager;

import com.dradatro.app.anyvpn.ads.provider.OpenAdProvider;

import app.tools.helper.AppUtils;
import app.vpn.client.base.ads.loader.LoadedAd;
import app.vpn.client.base.ads.loader.SplashAdLoader;
import app.vpn.client.base.config.AdUnitConfig;

import java.util.HashMap;
import java.util.Map;

/** Keeps one loaded ad per unit. */
public class AdManager
{
	public static class Holder
	{
		public static final AdManager INSTANCE = new AdManager();
	}
	
	/**
	 * A plain HashMap that loader callbacks write to. NetworkMonitor posts refresh to the main
	 * thread, which keeps refresh off the callback thread.
	 */
	public final Map<String, LoadedAd> ads = new HashMap<>();
	
	/** A loaded ad that is not shown yet, or null. */
	public LoadedAd getAd(String name)
	{
		LoadedAd ad = ads.get(name);
		// For example, once an ad for "home" has been shown its used flag is true, so
		// getAd("home") returns null until a new load succeeds.
		return ad != null && ad.isReady() ? ad : null;
	}
	
	/** Loads the ads of the units that are on and have none ready, and the open ad. */
	public void refresh()
	{
		for(Map.Entry<String, AdUnitConfig> unit : AdConfigStore.Holder.INSTANCE.units.entrySet())
		{
			final String name = unit.getKey();
			// A unit whose load is still running has no ready ad, so a second refresh starts
			// another loader for it, and whichever answer arrives last is the one stored.
			if(unit.getValue().adStatus && getAd(name) == null)
			{
				SplashAdLoader loader = new SplashAdLoader(AppUtils.context, unit.getValue());
				// name is captured per unit, so each answer lands under its own key and replaces
				// any used ad there.
				loader.callback = ad -> ads.put(name, ad);
				loader.load();
			}
		}
		// The open ad is always asked to load, whatever the unit settings say.
		OpenAdProvider.Holder.INSTANCE.load();
	}
}
