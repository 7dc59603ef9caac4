package com.dradatro.app.anyvpn;

import android.app.Application;

import app.tools.helper.AppUtils;

public class AnyVpnApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		AppUtils.init(this);
	}
}
