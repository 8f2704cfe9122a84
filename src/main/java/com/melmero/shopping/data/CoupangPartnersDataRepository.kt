/*
 * Asks the partner link service to shorten one URL and turns the reply into a (success, text)
 * pair. The URL goes into a one-element list with a partner id. The raw response text, from either
 * the body or the error body, is parsed by Gson into CoupangPartnerGetLinkEntity. No scheduler is
 * set here.
 */
package com.melmero.shopping.data

import com.google.gson.Gson
import com.melmero.log.SLog
import com.melmero.shopping.data.coupang.CoupangPartnersRemoteDataRepository
import com.melmero.shopping.data.model.CoupangLinkRequestEntity
import com.melmero.shopping.data.model.CoupangPartnerGetLinkEntity
import com.melmero.shopping.domain.CoupangPartnersRepository
import io.reactivex.Single

class CoupangPartnersDataRepository: CoupangPartnersRepository {

    val coupangRepository = CoupangPartnersRemoteDataRepository()

    override fun getLink(url: String): Single<Pair<Boolean, String>>? {
        val urls = ArrayList<String>()
        urls.add(url)
        val requestEntity = CoupangLinkRequestEntity(urls, "COUPANG_PARTNER_ID")
        SLog.d("getLink requestEntity : $requestEntity")
        return coupangRepository.getLink(requestEntity)
            ?.map {
                // Error bodies are parsed the same way, so a server-side failure message can still
                // reach the caller through the data-empty branch below.
                if(it.isSuccessful) {
                    it.body()?.string()
                } else {
                    it.errorBody()?.string()
                }
            }
            ?.map {
                SLog.d("getLink response : $it")
                Gson().fromJson(it, CoupangPartnerGetLinkEntity::class.java)
            }?.map {
                SLog.d("getLink response : $it")

                // An empty data list gives (false, message). Otherwise only the first entry's
                // shortenUrl is returned.
                if(it.data.isEmpty()) {
                    return@map Pair(false, it.message)
                }
                return@map Pair(true, it.data[0].shortenUrl)
            }
    }
}
