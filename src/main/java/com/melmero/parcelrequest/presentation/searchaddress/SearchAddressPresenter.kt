/*
 * Runs the address search use case on the IO scheduler, puts an empty AddressInfoModel before the
 * returned data, and hands the list to the view on the main thread. A failure shows the default
 * network error message instead. Each subscription is kept in one CompositeDisposable, which
 * dispose() ends.
 */
package com.melmero.parcelrequest.presentation.searchaddress

import android.content.Context
import com.melmero.commonlibrary.R
import com.melmero.parcelrequest.domain.model.AddressInfoModel
import com.melmero.parcelrequest.domain.usecase.SearchAddressDataUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SearchAddressPresenter(
    private val view: SearchAddressContract.View,
    private val searchAddressDataUseCase: SearchAddressDataUseCase
) : SearchAddressContract.Presenter {

    private var disposable = CompositeDisposable()

    override fun getAddressData(address: String, company: Int, context: Context) {
        val disposal =
            searchAddressDataUseCase.invoke(address, company)
                ?.subscribeOn(Schedulers.io())
                ?.map {
                    // The leading empty model makes the list at least one row long, which the view
                    // treats as "no results" when it stands alone.
                    val arrayList = arrayListOf<AddressInfoModel>()
                    arrayList.add(AddressInfoModel())
                    // Null or empty data adds nothing, leaving just the empty model.
                    if (!it.data.isNullOrEmpty()) {
                        arrayList.addAll(it.data)
                    }
                    arrayList
                }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { list ->
                        view.setAddressData(list)
                    },
                    { e ->
                        e.printStackTrace()
                        // The Context is used only to resolve this message string.
                        val msg = context.getString(R.string.network_error_default)
                        view.showErrorDialog(msg)
                    }
                )
        // If the use case returns null, nothing is subscribed and the view gets no callback.
        disposal?.run {
            disposable.add(this)
        }
    }

    override fun dispose() {
        // Once disposed, the CompositeDisposable also disposes any subscription added later, so
        // searches after this never reach the view.
        disposable.dispose()
    }
}
