/*
 * A connect button made of three stacked Lottie animations for the not-connected, connecting and
 * connected states, inflated from connect_btn_layout and bound with ButterKnife. showConnecting
 * leaves only the connecting animation visible and running, and clicks are handled by an inner
 * clickView rather than the frame itself.
 */
package com.dradatro.app.anyvpn.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.app.fast.vpn.R;

public class ConnectButton extends FrameLayout {

    @BindView(R.id.notConnect)
    public LottieAnimationView notConnect;
    @BindView(R.id.connecting)
    public LottieAnimationView connecting;

    @BindView(R.id.connected)
    public LottieAnimationView connected;


    @BindView(R.id.clickView)
    public View clickView;

    public ConnectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    private void setupView(Context context) {

        View childView = LayoutInflater.from(context).inflate(R.layout.connect_btn_layout, this);
        ButterKnife.bind(this, childView);
    }

    /**
     * The other two animations are hidden and cancelled, so only one state is shown and playing.
     */
    public void showConnecting() {
        notConnect.setVisibility(GONE);
        notConnect.cancelAnimation();
        connecting.setVisibility(VISIBLE);
        connecting.playAnimation();
        connected.setVisibility(GONE);
        connected.cancelAnimation();
    }

    /**
     * The listener is routed to clickView instead of this frame. That relies on the constructor
     * having already bound clickView.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        clickView.setOnClickListener(l);
    }
}
