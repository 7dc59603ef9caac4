/*
 * Holds one SharedPreferences instance, so callers reach it through the preferences field.
 */
package app.vpn.client.base.prefs;

import android.content.SharedPreferences;

public class AppPreferences
{
	public final SharedPreferences preferences;
	
	public AppPreferences(SharedPreferences preferences)
	{
		this.preferences = preferences;
	}
}
