/*
 * Runs caller-supplied work on an Rx io thread and delivers its first value or error to callbacks
 * on the Android main thread. All subscriptions go into one CompositeDisposable, so onDestroy
 * cancels pending work together, and anything added after that is disposed at once.
 */
package aistudio.aiphotoenhance.aiheadshot.cropimage.utils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class BaseRx {
    val composite = CompositeDisposable()
    fun onDestroy() {
        composite.dispose()
    }

    /**
     * onSubscribe must call emitter.onNext or onError itself; if it emits nothing, neither
     * callback runs.
     */
    fun <T : Any> observableCreate(
        onSubscribe: (emitter: ObservableEmitter<T>) -> Unit,
        onSuccess: (data: T?) -> Unit,
        onError: (throwable: Throwable?) ->Unit
    ) {
        composite.add(
            Observable.create(ObservableOnSubscribe<T> { emitter ->
                onSubscribe(emitter)
            })
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onSuccess(it)
                    // take(1) disposes this source after the first item, so only that item reaches
                    // onSuccess.
                }, {
                    onError(it)
                }))
    }

}
