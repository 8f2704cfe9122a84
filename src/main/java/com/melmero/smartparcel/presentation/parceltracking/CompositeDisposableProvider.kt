/*
 * Holds one file-private RxJava CompositeDisposable, created lazily on first access.
 */
package com.melmero.smartparcel.presentation.parceltracking

import io.reactivex.disposables.CompositeDisposable

private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
