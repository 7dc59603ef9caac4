/*
 * A Picasso transformation that centre-crops the source to a square and draws it into a new ARGB
 * bitmap as an anti-aliased circle.
 */
package app.vpn.client.base.ui.mvp;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/** Crops a flag to a circle. */
public class FlagTransformation implements Transformation
{
	@Override
	public Bitmap transform(Bitmap source)
	{
		int size = Math.min(source.getWidth(), source.getHeight());
		// For a 120x80 source, size is 80 and the crop starts at x=(120-80)/2=20, y=0, giving the
		// middle 80x80 square.
		Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
		Bitmap round = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		// The centre and radius are both size/2, so the circle touches every edge of the square.
		new Canvas(round).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		// Picasso wants the input recycled once a new bitmap is returned.
		source.recycle();
		return round;
	}
	
	@Override
	public String key()
	{
		// Picasso uses this key in its cache key, so every flag cropped this way shares the same
		// "flag" suffix.
		return "flag";
	}
}
