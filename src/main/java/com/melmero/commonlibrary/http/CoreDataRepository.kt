/*
 * Looks up parcel companies, codes, names and user agents, asking a remote source first and
 * falling back to a local source when the remote answer is null or empty. Each call builds fresh
 * source objects from the given Context, so no lookup state is kept between calls. getUserAgent
 * has no local fallback.
 */
package com.melmero.commonlibrary.http

import android.content.Context
import com.melmero.commonlibrary.http.core.CoreDataLocalRepository
import com.melmero.commonlibrary.http.core.CoreDataRemoteRepository
import com.melmero.commonlibrary.http.core.CoreDataSource
import com.melmero.commons.resolver.model.ParcelCompany

class CoreDataRepository {

    companion object {
        @Volatile
        private var mInstance: CoreDataRepository? = null

        /**
         * Creates the shared instance on the first call, under a class lock so that concurrent
         * callers get the same one.
         */
        fun getInstance(): CoreDataRepository? =
            synchronized(CoreDataRepository::class.java) {
                if (mInstance == null) {
                    mInstance = CoreDataRepository()
                }
                mInstance
            }

        /**
         * Not used by the methods; each method keeps the source it is currently using in a local variable.
         */
        private lateinit var coreDataRepository: CoreDataSource
    }

    fun getParcel(context: Context, code: String): ParcelCompany? {
        var coreDataRepository: CoreDataSource = CoreDataRemoteRepository(context)
        var company = coreDataRepository.getParcel(code)
        // Only null triggers the local lookup here, unlike the code and list lookups, which also
        // fall back on empty results.
        if (company == null) {
            coreDataRepository = CoreDataLocalRepository(context)
            company = coreDataRepository.getParcel(code)
        }
        return company
    }

    fun getParcelCode(context: Context, companyName: String): String? {
        var coreDataRepository: CoreDataSource = CoreDataRemoteRepository(context)
        var companyCode = coreDataRepository.getParcelCode(companyName)
        // An empty code string also counts as a miss, so a remote "" leads to the local lookup,
        // and that answer is returned even if it is also empty.
        if (companyCode == null || companyCode.isEmpty()) {
            coreDataRepository = CoreDataLocalRepository(context)
            companyCode = coreDataRepository.getParcelCode(companyName)
        }
        return companyCode
    }

    fun getParcelCompanies(context: Context): ArrayList<ParcelCompany>? {
        var coreDataRepository: CoreDataSource = CoreDataRemoteRepository(context)
        var companies = coreDataRepository.getParcelCompanyList()

        if (companies == null || companies.isEmpty()) {
            coreDataRepository = CoreDataLocalRepository(context)
            companies = coreDataRepository.getParcelCompanyList()
        }
        return companies
    }

    fun getParcelNames(context: Context): ArrayList<String>? {
        var coreDataRepository: CoreDataSource = CoreDataRemoteRepository(context)
        var arrayList = coreDataRepository.getParcelNames()
        if (arrayList == null || arrayList.isEmpty()) {
            coreDataRepository = CoreDataLocalRepository(context)
            arrayList = coreDataRepository.getParcelNames()
        }
        return arrayList
    }

    fun getUserAgent(context: Context, code: String): String? {
        val coreDataRepository: CoreDataSource = CoreDataRemoteRepository(context)
        // Only the remote source is asked, and a null result reaches the caller unchanged.
        return coreDataRepository.getUserAgent(code)
    }
}
