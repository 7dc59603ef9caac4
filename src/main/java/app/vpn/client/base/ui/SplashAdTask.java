/*
 * Called when the splash ad is ready to be shown, from a task that needs activity.splashAd to be
 * non-null and ready.
 */
package app.vpn.client.base.ui;

import com.dradatro.app.anyvpn.ui.SplashActivity;

/** Shows the splash ad; when it closes, the main screen. */
public class SplashAdTask implements Runnable
{
	public final SplashActivity.AdAnimationListener listener;
	
	public SplashAdTask(SplashActivity.AdAnimationListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void run()
	{
		SplashActivity activity = listener.getActivity();
		// show marks the ad used, and the finish task runs when the ad closes.
		activity.splashAd.show(activity, new SplashFinishTask(activity));
	}
}
