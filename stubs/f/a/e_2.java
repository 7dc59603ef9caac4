/*
 * Stand-in for RxJava's Observable under the shrunk name the code calls; hands on to RxJava 2.
 */
package f.a;

import f.a.m.b_2;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public final class e_2<T>
{
	public final Observable<T> observable;
	
	public e_2(Observable<T> observable)
	{
		this.observable = observable;
	}
	
	public static <T> e_2<T> c(T item)
	{
		return new e_2<>(Observable.just(item));
	}
	
	public e_2<T> d(Scheduler scheduler)
	{
		return new e_2<>(observable.observeOn(scheduler));
	}
	
	public e_2<T> h(Scheduler scheduler)
	{
		return new e_2<>(observable.subscribeOn(scheduler));
	}
	
	public b_2 f(Consumer<? super T> next, Consumer<? super Throwable> error, Action complete, Consumer<? super Disposable> subscribe)
	{
		return new b_2(observable.subscribe(next, error, complete, subscribe));
	}
}
