/*
 * Opens the app's preferences file privately and wraps it in a fresh AppPreferences on every call;
 * VpnManager reads it this way.
 */
package app.common.support;

import android.content.Context;

import app.tools.helper.AppUtils;
import app.vpn.client.base.prefs.AppPreferences;

public final class PrefsProvider
{
	public static AppPreferences get(Context context)
	{
		return new AppPreferences(context.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE));
	}
}
