/*
 * Converts a URL into a partner link, falling back to the original URL when the repository reports
 * failure or errors, and returns null when the repository returns no Single.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.log.SLog
import com.melmero.shopping.domain.CoupangPartnersRepository
import io.reactivex.Single

class CoupangPartnersUseCase(
    private val coupangPartnersRepository: CoupangPartnersRepository
) {
    fun getLink(url: String) : Single<String>? {
        return coupangPartnersRepository.getLink(url)?.map {
            SLog.d("getLink usecase response  : $it")
            // The first component is the success flag; only when it is true does the second
            // component replace the url.
            if (it.component1()) {
                return@map it.component2()
            }
            return@map url
        }?.onErrorReturn {
            it.printStackTrace()
            SLog.e("getLink Error : ${it.message}")
            return@onErrorReturn url
        }
    }
}
