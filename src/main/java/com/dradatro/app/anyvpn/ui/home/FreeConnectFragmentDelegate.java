/*
 * Holds the views and clicks of the connect screen for ConnectFragment, which binds them with
 * ButterKnife and passes results back. The connect button calls the fragment's toggleConnection,
 * the region and apps rows open their activities for a result, and updateCountry shows a server's
 * flag and name.
 */
package com.dradatro.app.anyvpn.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.fast.vpn.R;
import com.dradatro.app.anyvpn.ui.proxyapps.AppsManagerActivity;
import com.dradatro.app.anyvpn.ui.servers.ServerListTabActivity;
import com.dradatro.app.anyvpn.ui.views.ConnectButton;
import com.squareup.picasso.Picasso;

import app.tools.helper.AppUtils;
import app.vpn.client.base.model.ServerInfo;
import app.vpn.client.base.ui.home.ConnectDelegate;
import app.vpn.client.base.ui.mvp.FlagTransformation;

public class FreeConnectFragmentDelegate extends ConnectDelegate
{
	@BindView(R.id.connectButton)
	public ConnectButton connectButton;
	
	@BindView(R.id.country_flag_icon)
	public ImageView countryFlag;
	
	@BindView(R.id.country_name_text)
	public TextView countryName;
	
	@BindView(R.id.server_region_layout)
	public LinearLayout serverRegionLayout;
	
	@BindView(R.id.proxy_app_layout)
	public LinearLayout proxyAppLayout;
	
	
	public FreeConnectFragmentDelegate(ConnectFragment fragment)
	{
		super(fragment);
	}
	
	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_connect;
	}
	
	@OnClick(R.id.connectButton)
	public void onClick()
	{
		if(fragment != null)
			fragment.toggleConnection();
	}
	
	@OnClick({R.id.server_region_layout, R.id.proxy_app_layout})
	public void onViewClicked(View v)
	{
		// activity is set and cleared by the fragment's attach and detach, so taps while detached
		// do nothing.
		if(activity == null)
			return;
		
		switch(v.getId())
		{
		case R.id.server_region_layout:
			// 256 is the code ConnectFragment.onActivityResult checks for a chosen server.
			AppUtils.startForResult(activity, ServerListTabActivity.class, 256);
			break;
		case R.id.proxy_app_layout:
			AppUtils.startForResult(activity, AppsManagerActivity.class, 257);
			break;
		default:
			break;
		}
	}
	
	public final void updateCountry(ServerInfo country)
	{
		try
		{
			// Returns early when the fragment is gone or not added, so no views are touched.
			if (fragment == null || !fragment.isAdded())
				return;
			
			if(countryFlag != null)
			{
				// The placeholder shows until the flag asset loads, and FlagTransformation
				// reshapes the image; a null country throws and is swallowed by the catch below.
				Picasso.get().load(country.getCountryFlagAssetsPath())
					   .placeholder(R.drawable.ic_default_server)
					   .transform(new FlagTransformation())
					   .into(countryFlag, null);
			}
			if(countryName != null)
			{
				final String name = country.getCountryName();
				// An empty or null name keeps the text already shown.
				if(!TextUtils.isEmpty(name))
					countryName.setText(name);
			}
		} catch(final Throwable e)
		{
			
		}
	}
}
