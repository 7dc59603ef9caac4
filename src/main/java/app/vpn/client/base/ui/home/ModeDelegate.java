/*
 * activity is public and set by subclasses, as ConnectModeController does.
 */
package app.vpn.client.base.ui.home;

import android.app.Activity;

public abstract class ModeDelegate
{
	public Activity activity;
	
	public abstract int getLayoutId();
}
