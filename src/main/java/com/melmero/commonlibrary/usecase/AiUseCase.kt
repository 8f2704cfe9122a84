/*
 * Asks AiRepository for a reply and turns it into (id, name) pairs, one per dictionaryRegexp
 * match; any failure gives an empty list.
 */
package com.melmero.commonlibrary.usecase

import com.melmero.commonlibrary.domain.AiRepository
import io.reactivex.Single

class AiUseCase(private val aiRepository: AiRepository) {
    fun getResponse(url: String, prompt: String, provider: String, model: String, regexp: String, dictionaryRegexp: String): Single<ArrayList<Pair<Long, String>>>? {
        return aiRepository.getResponse(url, prompt, provider, model, regexp)
            ?.map {
                Regex(dictionaryRegexp).findAll(it).map {
                    val (id, name) = it.destructured
                    // The first group must parse as a Long: "(\d+):(\w+)" on "7:tea" gives 7 to
                    // "tea", while a non-numeric id throws and ends as an empty list.
                    id.toLong() to name
                }.toCollection(ArrayList())
            }
            ?.onErrorReturn {
                it.printStackTrace()
                val list = ArrayList<Pair<Long, String>>()
                list
            }
    }
}
