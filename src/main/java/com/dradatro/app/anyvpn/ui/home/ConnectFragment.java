/*
 * Hosts the connect screen, with a FreeConnectFragmentDelegate made in onCreateView as its view
 * layer and ConnectPresenter doing the connecting. A tap on the connect button comes back through
 * toggleConnection, which either asks before leaving or gets VPN consent and connects; the consent
 * result returns in onActivityResult. VPN state events reach the delegate through an RxBus
 * subscription that lasts from onViewCreated to onDestroyView. Server-update events come through
 * one that subscribeServerUpdates replaces and onDetach releases.
 */
package com.dradatro.app.anyvpn.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.app.fast.vpn.R;
import com.dradatro.app.anyvpn.ui.dialog.SingleRoundDialog;

import app.event.bus.rx.RxBus;
import app.mvp.framework.presenter.Presenter;
import app.vpn.client.base.core.ServerRepository;
import app.vpn.client.base.core.VpnManager;
import app.vpn.client.base.model.ServerInfo;
import app.vpn.client.base.ui.home.ConnectDelegate;
import app.vpn.client.base.ui.home.ConnectPresenter;
import app.vpn.client.base.ui.home.ConnectView;
import app.vpn.client.base.ui.home.ConnectViewDefaults;
import app.vpn.client.base.ui.home.ServerUpdateConsumer;
import app.vpn.client.base.ui.home.VpnStateConsumer;
import app.vpn.client.base.ui.mvp.BaseMvpFragment;
import app.vpn.client.base.ui.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;

public class ConnectFragment extends BaseMvpFragment implements ConnectView
{
	public ConnectDelegate delegate;
	public Disposable serverSubscription;
	public Disposable stateSubscription;
	
	@Override
	public Presenter createPresenter()
	{
		return new ConnectPresenter();
	}
	
	@Override
	public int getLayoutId()
	{
		// delegate must be set before this runs; onCreateView assigns it just before inflating.
		return delegate.getLayoutId();
	}
	
	@Override
	public ConnectPresenter getPresenter()
	{
		BasePresenter presenter = getBasePresenter();
		// createPresenter makes a ConnectPresenter, so callers here call connect() on it directly.
		return presenter instanceof ConnectPresenter ? (ConnectPresenter) presenter : null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		delegate = new FreeConnectFragmentDelegate(this);
		View view = inflater.inflate(getLayoutId(), container, false);
		// Views are bound to the fragment here, and to the delegate in onViewCreated, which fills
		// the delegate's bound fields.
		ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		if(delegate != null)
		{
			FreeConnectFragmentDelegate freeDelegate = (FreeConnectFragmentDelegate) delegate;
			ButterKnife.bind(freeDelegate, view);
			// VpnStateConsumer gets the delegate itself, so state events update its views until
			// onDestroyView unsubscribes.
			stateSubscription = RxBus.INSTANCE.subscribe("vpn_state", new VpnStateConsumer(freeDelegate));
		}
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		if(stateSubscription != null)
			RxBus.INSTANCE.unsubscribe(stateSubscription);
	}
	
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		// 45632 is the request code toggleConnection uses for the VPN consent screen; only
		// RESULT_OK connects, and a refusal changes nothing.
		if(requestCode == 45632)
		{
			if(resultCode == Activity.RESULT_OK)
				getPresenter().connect();
		}else
		{
			if(delegate != null)
			{
				FreeConnectFragmentDelegate freeDelegate = (FreeConnectFragmentDelegate) delegate;
				// 256 is the server-list request code from the delegate; a missing extra falls
				// back to 0, a null server changes nothing, and any exception here is ignored.
				if(requestCode == 256 && resultCode == Activity.RESULT_OK && data != null)
				{
					try
					{
						int flag = data.getIntExtra("COUNTRY_FLAG_EXTRA", 0);
						ServerInfo server = ServerRepository.INSTANCE.getServer(flag);
						if(server != null)
							freeDelegate.updateCountry(server);
					}catch(final Exception e)
					{
						
					}
				}
			}
		}
	}
	
	@Override
	public void onAttach(final Activity activity)
	{
		super.onAttach(activity);
		if(delegate != null)
			delegate.activity = activity;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		if(delegate != null)
		{
			// Each resume shows the currently selected server, so a choice made elsewhere appears
			// on return.
			ServerInfo bean = ServerRepository.INSTANCE.getSelectedServer();
			if(bean != null)
				((FreeConnectFragmentDelegate) delegate).updateCountry(bean);
		}
	}
	
	@Override
	public void onDetach()
	{
		super.onDetach();
		if(delegate != null)
			delegate.activity = null;
		
		if(serverSubscription != null)
		{
			RxBus.INSTANCE.unsubscribe(serverSubscription);
			serverSubscription = null;
		}
	}
	
	@Override
	public void subscribeServerUpdates()
	{
		// Any earlier subscription is dropped first, so repeated calls keep a single update_server
		// listener.
		if(serverSubscription != null)
			RxBus.INSTANCE.unsubscribe(serverSubscription);
		serverSubscription = RxBus.INSTANCE.subscribe("update_server", new ServerUpdateConsumer(this));
	}
	
	public void toggleConnection()
	{
		final VpnManager vpnManager = VpnManager.INSTANCE;
		boolean connectedOrConnecting = vpnManager.isConnected() || vpnManager.connecting;
		// Connected or connecting: ask before leaving. Disconnected: get consent, then connect.
		if(connectedOrConnecting)
		{
			SingleRoundDialog dialog = SingleRoundDialog.createAndShow(getLifecycleActivity(), R.string.dialog_avoid_msg);
			dialog.listener = new DialogButtonListener(this, dialog);
			dialog.show();
		} else
		{
			final Context ctx = getContext();
			if(ctx == null)
			{
				return;
			}
			// VpnService.prepare returns null when consent is already granted, so connect runs at
			// once; otherwise the system consent activity starts and connect waits for
			// onActivityResult.
			final Intent intent = VpnService.prepare(ctx);
			if(intent == null)
				getPresenter().connect();
			else
				startActivityForResult(intent, 45632);
		}
	}
	
	@Override
	public void handleState(int status)
	{
		ConnectViewDefaults.handleState(this, status);
	}
	
	@Override
	public void handleCode(int status)
	{
		ConnectViewDefaults.handleCode(this, status);
	}
	
	@Override
	public void updateMode(String mode, String type)
	{
		ConnectViewDefaults.updateMode(this, mode, type);
	}
	
	@Override
	public void onConnectionChanged(boolean connected)
	{
		ConnectViewDefaults.onConnectionChanged(this, connected);
	}
	
	@Override
	public void showAvoidDialog()
	{
		SingleRoundDialog dialog = SingleRoundDialog.createAndShow(getLifecycleActivity(), R.string.dialog_avoid_msg);
		dialog.listener = new DialogButtonListener(this, dialog);
		dialog.show();
	}
}
