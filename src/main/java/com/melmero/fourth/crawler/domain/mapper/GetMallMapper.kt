/*
 * Converts between GetMall and GetMallEntity by writing one to JSON with Gson and reading that
 * JSON as the other. A field carries over only where the JSON names match, and each call builds a
 * new Gson.
 */
package com.melmero.fourth.crawler.domain.mapper

import com.google.gson.Gson
import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.fourth.crawler.data.model.GetMall
import com.melmero.fourth.crawler.domain.model.GetMallEntity

object GetMallMapper : Mapper<GetMall, GetMallEntity> {
    override fun mapFromEntity(type: GetMall): GetMallEntity {
        val gson = Gson()
        val json = gson.toJson(type)
        return gson.fromJson(json, GetMallEntity::class.java)
    }

    override fun mapToEntity(type: GetMallEntity): GetMall {
        val gson = Gson()
        val json = gson.toJson(type)
        return gson.fromJson(json, GetMall::class.java)
    }
}
