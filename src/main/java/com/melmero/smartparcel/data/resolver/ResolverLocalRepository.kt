/*
 * Serves the shopping resolver from bundled assets. checkShoppingResolverVersion emits a fixed
 * resolver description, and downloadShoppingResolver loads the matching jar from assets and labels
 * it against the saved version and date.
 */
package com.melmero.smartparcel.data.resolver

import android.content.Context
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.resolver.ShoppingResolver
import com.melmero.smartparcel.data.ResolverRepository
import com.melmero.smartparcel.data.model.ShoppingResolverEntity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * Data Manager class with local data
 */
object ResolverLocalRepository : ResolverDataSource() {

  /**
   * Opening a missing asset for that version throws an IOException.
   */
  @Throws(IOException::class)
  override fun downloadShoppingResolver(context: Context, resolver: ShoppingResolver): Observable<ShoppingResolverEntity> {

    val prefs = AppPreferences(context)

    val downloadVersion = resolver.version
    // Preferences are only read here; an empty default means nothing is stored yet.
    val oldVersion = prefs.getString("RESOLVER_VERSION", "")

    val lastUpdated = resolver.regdate
    val downloadFileName = "resolver-shopping-$downloadVersion.dex.jar"

    val resolverInputStream = context.assets.open(downloadFileName)

    // The whole jar is read into memory and the stream closed, so both branches return the same
    // bytes.
    val resolverByteArray = resolverInputStream.use { it.readBytes() }

    // Dates compare as strings: a stored "" is less than "20150624", so a first run reports
    // RESOLVER_DOWNLOAD_SUCCESS unless the versions match.
    return if (downloadVersion == oldVersion || prefs.getString("RESOLVER_DATE", "") >= lastUpdated) {
      Observable.just(ShoppingResolverEntity(downloadFileName, resolverByteArray, resolver, ResolverRepository.ResolverStatus.IS_LATEST_VESION))
    } else {
      Observable.just(ShoppingResolverEntity(downloadFileName, resolverByteArray, resolver, ResolverRepository.ResolverStatus.RESOLVER_DOWNLOAD_SUCCESS))
    }
  }

  /**
   * The values are fixed, so every call reports the same resolver, emitted on the IO scheduler.
   */
  override fun checkShoppingResolverVersion(): Observable<ShoppingResolver> {
    return Observable.just(
        ShoppingResolver(
            "0.0.29",
            "fa11416f3e6ff01497c3f7abad403493727ca6b1",
            "http://img.parcel-host.example/jar/shopping/resolver-shopping-0.0.29.dex.jar",
            "20150624"
        )
    ).subscribeOn(Schedulers.io())
  }
}
