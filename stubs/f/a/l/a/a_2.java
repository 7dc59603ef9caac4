/*
 * Stand-in for RxAndroid's AndroidSchedulers under the shrunk name the code calls.
 */
package f.a.l.a;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2
{
	public static Scheduler a()
	{
		return AndroidSchedulers.mainThread();
	}
}
