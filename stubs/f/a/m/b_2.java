/*
 * Stand-in for RxJava's Disposable under the shrunk name the code calls.
 */
package f.a.m;

import io.reactivex.disposables.Disposable;

public final class b_2
{
	public final Disposable disposable;
	
	public b_2(Disposable disposable)
	{
		this.disposable = disposable;
	}
	
	public void dispose()
	{
		disposable.dispose();
	}
}
