/*
 * Static helpers that share one application Context and one preferences file, both set by init.
 * They cover reading JSON assets, starting activities, a lazy HTTP GET that parses JSON, a mail
 * intent and a device summary. Every helper that uses context or preferences needs init to have
 * run first, or it throws a NullPointerException.
 */
package app.tools.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.google.gson.Gson;

import app.vpn.client.base.config.RequestParams;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class AppUtils
{
	/** The one preferences file behind AppUtils, PrefsProvider and PrefsUtils. */
	public static final String PREFS_NAME = "app_prefs";
	
	/**
	 * Set only by init and shared by every helper here; it is read by readAsset, sendEmail and
	 * getDeviceInfo.
	 */
	public static Context context;
	public static SharedPreferences preferences;
	
	public static void init(Context appContext)
	{
		context = appContext;
		preferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
	
	/** Parses a JSON file shipped in the assets. */
	public static <T> T readAsset(String name, Type type)
	{
		// A missing or unreadable asset comes back as an UncheckedIOException, so callers need no
		// checked catch.
		try(Reader reader = new InputStreamReader(context.getAssets().open(name), StandardCharsets.UTF_8))
		{
			return new Gson().fromJson(reader, type);
		}catch(final IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
	
	public static boolean getBoolean(SharedPreferences prefs, String key, boolean defValue)
	{
		return prefs.getBoolean(key, defValue);
	}
	
	public static void startActivity(Activity activity, Class<? extends Activity> cls)
	{
		activity.startActivity(new Intent(activity, cls));
	}
	
	public static void startForResult(Activity activity, Class<? extends Activity> cls, int requestCode)
	{
		activity.startActivityForResult(new Intent(activity, cls), requestCode);
	}
	
	/** A deferred GET: nothing is sent until the result is subscribed to. */
	public static <T> Observable<T> request(String url, RequestParams params, Class<T> type)
	{
		// fromCallable runs the request on whatever thread subscribes. Callers must subscribe off
		// the main thread, because Android forbids network access there. Any IOException,
		// including one from an error HTTP status, reaches the subscriber's onError.
		return Observable.fromCallable(() -> {
			// appendTo can throw UnsupportedEncodingException; fromCallable turns it into an
			// onError too.
			HttpURLConnection connection = (HttpURLConnection) new URL(params.appendTo(url)).openConnection();
			try(Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))
			{
				return new Gson().fromJson(reader, type);
			}finally
			{
				// The connection is disconnected in finally, so it is released even when reading
				// or parsing fails.
				connection.disconnect();
			}
		});
	}
	
	public static void sendEmail(String to, String subject, String body)
	{
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to))
				.putExtra(Intent.EXTRA_SUBJECT, subject)
				.putExtra(Intent.EXTRA_TEXT, body)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	public static String getDeviceInfo()
	{
		String version;
		try
		{
			// If versionName is null, the result reads "App: null".
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}catch(final PackageManager.NameNotFoundException e)
		{
			// Looking up the app's own package should not fail, but if it does the summary still
			// comes out, with "?" as the version.
			version = "?";
		}
		return "Model: " + Build.MANUFACTURER + " " + Build.MODEL + "\nAndroid: " + Build.VERSION.RELEASE + "\nApp: " + version;
	}
}
