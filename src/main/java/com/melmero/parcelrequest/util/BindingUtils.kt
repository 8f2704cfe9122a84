/*
 * Provides a "fadeOut" data-binding attribute that fades a view's alpha from 1 to 0 over 1000 ms
 * when the bound value is true. A false value resets the view to full opacity, and null does
 * nothing. Each change runs through an RxJava Observable observed on the Android main thread.
 */
package com.melmero.parcelrequest.util

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View

import androidx.databinding.BindingAdapter

import com.melmero.log.SLog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class BindingUtils {
    companion object {
        @BindingAdapter("fadeOut")
        @SuppressLint("CheckResult")
        @JvmStatic
        fun View.fadeOutLoading(isHide:Boolean?) {
            SLog.d("isHide $isHide")
            if (isHide == true){
                Observable.just(isHide).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The fade only starts on a fully opaque view, so a repeated true during
                        // or after a fade does not restart it.
                        if (this.alpha == 1F){
                            SLog.d("subscribe")
                            ObjectAnimator.ofFloat(this, "alpha", 1F, 0F).setDuration(1000).start()
                        }
                    }
            }else if(isHide == false){
                Observable.just(isHide).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The view is restored at once, without any animation.
                        this.alpha = 1F
                    }
            }
        }
    }
}
