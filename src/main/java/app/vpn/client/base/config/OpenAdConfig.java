/*
 * Gson fills this as AdConfigStore.open; isAdStatus just returns adStatus.
 */
package app.vpn.client.base.config;

/** Settings of the open ad; animDuration is the splash wait in seconds. */
public class OpenAdConfig
{
	public boolean adStatus;
	public int animDuration;
	
	public boolean isAdStatus()
	{
		return adStatus;
	}
}
