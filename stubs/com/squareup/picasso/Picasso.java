/*
 * Stand-in for the Picasso image loader under the shrunk names the code calls: it loads asset
 * paths only, at once, with no cache.
 */
package com.squareup.picasso;

import d.o.a.v;

public final class Picasso
{
	public static final Picasso INSTANCE = new Picasso();
	
	public static Picasso d()
	{
		return INSTANCE;
	}
	
	public v e(String path)
	{
		return new v(path);
	}
}
