/*
 * Routes posted objects to subscribers by type through one shared subject. post reaches only the
 * subscriptions that exist at that moment, with no replay for later ones. subscribe files each
 * subscription under its subscriber key, and unregister disposes all of that key's subscriptions
 * at once. Until then the map keeps the subscriber referenced.
 */
package aistudio.aiphotoenhance.aiheadshot.eventbus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * App-wide event bus. A subscriber gets, on the main thread, every posted event of its callback's
 * type until it is unregistered.
 */
public class RxBus {
    private static volatile RxBus defaultInstance;
    /**
     * Serialized so post can be called from several threads at once without breaking the subject's
     * one-at-a-time delivery.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public static RxBus getDefault() {
        // Double-checked locking; volatile makes the finished instance visible to threads that
        // skip the lock.
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public synchronized <T> void subscribe(Object subscriber, Callback<T> callback) {
        CompositeDisposable disposables = subscriptions.get(subscriber);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            subscriptions.put(subscriber, disposables);
        }
        // ofType filters by the callback's type argument, so a Callback<String> ignores an Integer
        // event; onEvent then runs on the main thread even when post came from a worker.
        disposables.add(bus.ofType(callback.getEventType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onEvent));
    }

    public synchronized void unregister(Object subscriber) {
        CompositeDisposable disposables = subscriptions.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Subclass with a concrete type argument (new RxBus.Callback<MyEvent>() { ... }): that argument
     * selects the events delivered.
     */
    public abstract static class Callback<T> {
        public abstract void onEvent(T event);

        @SuppressWarnings("unchecked")
        Class<T> getEventType() {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            }
            return (Class<T>) type;
        }
    }
}
