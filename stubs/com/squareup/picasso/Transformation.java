/*
 * Stand-in for Picasso's bitmap transformation.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;

public interface Transformation
{
	Bitmap transform(Bitmap source);
}
