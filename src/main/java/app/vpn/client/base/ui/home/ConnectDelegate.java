/*
 * The activity is captured once, in the constructor, from whatever fragment.getActivity returned
 * at that moment.
 */
package app.vpn.client.base.ui.home;

import android.app.Activity;

import com.dradatro.app.anyvpn.ui.home.ConnectFragment;

public abstract class ConnectDelegate
{
	public ConnectFragment fragment;
	public Activity activity;
	
	public ConnectDelegate(ConnectFragment fragment)
	{
		this.fragment = fragment;
		this.activity = fragment.getActivity();
	}
	
	public abstract int getLayoutId();
}
