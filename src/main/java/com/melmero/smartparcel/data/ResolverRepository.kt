/*
 * Runs the shopping resolver update as one Observable chain: a version check on the selected data
 * source, a download of the resolver that check returns, then conversion to ShoppingResolverModel
 * with the caller's mapper. The chosen source is kept in a companion field, so it is shared by
 * every instance and reassigned on each call.
 */
package com.melmero.smartparcel.data

import android.content.Context
import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.smartparcel.data.model.ShoppingResolverEntity
import com.melmero.smartparcel.data.resolver.ResolverDataSource
import com.melmero.smartparcel.data.resolver.ResolverLocalRepository
import com.melmero.smartparcel.data.resolver.ResolverRemoteRepository
import com.melmero.smartparcel.domain.model.ShoppingResolverModel
import io.reactivex.Observable

class ResolverRepository {
    /**
     * Because this is true, checkShoppingResolver picks ResolverLocalRepository.
     */
    private val isDownloadTest = true
    enum class ResolverStatus {
        RESOLVER_DOWNLOAD_SUCCESS,
        RESOLVER_DOWNLOAD_FAILED,
        IS_LATEST_VESION
    }
    fun checkShoppingResolver(context: Context, mapper: Mapper<ShoppingResolverEntity, ShoppingResolverModel>): Observable<ShoppingResolverModel>? {
        resolverRepository = if (isDownloadTest) {
            ResolverLocalRepository
        } else {
            ResolverRemoteRepository
        }

        return resolverRepository?.let {
            it.checkShoppingResolverVersion()?.flatMap { resolver ->
            return@flatMap resolverRepository?.downloadShoppingResolver(context, resolver)
        }?.flatMap { result ->
            return@flatMap Observable.just(mapper.mapFromEntity(result))
        }
        }
    } //check shopping Resolver

    companion object {
        @Volatile private var mInstance: ResolverRepository? = null

        private var resolverRepository: ResolverDataSource? = null

        /**
         * Locks on the class on every call and creates the single instance lazily on first use.
         */
        fun getInstance(): ResolverRepository {
            synchronized(ResolverRepository::class.java) {
                if (mInstance == null) {
                    mInstance = ResolverRepository()
                }
                return mInstance!!
            }
        }
    }
}
