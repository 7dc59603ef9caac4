package app.event.bus.rx;

import f.a.m.b_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** Tagged events, delivered to subscribers on the main thread. */
public final class RxBus
{
	public static final RxBus INSTANCE = new RxBus();
	
	public final Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();
	
	public void post(String tag, Object value)
	{
		bus.onNext(new Object[]{tag, value});
	}
	
	@SuppressWarnings("unchecked")
	public <T> b_2 subscribe(String tag, Consumer<T> consumer)
	{
		return new b_2(bus.filter(event -> tag.equals(event[0]))
						  .map(event -> (T) event[1])
						  .observeOn(AndroidSchedulers.mainThread())
						  .subscribe(consumer));
	}
	
	public void unsubscribe(b_2 subscription)
	{
		subscription.dispose();
	}
}
