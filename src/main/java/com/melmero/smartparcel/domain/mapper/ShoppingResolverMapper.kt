/*
 * Copies the four shopping-resolver fields between stored entity and domain model in both
 * directions, with no conversion, so a round trip keeps every field value.
 */
package com.melmero.smartparcel.domain.mapper

import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.smartparcel.data.model.ShoppingResolverEntity
import com.melmero.smartparcel.domain.model.ShoppingResolverModel

class ShoppingResolverMapper : Mapper<ShoppingResolverEntity, ShoppingResolverModel> {
    override fun mapFromEntity(type: ShoppingResolverEntity): ShoppingResolverModel {
        return ShoppingResolverModel(
            fileName = type.fileName,
            response = type.response,
            resolver = type.resolver,
            resolverStatus = type.resolverStatus,
        )

    }

    override fun mapToEntity(type: ShoppingResolverModel): ShoppingResolverEntity {
        // Arguments are positional, so they must follow the entity constructor's parameter order.
        return ShoppingResolverEntity(
            type.fileName,
            type.response,
            type.resolver,
            type.resolverStatus
        )
    }

}
