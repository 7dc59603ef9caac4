/*
 * Runs the launch screen: it checks privacy consent, refreshes the per-app filter list, and then
 * picks how long a full-screen mask fades out. That length depends on ad-free status, the open-ad
 * settings, and whether a start ad is already cached or has to be loaded. The fade also works as a
 * timer: AdAnimationListener records the running animator, the load callbacks cancel it early, and
 * its end callback picks the next task. Tasks that need a started activity wait in
 * pendingRunnables until onStart, and onDestroy releases the loader, the animator and the handler.
 */
package com.dradatro.app.anyvpn.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.app.fast.vpn.R;
import com.google.android.gms.ads.MobileAds;
import com.dradatro.app.anyvpn.ads.provider.OpenAdProvider;
import com.dradatro.app.anyvpn.bean.AppFilter;
import com.dradatro.app.anyvpn.core.PlaceHolderService;
import com.dradatro.app.anyvpn.ui.privacy.PrivacyActivity;
import com.dradatro.app.anyvpn.ui.views.MaskLayout;

import app.common.support.PrefsProvider;
import app.tools.helper.AppUtils;
import app.vpn.client.base.ads.callback.AdLoadCallback;
import app.vpn.client.base.ads.loader.LoadedAd;
import app.vpn.client.base.ads.loader.SplashAdLoader;
import app.vpn.client.base.ads.manager.AdConfigStore;
import app.vpn.client.base.ads.manager.AdManager;
import app.vpn.client.base.ads.open.OpenAd;
import app.vpn.client.base.config.AdUnitConfig;
import app.vpn.client.base.config.OpenAdConfig;
import app.vpn.client.base.config.RequestParams;
import app.vpn.client.base.core.AppFilterConsumer;
import app.vpn.client.base.core.NetworkMonitor;
import app.vpn.client.base.core.RequestErrorConsumer;
import app.vpn.client.base.core.ServerRepository;
import app.vpn.client.base.core.VpnManager;
import app.vpn.client.base.model.AccountState;
import app.vpn.client.base.ui.FilterReloadCallback;
import app.vpn.client.base.ui.SplashAdTask;
import app.vpn.client.base.ui.SplashAnimatorTask;
import app.vpn.client.base.ui.SplashCancelTask;
import app.vpn.client.base.ui.SplashFinishTask;

import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.Queue;

public final class SplashActivity extends Activity
{
	public static final int DEFAULT_FLAG = 0;
	
	public MaskLayout maskView;
	public Animator runningAnimator;
	
	/**
	 * Shared by every fade; its animating flag stops showSplash and startFadeAnimation from
	 * starting a second fade while one runs.
	 */
	public AdAnimationListener animationListener;
	
	/**
	 * Created only when the start ad has to be loaded during the fade.
	 */
	public SplashAdLoader adLoader;
	/**
	 * Filled either from AdManager's cache or by the loader callback; onAnimationEnd shows it only
	 * if isReady().
	 */
	public LoadedAd splashAd;
	public boolean adLoaded;
	
	public Handler handler;
	
	/**
	 * Mirrors onStart/onStop; while false, work that needs a started activity is queued in
	 * pendingRunnables and run on the next onStart.
	 */
	public boolean started = false;
	public final Queue<Runnable> pendingRunnables = new LinkedList<>();
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Without accepted privacy the filter is still refreshed, then PrivacyActivity replaces
		// this screen with no transition and this activity finishes before any splash setup.
		if(!AppUtils.getBoolean(AppUtils.preferences, "accept_privacy", false))
		{
			updateAppFilter();
			AppUtils.startActivity(this, PrivacyActivity.class);
			overridePendingTransition(0, 0);
			finish();
			return;
		}
		
		animationListener = new AdAnimationListener();
		
		handler = new Handler();
		
		// Lay out the content behind the status bar and navigation bar
		try
		{
			findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}catch(final Throwable e)
		{
			
		}
		
		setContentView(R.layout.splash_activity);
		
		// Set navigation bar and status bar color
		final int navigationBarColor = getResources().getColor(R.color.common_bg);
		getWindow().setNavigationBarColor(navigationBarColor);
		getWindow().setStatusBarColor(navigationBarColor);
		
		PlaceHolderService.startIfIdleAndVisual(getApplicationContext());
		
		maskView = findViewById(R.id.maskView);
		
		NetworkMonitor.Holder.INSTANCE.start();
		
		// Posted to maskView so showSplash runs in a later message, after the content view set
		// above is attached.
		maskView.post(() -> {
			showSplash();
		});
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		if(adLoader != null)
		{
			// The callback is cleared first so a load result arriving during release cannot reach
			// this destroyed activity.
			adLoader.callback = null;
			adLoader.release();
		}
		// A running fade and posted tasks end here too, so none of them runs on this activity.
		if(runningAnimator != null)
			runningAnimator.cancel();
		if(handler != null)
			handler.removeCallbacksAndMessages(null);
	}
	
	@Override
	public void onNewIntent(final Intent intent)
	{
		super.onNewIntent(intent);
		
		// A new launch intent reruns the splash; the animating check in showSplash ignores it
		// while a fade is still running.
		showSplash();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		started = true;
		Runnable r;
		// Drains tasks queued while stopped, such as a SplashAdTask made when the fade ended in
		// the background; runOnUiThread runs each at once when called on the main thread.
		while((r = pendingRunnables.poll()) != null)
		{
			runOnUiThread(r);
		}
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		
		started = false;
	}
	
	@Override
	public void onBackPressed()
	{
		// 禁用后退按钮
	}
	
	public final void showSplash()
	{
		// 如果动画正在执行直接返回
		if(animationListener != null && animationListener.animating)
		{
			return;
		}
		
		updateAppFilter();
		
		// Ad-free users get only the minimum 300 ms fade, with no ad work.
		if(AccountState.isAdFree())
		{
			startFadeAnimation(300L, 1f);
			return;
		}
		
		// 显示opensplash
		OpenAdProvider openAdProvider = OpenAdProvider.Holder.INSTANCE;
		OpenAdConfig openAdConfig = openAdProvider.config;
		
		if(openAdConfig != null && openAdConfig.isAdStatus())
		{
			int animDuration = openAdConfig.animDuration; // 展示动画持续时间
			
			// If the open ad is not shown now, the fade runs for animDuration seconds (3 becomes
			// 3000 ms), and a fade that ends without cancel tries the open ad again.
			if(!openAdProvider.show(this))
			{
				startFadeAnimation(animDuration*1000, 1f);
			}
			// 执行一次刷新
			AdManager.Holder.INSTANCE.refresh();
			
			return;
		}
		// 显示splash
		int limit = 10;
		AdUnitConfig start = AdConfigStore.Holder.INSTANCE.getConfig("AD_START");
		if(start != null)
		{
			limit = start.limit;
		}
		
		// Set the AdMob ad volume
		try
		{
			final float adVolume = start != null ? start.adVolume : 0;
			// The volume is applied only for a value in (0, 1]; 0, a missing config or anything
			// above 1 leaves the app volume unchanged.
			if(adVolume > 0 && adVolume <= 1.0f)
			{
				MobileAds.initialize(this);
				MobileAds.setAppVolume(adVolume);
			}
		}catch(final Throwable e)
		{
			
		}
		
		final AdManager manager = AdManager.Holder.INSTANCE;
		
		splashAd = manager.getAd("AD_START");
		
		// A cached, ready start ad needs only the 300 ms fade; onAnimationEnd then shows it.
		if(splashAd != null && splashAd.isReady())
		{
			startFadeAnimation(300L, 1f);
		}else if(start != null && start.adStatus)
		{
			// The fade acts as the load timeout: limit 10 gives 10000 ms, and if the loader
			// answers sooner its callback cancels the fade.
			startFadeAnimation(limit*1000, 1f);
			adLoader = new SplashAdLoader(getApplicationContext(), start);
			adLoader.callback = new AdLoadCallback() {
				@Override
				public void onLoaded(final LoadedAd ad)
				{
					if(ad != null)
					{
						adLoaded = true;
					}
					
					splashAd = ad;
					
					// If the animation is not running, it will not jump out immediately
					if(runningAnimator != null && runningAnimator.isRunning())
					{
						if(!isFinishing())
						{
							// Cancelling makes onAnimationCancel set cancelled before
							// onAnimationEnd runs, so the end callback posts SplashCancelTask
							// rather than finishing or showing the ad directly.
							runningAnimator.cancel();
							runningAnimator = null;
						}
					}
				}
				
				@Override
				public void onFailed(final int code)
				{
					// A failed load cuts the wait short in the same way, without touching
					// splashAd.
					if(runningAnimator != null && runningAnimator.isRunning())
					{
						if(!isFinishing())
						{
							runningAnimator.cancel();
							runningAnimator = null;
						}
					}
				}
				
				@Override
				public void onDismissed()
				{
					
				}
			};
			adLoader.load();
		}else
		{
			// No ready ad and start ads off: a 1000 ms fade, after which the end callback decides
			// what follows.
			startFadeAnimation(1 * 1000, 1f);
		}
		
		manager.refresh();
	}
	
	public final void startFadeAnimation(final long duration, final float startValue)
	{
		if(isFinishing())
		{
			return;
		}
		
		// Durations under 300 ms are raised to 300: 0 gives 300, and 1000 stays 1000.
		final long safeDuration = Math.max(300L, duration);
		
		// animating turns true only in onAnimationStart, so once a fade has started a second call
		// here does nothing.
		if(!animationListener.animating)
		{
			if(maskView != null)
			{
				ValueAnimator alphaAnim = ValueAnimator.ofFloat(startValue, 0);
				alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation)
					{
						float alpha = (Float) animation.getAnimatedValue();
						maskView.setAlpha(alpha);
						
						maskView.invalidate();
					}
				});
				
				// The shared listener tracks start, cancel and end, and on each frame may post
				// SplashAnimatorTask while the open ad is loading.
				alphaAnim.addUpdateListener(animationListener);
				alphaAnim.addListener(animationListener);
				alphaAnim.setDuration(safeDuration).start();
			}
		}
	}
	
	public void updateAppFilter()
	{
		VpnManager.INSTANCE.init(getApplicationContext());
		final VpnManager vpnManager = VpnManager.INSTANCE;
		
		// Check when the last update is older than 10 minutes or the list is empty
		boolean check = false;
		// lastFilterUpdate is on the elapsedRealtime clock and -1 means never; the limit is 600 *
		// 1000 = 600000 ms, so an update 11 minutes old triggers a check.
		long lastUpdate = vpnManager.lastFilterUpdate;
		if(lastUpdate == -1)
			check = true;
		else
		{
			long lastUpdateCost = SystemClock.elapsedRealtime() - lastUpdate;
			if(lastUpdateCost > 600 * 1000)
				check = true;
			else
			{
				if(ServerRepository.INSTANCE.getServers(4).size() == 0)
					check = true;
			}
		}
		
		if(check)
		{
			// Request the list at most once a day
			long lastTime = PrefsProvider.get(vpnManager.appContext).preferences.getLong("app_black_list_update_time", -1L);
			boolean expired = false;
			if(lastTime < 0)
				expired = true;
			else
			{
				final long nextTime = lastTime + 24 * 3600 * 1000;
				if(System.currentTimeMillis() > nextTime)
					expired = true;
			}
			
			if(expired)
			{
				// Runs on the io scheduler; AppFilterConsumer receives the list and
				// RequestErrorConsumer any error, while reloadFilter below runs without waiting
				// for it.
				AppUtils.request("https://api.example/pkg/list", new RequestParams(), AppFilter.class)
								   .subscribeOn(Schedulers.io())
								   .subscribe(new AppFilterConsumer(vpnManager), RequestErrorConsumer.INSTANCE);
			}
			
			vpnManager.reloadFilter(FilterReloadCallback.INSTANCE);
		}
	}
	
	/**
	 * Callbacks for every fade, with flags that the activity reads; adConfig is fixed when the
	 * listener is built in onCreate, so an open-ad config that arrives later is not seen here.
	 */
	public class AdAnimationListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener
	{
		public boolean cancelled;
		public boolean updated;
		public boolean animating;
		public OpenAdConfig adConfig;
		
		public AdAnimationListener()
		{
			adConfig = OpenAdProvider.Holder.INSTANCE.config;
		}
		
		public SplashActivity getActivity()
		{
			return SplashActivity.this;
		}
		
		@Override
		public void onAnimationStart(final Animator animation)
		{
			cancelled = false;
			animating = true;
			
			// Saved so the ad loader callbacks can cancel the running fade.
			runningAnimator = animation;
		}
		
		@Override
		public void onAnimationEnd(final Animator animation)
		{
			animating = false;
			
			// With the open ad enabled and the fade not cancelled, the open ad is shown; if it
			// cannot be, the splash finishes 20 ms later.
			if(!cancelled && adConfig != null && adConfig.isAdStatus())
			{
				OpenAdProvider openAdProvider = OpenAdProvider.Holder.INSTANCE;
				if(!openAdProvider.show(SplashActivity.this))
				{
					handler.postDelayed(new SplashFinishTask(SplashActivity.this), 20);
				}
				
			}else
			{
				// 动画正常结束, 如果此时已经加载到, 则显示
				if(!cancelled && splashAd != null && splashAd.isReady())
				{
					// SplashAdTask needs a started activity, so while stopped it waits in
					// pendingRunnables for onStart.
					final Runnable r = new SplashAdTask(this);
					if(started)
					{
						r.run();
					}else
					{
						pendingRunnables.offer(r);
					}
					return;
				}
				
				// A natural end finishes after 20 ms; a cancel, which the ad loader callbacks
				// cause, posts SplashCancelTask.
				if(!cancelled)
					handler.postDelayed(new SplashFinishTask(SplashActivity.this), 20);
				else
					handler.post(new SplashCancelTask(this));
			}
		}
		
		@Override
		public void onAnimationCancel(final Animator animation)
		{
			cancelled = true;
		}
		
		@Override
		public void onAnimationRepeat(final Animator animation)
		{
			
		}
		
		@Override
		public void onAnimationUpdate(final ValueAnimator animation)
		{
			// While the open ad is enabled but not yet loaded, each frame posts a
			// SplashAnimatorTask with this animator.
			if(!updated && adConfig != null && adConfig.isAdStatus())
			{
				OpenAd openAd = OpenAdProvider.Holder.INSTANCE.openAd;
				if(openAd == null || !openAd.loaded)
				{
					handler.post(new SplashAnimatorTask(animation));
				}
			}
		}
	}
}
