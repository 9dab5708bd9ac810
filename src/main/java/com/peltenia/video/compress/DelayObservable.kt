package com.peltenia.video.compress

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/** Emits once after a delay, on the main thread. */
object DelayObservable {

    fun delay(millis: Long): Observable<Long> =
        Observable.timer(millis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())

    fun timer(millis: Long) = delay(millis)
}
