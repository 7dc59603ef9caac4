/*
 * Two static helpers that read and write an int in AppUtils.preferences; AppUtils.init must run
 * first, since until then the field is null.
 */
package app.common.prefs;

import app.tools.helper.AppUtils;

public final class PrefsUtils
{
	public static void putInt(String key, int value)
	{
		// apply updates the in-memory value at once and writes to disk in the background, so a
		// following getInt sees the new value.
		AppUtils.preferences.edit().putInt(key, value).apply();
	}
	
	public static int getInt(String key, int defValue)
	{
		return AppUtils.preferences.getInt(key, defValue);
	}
}
