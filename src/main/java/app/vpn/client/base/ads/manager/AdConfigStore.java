/*
 * Gson fills these fields from the asset: units maps a unit name to its settings, and open holds
 * the open-ad settings.
 */
package app.vpn.client.base.ads.manager;

import app.tools.helper.AppUtils;
import app.vpn.client.base.config.AdUnitConfig;
import app.vpn.client.base.config.OpenAdConfig;

import java.util.HashMap;
import java.util.Map;

/** The shipped ad settings (assets/ads.json). */
public class AdConfigStore
{
	public static class Holder
	{
		/**
		 * The asset is parsed the first time INSTANCE is touched. If the read fails, class
		 * initialisation fails, and later uses raise NoClassDefFoundError.
		 */
		public static final AdConfigStore INSTANCE = AppUtils.readAsset("ads.json", AdConfigStore.class);
	}
	
	public Map<String, AdUnitConfig> units = new HashMap<>();
	public OpenAdConfig open;
	
	public AdUnitConfig getConfig(String name)
	{
		// Returns null for a name that is not in the asset.
		return units.get(name);
	}
}
