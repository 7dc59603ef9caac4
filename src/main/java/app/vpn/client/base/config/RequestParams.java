/*
 * Adds the entries, in the order they were inserted, as a URL-encoded query string.
 */
package app.vpn.client.base.config;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** Query parameters of a request. */
public class RequestParams
{
	public final Map<String, String> params = new LinkedHashMap<>();
	
	public String appendTo(String url) throws UnsupportedEncodingException
	{
		StringBuilder builder = new StringBuilder(url);
		// For example, with params k to "a b", the URL "h/a" becomes "h/a?k=a+b", and "h/a?x=1"
		// becomes "h/a?x=1&k=a+b". The separator is '?' only if the URL has none yet.
		char separator = url.indexOf('?') < 0 ? '?' : '&';
		for(Map.Entry<String, String> e : params.entrySet())
		{
			builder.append(separator).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
			separator = '&';
		}
		return builder.toString();
	}
}
