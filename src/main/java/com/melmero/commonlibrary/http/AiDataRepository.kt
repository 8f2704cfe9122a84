package com.melmero.commonlibrary.http

import com.melmero.commonlibrary.domain.AiRepository
import com.melmero.commonlibrary.http.ai.AiRemoteDataSource
import com.melmero.commonlibrary.http.entity.AiEntity
import com.melmero.log.SLog
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AiDataRepository : AiRepository {

    override fun getResponse(url: String, prompt: String, provider: String, model: String, regexp: String): Single<String>? {
        val entity = AiEntity()
        entity.prompt = prompt
        entity.provider = provider
        entity.model = model

        return AiRemoteDataSource.getResponse(url, entity)
            ?.subscribeOn(Schedulers.io())
            ?.map {
                // Error bodies are read too, so a server's error text is also run through the
                // regex.
                val responseBody = if (it.isSuccessful) {
                    it.body()
                } else {
                    it.errorBody()
                }
                return@map responseBody?.string() ?: ""
            }
            ?.map {
                SLog.e("it : $it")
                val regex = regexp.toRegex()
                // Yields capture group 1 of the first match, or an empty string when nothing matches. regexp
                // must define at least one group, or get(1) throws.
                return@map regex.find(it)?.groupValues?.get(1) ?: ""
            }
    }

}
