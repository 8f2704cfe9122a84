/*
 * Searches a list of parcel companies by text and hands the view one flat list of section rows.
 * Each search starts two RxJava pipelines on the computation scheduler, one for domestic and one
 * for international companies. Each pipeline keeps enabled, trackable companies, matches their
 * names without regard to case, and sorts them by sortId. zip joins the two results, and
 * buildSearchResult lays them out as header, rows, divider, header, rows. compositeDisposable
 * holds only the running search, so a new search drops the old one, and dispose ends all delivery
 * to the view.
 */
package com.melmero.commonlibrary.presentation.parcelcompanysearch

import android.content.Context

import androidx.core.content.ContextCompat

import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.http.CoreDataRepository
import com.melmero.commonlibrary.presentation.parcelcompanysearch.adapter.CompanySearchAdapterModel
import com.melmero.commons.resolver.model.ParcelCompany

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Comparator
import java.util.Locale

class ParcelCompanySearchPresenter(private val view : ParcelCompanySearchContract.View,
                                   private val context: Context) : ParcelCompanySearchContract.Presenter {

        /**
         * Read once, on first use, and then kept for every search. If the repository instance or
         * its result is null, an empty list is used instead, so each search ends in the view's
         * no-data state.
         */
        private val allCompanyList by lazy { CoreDataRepository.getInstance()?.getParcelCompanies(context) ?: ArrayList() }
        private val compositeDisposable by lazy { CompositeDisposable() }

        private class ParcelCompanySort : Comparator<ParcelCompany> {
                /**
                 * Orders by ascending sortId. If either company is null the pair counts as equal,
                 * so neither is moved relative to the other.
                 */
                override fun compare(company1: ParcelCompany?, company2: ParcelCompany?): Int {
                    if (company1 != null && company2 != null) {
                        return company1.sortId.compareTo(company2.sortId)
                    }
                    return 0
            }
        }

        override fun searchCompanyList(text: String) {

            val domesticCompanys = getDomesticCompanyList(text)
            val foreignCompanys = getForeignCompanyList(text)

            // zip waits until both pipelines have emitted and then combines their lists. Each
            // source emits just once, so each search produces exactly one result list.
            val companyList = Observable.zip(domesticCompanys, foreignCompanys, BiFunction{ domestic : ArrayList<ParcelCompany>, foreign : ArrayList<ParcelCompany> ->
                buildSearchResult(text, domestic, foreign)
            })


                // Clearing first disposes the previous search, so a slower earlier result cannot
                // overwrite a newer one. Unlike dispose, clear leaves the container usable for the
                // add that follows.
                compositeDisposable.clear()
                compositeDisposable.add(companyList.observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // The list is empty only when neither section matched, because
                            // buildSearchResult returns early in that case. Any other result has
                            // two headers and a divider.
                            if (it.isEmpty()) {
                                view.setNoSearchDataView()
                            }else {
                                view.setAdapter(it)
                            }
                        }, {
                            // Receives any exception thrown in the filtering or row-building steps
                            // of either pipeline. The view then gets a localized error text.
                            it.printStackTrace()
                            val errorText = context.getString(R.string.parcel_company_search_error)
                            view.showErrorDialog(errorText)
                        }, {
                        }))

        }

        /**
         * Drops a search still running, so its result never reaches the view.
         */
        override fun cancelSearch() {
            compositeDisposable.clear()
        }

        /**
         * After this, the CompositeDisposable disposes anything added to it at once, so later
         * searches never reach the view.
         */
        override fun dispose() {
            compositeDisposable.dispose()
        }

        private fun getDomesticCompanyList(searchText: String) : Observable<ArrayList<ParcelCompany>> {
           // subscribeOn moves the three map steps off the caller's thread. The filter makes a new
           // list, so sorting never reorders allCompanyList itself.
           return  Observable.just<ArrayList<ParcelCompany>>(allCompanyList).subscribeOn(Schedulers.computation())
                    .map { list ->
                        //국내택배만 거름
                        filterDomesticCompanies(list)
                    }
                    .map { list ->
                        //검색한 텍스트 포함된 목록
                        filterCompaniesByText(searchText, list)
                    }.map { list ->
                        //소팅
                        sortCompanies(list)
                    }

        }

        private fun filterDomesticCompanies(list : ArrayList<ParcelCompany>): ArrayList<ParcelCompany> {
            //국내택배만 거름
            val domesticParcelCompanies = ArrayList<ParcelCompany>()
            for (parcel in list) {
                // A company is kept only if use and tracking are true and international is exactly
                // false. A null international keeps it out of both sections. Nameless entries are
                // skipped here, which lets the text filter and buildSearchResult use !! on name.
                if (parcel?.use == true && parcel.tracking == true && parcel.international == false) {
                    if (!parcel.name.isNullOrEmpty()) {
                        domesticParcelCompanies.add(parcel)
                    }
                }
            }
            return domesticParcelCompanies
        }

        private fun filterCompaniesByText(searchText: String, list : ArrayList<ParcelCompany>) : ArrayList<ParcelCompany>{
            //검색한 텍스트 포함된 목록
            val locale = Locale.getDefault()
            // Both sides are lowercased with the default locale, so "CJ" matches "cj". An empty
            // search text matches every name, since contains("") is true.
            val searchText = searchText.lowercase(locale)
            return ArrayList<ParcelCompany>(list.filter {
                it.name!!.lowercase(locale).contains(searchText)
            })
        }

        /**
         * Sorts the filtered copy in place and returns that same instance.
         */
        private fun sortCompanies(list : ArrayList<ParcelCompany>) : ArrayList<ParcelCompany>{
            //소팅
            list.sortWith(ParcelCompanySort())

            return list
        }

        private fun getForeignCompanyList(searchText: String) : Observable<ArrayList<ParcelCompany>> {
            return Observable.just<ArrayList<ParcelCompany>>(allCompanyList).subscribeOn(Schedulers.computation())
                    .map { list ->
                        //해외택배만 거름
                        filterForeignCompanies(list)
                    }
                    .map { list ->
                        //검색한 텍스트 포함된 목록
                        filterCompaniesByText(searchText, list)
                    }.map { list ->
                        //소팅
                        sortCompanies(list)
                    }
        }

        private fun filterForeignCompanies(list : ArrayList<ParcelCompany>): ArrayList<ParcelCompany> {
            //해외택배만 거름
            val foreignCompanies = ArrayList<ParcelCompany>()
            for (parcel in list) {
                // Same rules as the domestic filter, except that international must be true.
                if (parcel?.use == true && parcel.tracking == true && parcel.international == true) {
                    if (!parcel.name.isNullOrEmpty()) {
                        foreignCompanies.add(parcel)
                    }
                }
            }
            return foreignCompanies
        }

        private fun buildSearchResult(searchText: String, domesticList : ArrayList<ParcelCompany>, foreignList : ArrayList<ParcelCompany>) : ArrayList<CompanySearchAdapterModel> {

            // Returns an empty list so that searchCompanyList shows the no-data view instead of
            // two empty sections.
            if (domesticList.isEmpty() && foreignList.isEmpty()) return ArrayList()
            val locale = Locale.getDefault()
            val dataList = ArrayList<CompanySearchAdapterModel>()
            // The third argument marks the section: false for domestic, true for foreign. A header
            // row carries its section's match count.
            dataList.add(CompanySearchAdapterModel("", "", false, CompanySearchAdapterModel.ViewType.HEADER, domesticList.size, false))

            if(domesticList.size == 0) {
                val gray = ContextCompat.getColor(context, R.color.color_dark_9e9e9e)
                // A no-result row holds grey font markup around the localized message, which
                // includes the search text.
                val noResultText = "<font color=\"" + gray +"\">" + context.getString(R.string.no_search_result_parcel_company, searchText) + "</font>"
                // The no-result row has an empty code and a false last flag, unlike the real company
                // rows.
                dataList.add(CompanySearchAdapterModel(noResultText, "", false, CompanySearchAdapterModel.ViewType.COMPANY, 0, false))
            }else {
                domesticList.forEach {
                    // Finds the matched part in the name's own casing. It takes the position of
                    // the lowercased search text in the lowercased name, plus the search length.
                    // For example, the name "CJ Logistics" with search "lo" gives index 3, so
                    // substring(3, 5) is "Lo".
                    val searchSpecifier = it.name!!.substring(it.name!!.lowercase(locale).indexOf(searchText.lowercase(locale)), searchText.length + it.name!!.lowercase(locale).indexOf(searchText.lowercase(locale)))
                    // replace is case-sensitive and wraps every occurrence of that exact substring
                    // in the formatted result string. The true flag marks a selectable company
                    // row.
                    dataList.add(CompanySearchAdapterModel(it.name!!.replace(searchSpecifier, context.getString(R.string.parcel_company_search_result_main, searchSpecifier)), it.code
                            ?: "", false, CompanySearchAdapterModel.ViewType.COMPANY, 0, true))
                }
            }

            // Separates the domestic section from the foreign section.
            dataList.add(CompanySearchAdapterModel("", "", false, CompanySearchAdapterModel.ViewType.DIVIDER, 0, false))

            dataList.add(CompanySearchAdapterModel("", "", true, CompanySearchAdapterModel.ViewType.HEADER, foreignList.size, false))

            if (foreignList.size == 0) {
                val gray = ContextCompat.getColor(context, R.color.color_dark_9e9e9e)
                val noResultText = "<font color=\"" + gray +"\">" + context.getString(R.string.no_search_result_parcel_company, searchText) + "</font>"
                // Same no-result row as the domestic one, flagged as foreign.
                dataList.add(CompanySearchAdapterModel(noResultText, "", true, CompanySearchAdapterModel.ViewType.COMPANY, 0, false))
            }else {
                foreignList.forEach {
                    // Same highlight lookup as for domestic rows. It relies on every name here
                    // containing the search text, which filterCompaniesByText guarantees.
                    val searchSpecifier = it.name!!.substring(it.name!!.lowercase(locale).indexOf(searchText.lowercase(locale)), searchText.length + it.name!!.lowercase(locale).indexOf(searchText.lowercase(locale)))
                    dataList.add(CompanySearchAdapterModel(it.name!!.replace(searchSpecifier, context.getString(R.string.parcel_company_search_result_main, searchSpecifier)), it.code
                            ?: "", true, CompanySearchAdapterModel.ViewType.COMPANY, 0, true))
                }
            }


            return dataList
        }
}
