/*
 * Remote resolver source whose two overrides both return null, which the nullable return types
 * allow, so callers receive no Observable from it.
 */
package com.melmero.smartparcel.data.resolver

import android.content.Context
import com.melmero.shopping.resolver.ShoppingResolver
import com.melmero.smartparcel.data.model.ShoppingResolverEntity
import io.reactivex.Observable

/**
 * Data Manager class with remote data
 */
object ResolverRemoteRepository : ResolverDataSource() {

    override fun downloadShoppingResolver(
        context: Context,
        resolver: ShoppingResolver
    ): Observable<ShoppingResolverEntity>? {
        return null
    }

    override fun checkShoppingResolverVersion(): Observable<ShoppingResolver>? {
        return null
    }

}
