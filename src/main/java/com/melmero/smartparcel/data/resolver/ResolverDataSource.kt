/*
 * Declares the two resolver operations, checking the shopping resolver version and obtaining its
 * jar. The local and remote repositories implement both, and toFile gives implementations a way to
 * write a stream to disk.
 */
package com.melmero.smartparcel.data.resolver

import android.content.Context
import com.melmero.shopping.resolver.ShoppingResolver
import com.melmero.smartparcel.data.model.ShoppingResolverEntity
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import java.io.InputStream

abstract class ResolverDataSource {

    /**
     * The nullable return allows an implementation to supply no source at all, as
     * ResolverRemoteRepository does.
     */
    abstract fun checkShoppingResolverVersion(): Observable<ShoppingResolver>?

    @Throws(IOException::class)
    abstract fun downloadShoppingResolver(context: Context, resolver: ShoppingResolver): Observable<ShoppingResolverEntity>?


    // Copies the stream into the file, closing both streams afterwards
    @Throws(IOException::class)
    fun InputStream.toFile(file: File) {
        // FileOutputStream truncates any existing file at that path, so earlier contents are
        // replaced rather than appended to.
        use { input -> file.outputStream().use { input.copyTo(it) } }
    }

}
