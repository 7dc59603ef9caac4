/*
 * A row of four connect-mode options, each a TextView tagged 0 to 3 and stored under the same key
 * in modeViews. On inflation, the option whose tag equals VpnConfig.getVpnMode(0) is marked
 * selected and coloured. A tap goes through the ModeSelectionHandler's controller, which either
 * asks for disconnect confirmation while connected or switches the selection and notifies the
 * presenter. setSelectedView moves the highlight and stores the chosen tag under "vpn.mode", and
 * setAllEnable greys out or restores all options together.
 */
package com.dradatro.app.anyvpn.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.fast.vpn.R;
import com.dradatro.app.anyvpn.ui.dialog.SingleRoundDialog;

import app.common.prefs.PrefsUtils;
import app.vpn.core.main.config.VpnConfig;
import app.vpn.core.main.ui.home.ConnectModeController;
import app.vpn.core.main.ui.home.DisconnectConfirmListener;
import app.vpn.core.main.ui.home.ModeSelectionHandler;

public class ConnectModeView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.connect_options_layout)
    public LinearLayout connectOptionsLayout;

    @BindView(R.id.connect_mode_0)
    public TextView connectMode0;
    @BindView(R.id.connect_mode_1)
    public TextView connectMode1;
    @BindView(R.id.connect_mode_2)
    public TextView connectMode2;
    @BindView(R.id.connect_mode_3)
    public TextView connectMode3;

    /**
     * Keys 0 to 3 equal the tags, so get(i) in the loops returns the option tagged i.
     */
    public SparseArray<TextView> modeViews = new SparseArray<>(4);

    /**
     * This is set only when an option's tag equals the stored mode, or later through
     * setSelectedView. Both setAllEnable and setSelectedView read from it.
     */
    public TextView selectedView;

    public ModeSelectionListener modeSelectionListener;

    public ConnectModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public ConnectModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    private void setupView(Context context) {
        View childView = LayoutInflater.from(context).inflate(R.layout.connect_mode_view, this);
        ButterKnife.bind(this, childView);
        modeViews.append(0, connectMode0);
        modeViews.append(1, connectMode1);
        modeViews.append(2, connectMode2);
        modeViews.append(3, connectMode3);
        connectMode0.setTag(0);
        connectMode1.setTag(1);
        connectMode2.setTag(2);
        connectMode3.setTag(3);
        int selectedModePos = VpnConfig.getVpnMode(0);
        for (int i = 0; i < modeViews.size(); i++) {
            TextView child = modeViews.get(i);
            child.setOnClickListener(this);
            // Tags are boxed Integers, so the cast unboxes them to compare with the mode number.
            // If no tag matches, nothing is selected and selectedView stays null.
            if ((int) child.getTag() == selectedModePos) {
                child.setSelected(true);
                // The first highlight uses colorBlue, while later selections through
                // setSelectedView use connect_mode_text_selected.
                child.setTextColor(child.getResources().getColor(R.color.colorBlue));
                selectedView = child;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (modeSelectionListener != null) {
            // The listener must be a ModeSelectionHandler, or this cast throws ClassCastException.
            ConnectModeController controller = ((ModeSelectionHandler) modeSelectionListener).controller;
            // While connected, ask before switching the mode
            if (controller.host.getPresenter().isConnected()) {
                Activity activity = controller.activity;
                if (activity != null) {
                    SingleRoundDialog dialog = SingleRoundDialog.createAndShow(activity, R.string.disconnect_dialog_title);
                    dialog.listener = new DisconnectConfirmListener(controller, dialog, v);
                    return;
                }
            }
            // The selection is changed through the controller's view, which need not be this
            // instance.
            controller.connectModeView.setSelectedView(v);
            controller.host.getPresenter().onConnectModeChanged();
        }
    }

    /**
     * Enabled options get the selected or not-selected colour by comparing their tag with the
     * stored mode, not with selectedView, and disabled ones all turn half-white. For example, with
     * stored mode 2 and enable true, connectMode2 gets the selected colour and the other three get
     * the not-selected colour.
     */
    public void setAllEnable(boolean enable) {
        int selectedModePos = VpnConfig.getVpnMode(0);
        for (int i = 0; i < modeViews.size(); i++) {
            TextView child = modeViews.get(i);
            child.setEnabled(enable);
            if (enable) {
                if ((int) child.getTag() == selectedModePos)
                    child.setTextColor(selectedView.getResources().getColor(R.color.connect_mode_text_selected));
                else
                    child.setTextColor(selectedView.getResources().getColor(R.color.connect_mode_text_not_selected));
            } else {
                child.setTextColor(selectedView.getResources().getColor(R.color.colorHalfWhite));
            }
        }
    }

    public void setOnModeSelection(ModeSelectionListener listener) {
        modeSelectionListener = listener;
    }

    public interface ModeSelectionListener {
    }


    /**
     * The previous selection is cleared before the new one is marked, and the new tag is then
     * saved, so tapping option 3 stores 3 under "vpn.mode". The argument must be a TextView, and
     * selectedView must already be set.
     */
    public void setSelectedView(View selectedView) {
        this.selectedView.setSelected(false);
        this.selectedView.setTextColor(this.selectedView.getResources().getColor(R.color.connect_mode_text_not_selected));
        TextView textView = (TextView) selectedView;
        this.selectedView = textView;
        this.selectedView.setTextColor(textView.getResources().getColor(R.color.connect_mode_text_selected));
        this.selectedView.setSelected(true);
        PrefsUtils.putInt("vpn.mode", (int) this.selectedView.getTag());
    }
}
