/*
 * Stand-in for RxJava's Functions helpers under the shrunk names the code calls.
 */
package f.a.p.b;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class a_2
{
	public static final Action b = Functions.EMPTY_ACTION;
	public static final Consumer<Object> c = Functions.emptyConsumer();
	public static final Consumer<Throwable> d_5 = Functions.ON_ERROR_MISSING;
}
