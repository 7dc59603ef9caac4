/*
 * Holds only the loaded flag, which SplashAnimatorTask checks before ending the splash fade.
 */
package app.vpn.client.base.ads.open;

public class OpenAd
{
	public boolean loaded;
}
