/*
 * Lists every package with a launcher activity except the black list and this app, with a checked
 * box for each app the VPN should carry. Checks start from the stored excluded-apps set. Each tap
 * rewrites that set in the VPN preferences, and the connect path reads it from there.
 */
package com.dradatro.app.anyvpn.ui.proxyapps;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.vpn.client.base.core.VpnManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The launchable apps, less the black list and this app; unchecked ones are kept out of the VPN. */
public class AppsManagerActivity extends Activity
{
	public final List<String> packages = new ArrayList<>();
	public ListView listView;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final VpnManager vpn = VpnManager.INSTANCE;
		PackageManager pm = getPackageManager();
		List<String> labels = new ArrayList<>();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		for(ResolveInfo info : pm.queryIntentActivities(launcher, 0))
		{
			String pkg = info.activityInfo.packageName;
			// A package with several launcher activities is listed once; packages and labels stay
			// index-aligned with the list positions.
			if(!vpn.blackList.contains(pkg) && !pkg.equals(getPackageName()) && !packages.contains(pkg))
			{
				packages.add(pkg);
				labels.add(info.loadLabel(pm).toString());
			}
		}
		listView = new ListView(this);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
		Set<String> excluded = vpn.prefs().getStringSet(VpnManager.EXCLUDED_APPS, Collections.emptySet());
		for(int i = 0; i < packages.size(); i++)
			listView.setItemChecked(i, !excluded.contains(packages.get(i)));
		listView.setOnItemClickListener((parent, view, position, id) -> {
			// The set from getStringSet must not be changed in place, so a copy is edited and
			// stored.
			Set<String> kept = new HashSet<>(vpn.prefs().getStringSet(VpnManager.EXCLUDED_APPS, Collections.emptySet()));
			// The list has already toggled the row when this runs, so an unchecked row is added to
			// the exclusions: unchecking com.example.game stores it.
			if(listView.isItemChecked(position))
				kept.remove(packages.get(position));
			else
				kept.add(packages.get(position));
			vpn.prefs().edit().putStringSet(VpnManager.EXCLUDED_APPS, kept).apply();
		});
		setContentView(listView);
	}
}
