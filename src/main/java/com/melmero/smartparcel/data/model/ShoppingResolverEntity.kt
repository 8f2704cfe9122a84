/*
 * Bundles a resolver, its status, a file name and a raw byte response into one mutable record.
 */
package com.melmero.smartparcel.data.model

import com.melmero.shopping.resolver.ShoppingResolver
import com.melmero.smartparcel.data.ResolverRepository

/**
 * The generated equals compares response by array reference, not contents.
 */
data class ShoppingResolverEntity(
    var fileName: String?,
    var response: ByteArray?,
    var resolver: ShoppingResolver,
    var resolverStatus: ResolverRepository.ResolverStatus
)
