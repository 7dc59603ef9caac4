/*
 * A stateless error consumer that logs the throwable at warning level under the "Request" tag with
 * its stack trace, so one shared INSTANCE serves every subscription.
 */
package app.vpn.client.base.core;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class RequestErrorConsumer implements Consumer<Throwable>
{
	public static final RequestErrorConsumer INSTANCE = new RequestErrorConsumer();
	
	@Override
	public void accept(Throwable error)
	{
		Log.w("Request", "request failed", error);
	}
}
