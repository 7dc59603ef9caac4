/*
 * Gson fills one of these for each entry of AdConfigStore.units; AdManager reads only adStatus.
 */
package app.vpn.client.base.config;

/** Settings of one ad unit: whether it is on, the load wait in seconds and the ad volume. */
public class AdUnitConfig
{
	public boolean adStatus;
	public int limit;
	public float adVolume;
}
