/*
 * Stand-in for the mobile ads SDK: no network and nothing drawn. A load answers on a later
 * main-looper turn with an ad, or with a no-fill code when a test sets noFillCode; showing
 * reports the ad closed.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds
{
	public static int noFillCode;
	public static float appVolume = 1f;
	
	public interface LoadListener
	{
		void onAdLoaded();
		
		void onAdFailedToLoad(int code);
	}
	
	/**
	 * Empty; the real call starts the ads SDK.
	 */
	public static void initialize(Context context)
	{
	}
	
	public static void setAppVolume(float volume)
	{
		appVolume = volume;
	}
	
	public static void load(LoadListener listener)
	{
		final int code = noFillCode;
		new Handler(Looper.getMainLooper()).post(() -> {
			if(code == 0)
				listener.onAdLoaded();
			else
				listener.onAdFailedToLoad(code);
		});
	}
	
	public static void show(Activity activity, Runnable onClosed)
	{
		new Handler(Looper.getMainLooper()).post(onClosed);
	}
}
