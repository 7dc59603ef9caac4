/*
 * Falls back to the main screen when there is no ad or the ad was already shown.
 */
package app.vpn.client.base.ui;

import com.dradatro.app.anyvpn.ui.SplashActivity;

/** The wait was cut short by a load's answer: shows the ad if one came, else the main screen. */
public class SplashCancelTask implements Runnable
{
	public final SplashActivity.AdAnimationListener listener;
	
	public SplashCancelTask(SplashActivity.AdAnimationListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void run()
	{
		SplashActivity activity = listener.getActivity();
		// The ready check excludes an ad that was already shown, because show sets its used flag.
		if(activity.splashAd != null && activity.splashAd.isReady())
			new SplashAdTask(listener).run();
		else
			new SplashFinishTask(activity).run();
	}
}
