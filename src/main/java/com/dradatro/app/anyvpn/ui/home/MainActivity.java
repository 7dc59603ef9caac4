/*
 * Shows the connect screen in the container and swaps other screens over it through the options
 * menu. The connect fragment is kept in a field because result callbacks and the back key are
 * forwarded to it. Mode and contact screens go on the back stack, while the account screen opens
 * as its own activity.
 */
package com.dradatro.app.anyvpn.ui.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.app.fast.vpn.R;
import com.dradatro.app.anyvpn.ui.user.AccountActivity;

import app.tools.helper.AppUtils;

/** Hosts the connect screen; the menu opens the mode screen, contact us and the account screen. */
public class MainActivity extends Activity
{
	public ConnectFragment connectFragment;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// On recreation the fragment manager restores the fragment itself, so adding another would
		// duplicate it; it is found again by its tag.
		if(savedInstanceState == null)
		{
			connectFragment = new ConnectFragment();
			getFragmentManager().beginTransaction().add(R.id.container, connectFragment, "connect").commit();
		}else
			connectFragment = (ConnectFragment) getFragmentManager().findFragmentByTag("connect");
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Item ids 1 to 3 are the cases matched in onOptionsItemSelected.
		menu.add(0, 1, 0, R.string.mode_title);
		menu.add(0, 2, 0, R.string.contact_us);
		menu.add(0, 3, 0, R.string.account_activity_title);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
		case 1:
			showFragment(new ConnectModeFragment());
			return true;
		case 2:
			showFragment(new ContactUsFragment());
			return true;
		case 3:
			AppUtils.startActivity(this, AccountActivity.class);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	public void showFragment(Fragment fragment)
	{
		getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Requests started by the connect screen's delegate come back to this activity.
		connectFragment.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed()
	{
		// Back first pops a screen opened from the menu; only on the connect screen does it ask
		// before leaving.
		if(getFragmentManager().getBackStackEntryCount() > 0)
			getFragmentManager().popBackStack();
		else
			connectFragment.showAvoidDialog();
	}
}
