/*
 * Groups a ShoppingResolver with its status, a file name and raw response bytes.
 */
package com.melmero.smartparcel.domain.model

import com.melmero.shopping.resolver.ShoppingResolver
import com.melmero.smartparcel.data.ResolverRepository

/**
 * The generated equals compares response by array reference, not by contents.
 */
data class ShoppingResolverModel(
    var fileName: String?,
    var response: ByteArray?,
    var resolver: ShoppingResolver,
    var resolverStatus: ResolverRepository.ResolverStatus,
)
