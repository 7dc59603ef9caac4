/*
 * A four-option connect-mode picker for the purchase screen, built like ConnectModeView but
 * marking the selection with bold type instead of colour. Tags 0 to 3 identify the options, and
 * the initial selection comes from VpnConfig.getVpnMode(0). A tap always switches: setSelectedView
 * bolds the tapped option, resets the others and stores its tag under "vpn.mode", then the
 * presenter reached through the PurchaseModeSelectionHandler is told the mode changed.
 * setAllEnable toggles all options together and reapplies the styles from the stored mode.
 */
package com.dradatro.app.anyvpn.ui.views;

import android.content.Context;
import android.graphics.Typeface;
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

import app.common.prefs.PrefsUtils;
import app.vpn.core.main.config.VpnConfig;
import app.vpn.core.main.ui.home.PurchaseModeSelectionHandler;

public class PurchaseConnectModeView extends FrameLayout implements View.OnClickListener {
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

    public SparseArray<TextView> modeViews = new SparseArray<>(4);

    public TextView selectedView;

    public ModeSelectionListener modeSelectionListener;

    public PurchaseConnectModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public PurchaseConnectModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    private void setupView(Context context) {
        View childView = LayoutInflater.from(context).inflate(R.layout.purchase_connect_mode_view, this);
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
            // Tags are boxed Integers, so the cast unboxes them. If none equals the stored mode,
            // all four stay unselected and selectedView stays null.
            if ((int) child.getTag() == selectedModePos) {
                child.setSelected(true);
                // The current typeface family is kept with bold added, while unselected options
                // are reset to the default typeface.
                child.setTypeface(child.getTypeface(), Typeface.BOLD);
                selectedView = child;
            } else {
                child.setSelected(false);
                child.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tapped option is selected and saved, then a listener's host presenter is told.
        setSelectedView(v);
        // The listener must be a PurchaseModeSelectionHandler, whose host's host supplies the
        // presenter. Unlike ConnectModeView, there is no confirmation while connected, and the
        // selection has already changed before this call.
        if (modeSelectionListener != null) {
            ((PurchaseModeSelectionHandler) modeSelectionListener).host.host.getPresenter().onConnectModeChanged();
        }
    }

    /**
     * Only the enabled state and font weight change here; colours are untouched. With stored mode
     * 1, connectMode1 becomes bold and the other three normal, whether enabling or disabling.
     */
    public void setAllEnable(boolean enable) {
        int selectedModePos = VpnConfig.getVpnMode(0);
        for (int i = 0; i < modeViews.size(); i++) {
            TextView child = modeViews.get(i);
            child.setEnabled(enable);
            if ((int) child.getTag() == selectedModePos) {
                child.setTypeface(selectedView.getTypeface(), Typeface.BOLD);
            } else {
                child.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            }
        }
    }

    public void setOnModeSelection(ModeSelectionListener listener) {
        modeSelectionListener = listener;
    }

    public interface ModeSelectionListener {
    }

    /**
     * All four options are walked, not just the previous one, so exactly one ends bold when the
     * view is one of them. A view outside the row leaves all four normal, keeps selectedView and
     * stores nothing.
     */
    public void setSelectedView(View view) {
        int count = modeViews.size();
        for (int i = 0; i < count; i++) {
            TextView child = modeViews.get(i);
            if (view == child) {
                selectedView = (TextView) view;
                selectedView.setSelected(true);
                selectedView.setTypeface(selectedView.getTypeface(), Typeface.BOLD);
                PrefsUtils.putInt("vpn.mode", (int) selectedView.getTag());
            } else {
                modeViews.get(i).setSelected(false);
                modeViews.get(i).setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            }
        }
    }
}
