/*
 * Global event bus: publish delivers events to current subscribers filtered by class; past events
 * are not replayed.
 */
package com.melmero.smartparcel.util

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {
    private val publisher = PublishSubject.create<Any>()

    @JvmStatic
    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)

    fun publish(event: Any) {
        publisher.onNext(event)
    }
}
