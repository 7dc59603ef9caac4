/*
 * At process start, hands the application to AppUtils and installs one Picasso instance for the
 * whole process.
 */
package com.dradatro.app.anyvpn;

import android.app.Application;

import com.squareup.picasso.Picasso;

import app.tools.helper.AppUtils;

public class AnyVpnApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		AppUtils.init(this);
		Picasso.setSingletonInstance(new Picasso.Builder(this).build());
	}
}
