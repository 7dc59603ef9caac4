/*
 * Runs straight after the splash or as the ad's close handler, and does the same work either way.
 */
package app.vpn.client.base.ui;

import com.dradatro.app.anyvpn.ui.SplashActivity;
import com.dradatro.app.anyvpn.ui.home.MainActivity;

import app.tools.helper.AppUtils;

/** Opens the main screen and closes the splash. */
public class SplashFinishTask implements Runnable
{
	public final SplashActivity activity;
	
	public SplashFinishTask(SplashActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		AppUtils.startActivity(activity, MainActivity.class);
		// Finishing the splash keeps Back on the main screen from returning to it.
		activity.finish();
	}
}
