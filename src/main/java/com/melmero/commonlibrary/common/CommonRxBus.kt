/*
 * In-process event bus: publish emits any object, and listen filters to one class, reaching only
 * current subscribers.
 */
package com.melmero.commonlibrary.common

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object CommonRxBus {
    private val publisher = PublishSubject.create<Any>()

    @JvmStatic
    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)

    fun publish(event: Any) {
        publisher.onNext(event)
    }
}
