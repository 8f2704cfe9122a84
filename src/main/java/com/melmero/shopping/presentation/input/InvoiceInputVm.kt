/*
 * Checks whether a scanned invoice is already stored, and loads the list of stored invoices for
 * display through ShopDiaryUsecase. Both queries run on the io scheduler. Results are posted to
 * LiveData, and every subscription is tracked so it can be cancelled in onCleared.
 */
package com.melmero.shopping.presentation.input

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melmero.commonlibrary.http.core.ParcelServiceWrapper
import com.melmero.commons.resolver.model.FunneledData
import com.melmero.shopping.domain.usecase.ShopDiaryUsecase
import com.melmero.shopping.presentation.input.adapter.ExistInvoiceInformation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers


class InvoiceInputVm(application: Application, val shopDiaryUsecase: ShopDiaryUsecase) : AndroidViewModel(application){

    private val compositeDisposable = CompositeDisposable()
    /**
     * The result is paired with the input it answers, so an observer can match each result to the
     * invoice that was checked.
     */
    private val _existParcel = MutableLiveData<Pair<FunneledData, Boolean>>()
    val existParcel: LiveData<Pair<FunneledData, Boolean>> get() = _existParcel

    private val _existInvoiceList = MutableLiveData<ArrayList<ExistInvoiceInformation>>()
    val existInvoiceList: LiveData<ArrayList<ExistInvoiceInformation>> get() = _existInvoiceList

    fun getParcel(funneledData: FunneledData){
        val disposable = shopDiaryUsecase.getParcelList(funneledData.invoiceNumber, funneledData.miningCompany.parcel.code)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                    {
                        // Only the first returned record is compared. For input invoice "A1" with
                        // code "X", the list [("A1","X")] gives true, while an empty list or
                        // [("B2","X")] gives false.
                        val exist = it.isNotEmpty() && it[0].invoice == funneledData.invoiceNumber && it[0].parcelCompany == funneledData.miningCompany.parcel.code
                        _existParcel.postValue(Pair(funneledData, exist))
                    },
                    { throwable ->
                        throwable.printStackTrace()
                        // A failed lookup is reported as an existing parcel (true), the same as a
                        // match.
                        _existParcel.postValue(Pair(funneledData, true))
                    }
            )
            disposable?.let {
                compositeDisposable.add(it)
            }
    }


    fun loadExistInvoiceList(){
        val disposable = shopDiaryUsecase.getExistInvoiceParcelList()
            ?.subscribeOn(Schedulers.io())
            ?.map {
                val parcelList = ArrayList<ExistInvoiceInformation>()
                // The application context, not an Activity, is passed to ParcelServiceWrapper
                // inside this io-thread map.
                val context = getApplication<Application>().applicationContext
                it.forEach {
                    // Records without an invoice number or a company code are dropped from the
                    // list.
                    if ((!it.invoice.isNullOrEmpty()) && (!it.parcelCompany.isNullOrEmpty())) {
                        var parcel = ParcelServiceWrapper.getParcelCompany(context, it.parcelCompany)
                        // A null or empty product name is replaced by the placeholder text. The ?:
                        // "" fallbacks only meet the non-null parameter types, because the check
                        // above already excludes nulls.
                        parcelList.add(ExistInvoiceInformation(if (it.parcelName.isNullOrEmpty()) "상품명 정보 없음" else it.parcelName ?: "", it.invoice ?: "", it.parcelCompany ?: "", parcel.name, parcel.international))
                    }
                }
                parcelList
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    // On error nothing is posted, so existInvoiceList keeps its previous value or
                    // stays unset.
                    _existInvoiceList.postValue(it)
                },
                {
                    // errors are ignored
                }
            )
        disposable?.let {
            compositeDisposable.add(it)
        }
    }

    override fun onCleared() {
        // Cancels in-flight queries so that results arriving after the ViewModel is cleared are
        // discarded.
        compositeDisposable.clear()
        super.onCleared()
    }

}
