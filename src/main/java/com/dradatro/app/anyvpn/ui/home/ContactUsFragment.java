/*
 * Shows the feedback screen, whose button opens an email draft; the ConnectView callbacks are
 * handed to ConnectViewDefaults, and server updates are ignored.
 */
package com.dradatro.app.anyvpn.ui.home;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.fast.vpn.R;

import app.mvp.framework.presenter.Presenter;
import app.tools.helper.AppUtils;
import app.vpn.client.base.ui.home.ConnectPresenter;
import app.vpn.client.base.ui.home.ConnectView;
import app.vpn.client.base.ui.home.ConnectViewDefaults;
import app.vpn.client.base.ui.mvp.BaseMvpFragment;
import app.vpn.client.base.ui.mvp.BasePresenter;

public class ContactUsFragment extends BaseMvpFragment implements ConnectView
{
	@BindView(R.id.tv_feedback_btn)
	public TextView tvFeedbackBtn;
	
	@OnClick(R.id.tv_feedback_btn)
	public void onViewClicked()
	{
		// The body starts with three blank lines for the user's text, followed by a prompt and the
		// device info from AppUtils.
		AppUtils.sendEmail("support@feedback.example", "Feedback",
								   "\n\n\nYou can send the problems or suggestions to us.\n" + AppUtils.getDeviceInfo());
	}
	
	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_feedback;
	}
	
	@Override
	public Presenter getPresenter()
	{
		BasePresenter presenter = getBasePresenter();
		return presenter instanceof ConnectPresenter ? (ConnectPresenter) presenter : null;
	}
	
	@Override
	public Presenter createPresenter()
	{
		// A plain BasePresenter is created here rather than a ConnectPresenter.
		return new BasePresenter<>();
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
	public void handleState(int status)
	{
		ConnectViewDefaults.handleState(this, status);
	}
	
	/**
	 * Left empty: this screen subscribes to no server updates.
	 */
	@Override
	public void subscribeServerUpdates()
	{
	
	}
	
	@Override
	public void onConnectionChanged(boolean connected)
	{
		ConnectViewDefaults.onConnectionChanged(this, connected);
	}
	
	@Override
	public void showAvoidDialog()
	{
		ConnectViewDefaults.showAvoidDialog(this);
	}
}
