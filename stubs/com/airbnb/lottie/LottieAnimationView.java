/*
 * Stand-in for Lottie's animation view: a plain view (its background shows) with no animation.
 */
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView
{
	/**
	 * Lottie's view also has one- and three-argument constructors.
	 */
	public LottieAnimationView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	/** There is no animation to run. */
	public void playAnimation()
	{
	}
	
	/** There is no animation to stop. */
	public void cancelAnimation()
	{
	}
}
