/*
 * A process-wide event bus. post wraps a tag and a value in a two-slot array and pushes it into
 * one shared subject. Each subscribe keeps only the events whose tag matches, casts the value and
 * hands it to the consumer on the main thread. A subscriber gets only events posted after it
 * subscribed, and should dispose its subscription through unsubscribe when done.
 */
package app.event.bus.rx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** Tagged events, delivered to subscribers on the main thread. */
public final class RxBus
{
	public static final RxBus INSTANCE = new RxBus();
	
	/**
	 * toSerialized lets post be called from several threads at once without breaking the subject's
	 * ordering rules.
	 */
	public final Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();
	
	public void post(String tag, Object value)
	{
		bus.onNext(new Object[]{tag, value});
	}
	
	@SuppressWarnings("unchecked")
	public <T> Disposable subscribe(String tag, Consumer<T> consumer)
	{
		// The cast to T is unchecked, so a value of the wrong type for the tag fails only when the
		// consumer receives it.
		return bus.filter(event -> tag.equals(event[0]))
				  .map(event -> (T) event[1])
				  .observeOn(AndroidSchedulers.mainThread())
				  .subscribe(consumer);
	}
	
	public void unsubscribe(Disposable subscription)
	{
		subscription.dispose();
	}
}
