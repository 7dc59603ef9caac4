/*
 * Polled while the splash animation runs; it reads the open ad from OpenAdProvider.
 */
package app.vpn.client.base.ui;

import android.animation.Animator;

import com.dradatro.app.anyvpn.ads.provider.OpenAdProvider;

import app.vpn.client.base.ads.open.OpenAd;

/** Ends the splash fade once the open ad has loaded, so that it shows. */
public class SplashAnimatorTask implements Runnable
{
	public final Animator animator;
	
	public SplashAnimatorTask(Animator animator)
	{
		this.animator = animator;
	}
	
	@Override
	public void run()
	{
		OpenAd ad = OpenAdProvider.Holder.INSTANCE.openAd;
		// The fade is ended only when all three hold: an open ad exists, it has loaded, and the
		// animator is still running. Calling end on a stopped animator would be needless.
		if(ad != null && ad.loaded && animator.isRunning())
			animator.end();
	}
}
