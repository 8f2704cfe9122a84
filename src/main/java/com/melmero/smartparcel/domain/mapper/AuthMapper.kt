/*
 * Converts between AuthUserEntity and AuthUserModel both ways by serializing the source to JSON
 * with Gson and parsing that JSON back as the target type.
 */
package com.melmero.smartparcel.domain.mapper

import com.google.gson.Gson
import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.smartparcel.data.model.AuthUserEntity
import com.melmero.smartparcel.domain.model.AuthUserModel

class AuthMapper : Mapper<AuthUserEntity, AuthUserModel> {
    override fun mapFromEntity(type: AuthUserEntity): AuthUserModel {
        // Fields are matched by their serialized names.
        val json = Gson().toJson(type)
        return Gson().fromJson(json, AuthUserModel::class.java)
    }

    override fun mapToEntity(type: AuthUserModel): AuthUserEntity {
        val json = Gson().toJson(type)
        return Gson().fromJson(json, AuthUserEntity::class.java)
    }
}
