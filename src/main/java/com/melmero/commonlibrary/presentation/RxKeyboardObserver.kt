/*
 * Turns keyboard visibility callbacks from BaseKeyboardObserver into an Rx Observable backed by a
 * BehaviorSubject, which replays the latest visibility to each new subscriber.
 */
package com.melmero.commonlibrary.presentation

import android.app.Activity

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class RxKeyboardObserver(activity: Activity) : BaseKeyboardObserver(activity) {

    private val behaviorSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()


    /**
     * Each call registers another listener through internalListen but returns the same shared
     * subject.
     */
    fun listen(): Observable<Boolean> {
        internalListen(object : OnKeyboardListener {
            override fun onKeyboardChange(visible: Boolean) {
                behaviorSubject.onNext(visible)
            }
        })

        return behaviorSubject
    }

    override fun onActivityDestroyed() {
        super.onActivityDestroyed()
        // The subject completes only if someone is subscribed when the activity is destroyed.
        if (behaviorSubject.hasObservers()) {
            behaviorSubject.onComplete()
        }
    }
}
