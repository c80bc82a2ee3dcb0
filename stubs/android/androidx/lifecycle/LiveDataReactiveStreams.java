/*
 * Stand-in for androidx.lifecycle:lifecycle-reactivestreams, which the registry does not serve:
 * fromPublisher, a LiveData that is subscribed to the publisher while it has active observers.
 */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class LiveDataReactiveStreams {

    private LiveDataReactiveStreams() {
    }

    public static <T> LiveData<T> fromPublisher(Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher);
    }

    private static final class PublisherLiveData<T> extends LiveData<T> {
        private final Publisher<T> publisher;
        private final AtomicReference<Subscription> subscription = new AtomicReference<>();

        PublisherLiveData(Publisher<T> publisher) {
            this.publisher = publisher;
        }

        @Override
        protected void onActive() {
            publisher.subscribe(new Subscriber<T>() {
                @Override
                public void onSubscribe(Subscription s) {
                    if (subscription.compareAndSet(null, s)) s.request(Long.MAX_VALUE);
                    else s.cancel();
                }

                @Override
                public void onNext(T item) {
                    postValue(item);
                }

                @Override
                public void onError(Throwable t) {
                    // Clears the shared reference, where the library clears it only while it still
                    // names this subscriber; the rethrow goes through a main-looper Handler, not
                    // the library's ArchTaskExecutor, so a swapped test executor misses it.
                    subscription.set(null);
                    // As the library does: a failing stream is an error of the app, rethrown on the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        throw new RuntimeException("LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state", t);
                    });
                }

                @Override
                public void onComplete() {
                    subscription.set(null);
                }
            });
        }

        @Override
        protected void onInactive() {
            Subscription s = subscription.getAndSet(null);
            if (s != null) s.cancel();
        }
    }
}
