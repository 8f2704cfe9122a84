/*
 * Loads the address list through the use case and passes it to the view, holding each subscription
 * in one CompositeDisposable for dispose.
 */
package com.melmero.parcelrequest.presentation.addresslist

import android.content.Context
import com.melmero.parcelrequest.domain.usecase.GetAddressListUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class AddressListPresenter(
    private val view : AddressListContract.View,
    private val getAddressListUseCase: GetAddressListUseCase
) : AddressListContract.Presenter {
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun makeSortList(context: Context) {
        compositeDisposable.add(getAddressListUseCase
            .invoke()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.setAdapter(it)
            }, {
                it.printStackTrace()
                // On failure the view gets an empty list and shows its empty state.
                view.setAdapter(ArrayList())
            })
        )
    }

    override fun dispose() {
        // After this, RxJava disposes any later add at once, so makeSortList delivers nothing.
        compositeDisposable.dispose()
    }
}
