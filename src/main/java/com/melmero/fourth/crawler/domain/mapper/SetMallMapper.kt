/*
 * Maps SetMall to SetMallEntity and back through a Gson JSON round trip. A field copies only when
 * both classes share its serialised name, and a new Gson is built per call.
 */
package com.melmero.fourth.crawler.domain.mapper

import com.google.gson.Gson
import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.fourth.crawler.data.model.SetMall
import com.melmero.fourth.crawler.domain.model.SetMallEntity

object SetMallMapper : Mapper<SetMall, SetMallEntity> {
    override fun mapFromEntity(type: SetMall): SetMallEntity {
        val gson = Gson()
        val json = gson.toJson(type)
        return gson.fromJson(json, SetMallEntity::class.java)
    }

    override fun mapToEntity(type: SetMallEntity): SetMall {
        val gson = Gson()
        val json = gson.toJson(type)
        return gson.fromJson(json, SetMall::class.java)
    }
}
