/*
 * Fills ConnectButton's four view fields by id from a source view and clears them on unbind. Each
 * lookup is required, so a layout missing any of these ids makes construction throw, with the
 * quoted field name in the message.
 */
package com.dradatro.app.anyvpn.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.app.fast.vpn.R;

public class ConnectButton_ViewBinding implements Unbinder {
  public ConnectButton target;

  public ConnectButton_ViewBinding(ConnectButton target, View source) {
    this.target = target;

    target.notConnect = Utils.findRequiredViewAsType(source, R.id.notConnect, "field 'notConnect'", LottieAnimationView.class);
    target.connecting = Utils.findRequiredViewAsType(source, R.id.connecting, "field 'connecting'", LottieAnimationView.class);
    target.connected = Utils.findRequiredViewAsType(source, R.id.connected, "field 'connected'", LottieAnimationView.class);
    // clickView is looked up as a plain View, so any view type can carry that id.
    target.clickView = Utils.findRequiredView(source, R.id.clickView, "field 'clickView'");
  }

  @Override
  public void unbind() {
    ConnectButton target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notConnect = null;
    target.connecting = null;
    target.connected = null;
    target.clickView = null;
  }
}
