/*
 * Posts a low-importance notification that opens the splash screen. It does so only when the VPN
 * is neither connected nor connecting and the app may show notifications. The service does its
 * work in one start command and then stops itself, so it never stays running and offers no
 * binding.
 */
package com.dradatro.app.anyvpn.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.app.fast.vpn.R;
import com.dradatro.app.anyvpn.ui.SplashActivity;

import app.vpn.client.base.core.VpnManager;

/** Posts a notification that opens the app while the VPN is idle. */
public class PlaceHolderService extends Service
{
	public static void startIfIdleAndVisual(Context context)
	{
		VpnManager vpn = VpnManager.INSTANCE;
		if(!vpn.isConnected() && !vpn.connecting && context.getSystemService(NotificationManager.class).areNotificationsEnabled())
			context.startService(new Intent(context, PlaceHolderService.class));
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		NotificationManager manager = getSystemService(NotificationManager.class);
		// Creating a channel with an existing id does not add a second one, so this can run on
		// every start.
		manager.createNotificationChannel(new NotificationChannel("placeholder", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
		PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
		// The fixed id 1 makes repeated starts replace the one notification instead of adding
		// more.
		manager.notify(1, new Notification.Builder(this, "placeholder")
				.setSmallIcon(R.drawable.ic_default_server)
				.setContentTitle(getString(R.string.app_name))
				.setContentIntent(open)
				.build());
		stopSelf(startId);
		return START_NOT_STICKY;
	}
	
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
