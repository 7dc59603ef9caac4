/*
 * Shows a one-message dialog with OK and cancel buttons and passes each press to the listener
 * inherited from BaseDialog.
 */
package com.dradatro.app.anyvpn.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.fast.vpn.R;

import app.vpn.client.base.ui.dialog.BaseDialog;

public class SingleRoundDialog extends BaseDialog implements View.OnClickListener
{
	@BindView(R.id.action_cancel_btn)
	public TextView actionCancelBtn;

	@BindView(R.id.action_ok_btn)
	public TextView actionOkBtn;

	@BindView(R.id.tv_dialog_title)
	public TextView tvDialogTitle;

	public String message;

	public static SingleRoundDialog createAndShow(Activity activity, int stringRes)
	{
		SingleRoundDialog myDialog = new SingleRoundDialog(activity, stringRes);
		myDialog.show();
		return myDialog;
	}

	/**
	 * The message is resolved here, so stringRes must be a valid string resource; initViews later
	 * puts it in the title view.
	 */
	public SingleRoundDialog(Activity activity, int stringRes)
	{
		super(activity, R.style.dialog_untran);
		setCancelable(true);
		setContentView(R.layout.base_single_title_dialog_layout);
		
		this.message = activity.getString(stringRes);
	}

	@Override
	public void initViews()
	{
		// If a bound view is missing, the exception is logged and the dialog dismisses itself
		// rather than showing half set up.
		try
		{
			this.tvDialogTitle.setText(this.message);
			this.actionCancelBtn.setOnClickListener(this);
			this.actionOkBtn.setOnClickListener(this);
		}catch(final Exception e)
		{
			e.printStackTrace();
			dismiss();
		}
	}

	@Override
	public void onClick(View view)
	{
		// Clicks are only forwarded: the dialog stays open until the listener dismisses it, and
		// with no listener nothing happens.
		switch(view.getId())
		{
		case R.id.action_ok_btn:
			if(this.listener != null)
				this.listener.onConfirm();
			break;
		case R.id.action_cancel_btn:
			if(this.listener != null)
				this.listener.onCancel();
			break;
		default:
			break;
		}
	}
}
