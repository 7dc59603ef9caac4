/*
 * Gson fills these fields from the asset. ServerRepository matches servers by flag and filters
 * them by type, and host is what VpnManager connects to.
 */
package app.vpn.client.base.model;

/** One entry of the shipped server list (assets/servers.json). */
public class ServerInfo
{
	public int flag;
	public String countryName;
	public String flagPath;
	public String host;
	public int type;
	
	public String getCountryName()
	{
		return countryName;
	}
	
	public String getCountryFlagAssetsPath()
	{
		// Prefixes the asset file URI, so an image loader can read the flag straight from the
		// app's assets.
		return "file:///android_asset/" + flagPath;
	}
}
