/*
 * Ties an Rx stream to a screen's lifecycle: the result and the error are delivered on the main
 * thread, and nothing is delivered once the owner (activity or fragment) is destroyed; its request
 * is then cancelled. Callers reach it as an extension (autoDispose / bindLifecycle / bindLife) or in
 * the static form (bindLifecycle / bindLife / call with the source first). RxJava 2 sources (the
 * UserApi calls) come back as RxJava 3 streams, so one subscribe form fits both.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

object AutoDisposeHelper {

    fun <T : Any> Observable<T>.autoDispose(owner: LifecycleOwner): Observable<T> =
        observeOn(AndroidSchedulers.mainThread()).takeUntil(destroyed(owner))

    @JvmName("autoDispose2")
    fun <T : Any> io.reactivex.Observable<T>.autoDispose(owner: LifecycleOwner): Observable<T> =
        toRx3(this).autoDispose(owner)

    @JvmName("bindLifecycleExt")
    fun <T : Any> Observable<T>.bindLifecycle(owner: LifecycleOwner): Observable<T> = autoDispose(owner)

    @JvmName("bindLifecycleExt2")
    fun <T : Any> io.reactivex.Observable<T>.bindLifecycle(owner: LifecycleOwner): Observable<T> = autoDispose(owner)

    @JvmStatic
    fun <T : Any> bindLifecycle(source: Observable<T>, owner: LifecycleOwner): Observable<T> = source.autoDispose(owner)

    @JvmStatic
    @JvmName("bindLifecycle2")
    fun <T : Any> bindLifecycle(source: io.reactivex.Observable<T>, owner: LifecycleOwner): Observable<T> =
        source.autoDispose(owner)

    @JvmStatic
    fun <T : Any> call(source: io.reactivex.Observable<T>, owner: LifecycleOwner): Observable<T> = source.autoDispose(owner)

    @JvmStatic
    fun <T : Any> bindLife(source: io.reactivex.Observable<T>, owner: LifecycleOwner): Observable<T> = source.autoDispose(owner)

    @JvmStatic
    @JvmName("bindLife3")
    fun <T : Any> bindLife(source: Observable<T>, owner: LifecycleOwner): Observable<T> = source.autoDispose(owner)

    /** Emits once when the owner is destroyed (at once if it already is). */
    private fun destroyed(owner: LifecycleOwner): Observable<Unit> = Observable.create<Unit> { emitter ->
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            emitter.onNext(Unit)
            return@create
        }
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(Unit)
        }
        lifecycle.addObserver(observer)
        emitter.setCancellable {
            AndroidSchedulers.mainThread().scheduleDirect { lifecycle.removeObserver(observer) }
        }
    }.subscribeOn(AndroidSchedulers.mainThread())

    private fun <T : Any> toRx3(source: io.reactivex.Observable<T>): Observable<T> = Observable.create { emitter ->
        val disposable = source.subscribe({ emitter.onNext(it) }, { emitter.tryOnError(it) }, { emitter.onComplete() })
        emitter.setCancellable { disposable.dispose() }
    }
}
