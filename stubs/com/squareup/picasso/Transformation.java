package com.squareup.picasso;

import android.graphics.Bitmap;

/**
 * Stand-in for Picasso's bitmap transformation.
 */
public interface Transformation
{
	Bitmap transform(Bitmap source);
}
