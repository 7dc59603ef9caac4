/*
 * The VPN mode is an int preference with the key "vpn.mode"; the caller supplies the default.
 */
package app.vpn.core.main.config;

import app.common.prefs.PrefsUtils;

public final class VpnConfig
{
	public static int getVpnMode(int defValue)
	{
		return PrefsUtils.getInt("vpn.mode", defValue);
	}
}
