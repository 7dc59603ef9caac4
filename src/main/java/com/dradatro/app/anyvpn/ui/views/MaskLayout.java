/*
 * A frame that draws its children only inside a left-aligned strip whose width is (1 − mask) times
 * its own width, so raising mask hides content from the right. onSizeChanged and setMask both
 * recompute the strip, and dispatchDraw clips to it.
 */
package com.dradatro.app.anyvpn.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaskLayout extends FrameLayout {

  public float mask = 1;
  public final Rect maskRect = new Rect();

  public MaskLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MaskLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }


  public final void updateMaskRect(int w, int h) {
    // For example, width 200 and mask 0.25 give maskEnd 150, so the left 150 pixels are drawn;
    // mask 1 gives 0.
    final int maskEnd = Math.round(w * (1 - mask));
    maskRect.set(0, 0, maskEnd, h);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    updateMaskRect(w, h);
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    // An empty strip, as with mask 1 or a zero width before layout, skips drawing the children
    // entirely.
    if (maskRect.isEmpty()) {
      return;
    }
    // save and restore keep the clip from affecting anything drawn after the children.
    canvas.save();
    canvas.clipRect(maskRect);
    super.dispatchDraw(canvas);
    canvas.restore();
  }

  public float getMask() {
    return mask;
  }

  public void setMask(float mask) {
    this.mask = mask;
    updateMaskRect(getWidth(), getHeight());
    invalidate();
  }
}
