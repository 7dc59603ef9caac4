/*
 * Shows the connection-mode screen through a ConnectModeDelegate built in onCreateView, which also
 * supplies the layout id. Mode choices from the screen's mode view go to a ModeSelectionListener
 * for that delegate. The other ConnectView calls are passed to ConnectViewDefaults with this
 * fragment, and no server-update subscription is made.
 */
package com.dradatro.app.anyvpn.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.app.fast.vpn.R;

import app.event.bus.rx.RxBus;
import app.mvp.framework.presenter.Presenter;
import app.vpn.client.base.ui.home.ConnectModeDelegate;
import app.vpn.client.base.ui.home.ConnectPresenter;
import app.vpn.client.base.ui.home.ConnectView;
import app.vpn.client.base.ui.home.ConnectViewDefaults;
import app.vpn.client.base.ui.home.ModeDelegate;
import app.vpn.client.base.ui.home.ModeSelectionListener;
import app.vpn.client.base.ui.home.ModeStateConsumer;
import app.vpn.client.base.ui.mvp.BaseMvpFragment;
import app.vpn.client.base.ui.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;

public class ConnectModeFragment extends BaseMvpFragment implements ConnectView
{
	public ModeDelegate delegate;
	public Disposable stateSubscription;
	
	@Override
	public Presenter createPresenter()
	{
		return new ConnectPresenter();
	}
	
	@Override
	public int getLayoutId()
	{
		// Reads delegate, so it must run after onCreateView assigns it.
		return delegate.getLayoutId();
	}
	
	@Override
	public ConnectPresenter getPresenter()
	{
		BasePresenter presenter = getBasePresenter();
		return presenter instanceof ConnectPresenter ? (ConnectPresenter) presenter : null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		delegate = new ConnectModeDelegate(this);
		View view = inflater.inflate(getLayoutId(), container, false);
		ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		if(delegate != null)
		{
			ConnectModeDelegate modeDelegate = (ConnectModeDelegate) delegate;
			// The mode view is looked up by id rather than bound, and the delegate keeps it for
			// the selection listener.
			modeDelegate.connectModeView = view.findViewById(R.id.connectModeView);
			modeDelegate.connectModeView.setOnModeSelection(new ModeSelectionListener(modeDelegate));
		}
		
		// Subscribed whether or not a delegate exists. State changes go to ModeStateConsumer with
		// this fragment, until its view is destroyed.
		stateSubscription = RxBus.INSTANCE.subscribe("vpn_state", new ModeStateConsumer(this));
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// stateSubscription is always set in onViewCreated, so it is released here without a null
		// check.
		RxBus.INSTANCE.unsubscribe(stateSubscription);
	}
	
	@Override
	public void onAttach(final Activity activity)
	{
		super.onAttach(activity);
		// The delegate's activity follows attach and detach, and is cleared once the fragment
		// leaves its activity.
		if(delegate != null)
			delegate.activity = activity;
	}
	
	@Override
	public void onDetach()
	{
		super.onDetach();
		if(delegate != null)
			delegate.activity = null;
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
	public void showAvoidDialog()
	{
		ConnectViewDefaults.showAvoidDialog(this);
	}
	
	@Override
	public void onConnectionChanged(boolean connected)
	{
		ConnectViewDefaults.onConnectionChanged(this, connected);
	}
	
	/**
	 * Left empty, so this screen never subscribes to update_server.
	 */
	@Override
	public void subscribeServerUpdates()
	{
	}
}
