/*
 * Wraps a given Premium in an RxJava Single that emits that same object to each subscriber.
 */
package aistudio.aiphotoenhance.aiheadshot.data;

import aistudio.aiphotoenhance.aiheadshot.model.Premium;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public class SingleObservable {
    public static Single<Premium> getPremiumObservable(Premium premium){
        return Single.create(new SingleOnSubscribe<Premium>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull SingleEmitter<Premium> emitter) throws Throwable {
                // A null premium reaches subscribers as an error rather than a value, since RxJava
                // 3 rejects null items.
                emitter.onSuccess(premium);
            }
        });
    }

}
