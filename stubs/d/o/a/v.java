/*
 * Stand-in for Picasso's request builder under its shrunk name: decodes the asset path,
 * transforms it and sets it; the placeholder when it can't.
 */
package d.o.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

import java.io.IOException;
import java.io.InputStream;

public final class v
{
	public final String path;
	public int placeholder;
	public Transformation transformation;
	
	public v(String path)
	{
		this.path = path;
	}
	
	public v c(int placeholderRes)
	{
		placeholder = placeholderRes;
		return this;
	}
	
	public v d(Transformation transformation)
	{
		this.transformation = transformation;
		return this;
	}
	
	public void b(ImageView target, Runnable onSuccess)
	{
		try(InputStream in = target.getContext().getAssets().open(path))
		{
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if(bitmap == null)
				throw new IOException("not an image: " + path);
			target.setImageBitmap(transformation != null ? transformation.transform(bitmap) : bitmap);
			if(onSuccess != null)
				onSuccess.run();
		}catch(final IOException e)
		{
			target.setImageResource(placeholder);
		}
	}
}
