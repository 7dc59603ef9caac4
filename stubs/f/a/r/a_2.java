/*
 * Stand-in for RxJava's Schedulers under the shrunk name the code calls. d_5 is the io scheduler,
 * looked up on each use so that RxJavaPlugins hooks apply.
 */
package f.a.r;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2
{
	public static final Scheduler d_5 = new Scheduler()
	{
		@Override
		public Worker createWorker()
		{
			return Schedulers.io().createWorker();
		}
	};
}
