/*
 * Implements HangrooRepository by delegating to HangrooRemoteRepository. Each method copies its
 * arguments into a request entity and forwards it unchanged, then subscribes the resulting Single
 * on the io scheduler. Responses are passed through without mapping. The term check and the
 * customer check both send the same IsTermEntity shape with shop code and login id.
 */
package com.melmero.shopping.data

import com.melmero.shopping.data.hangroo.HangrooRemoteRepository
import com.melmero.shopping.data.model.IsTermEntity
import com.melmero.shopping.data.model.UpdateTermEntity
import com.melmero.shopping.domain.HangrooRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class HangrooDataRepository: HangrooRepository {
    /**
     * Holds the shared HangrooRemoteRepository object; this class keeps no state of its own.
     */
    private val remoteRepository = HangrooRemoteRepository
    override fun isAgreeTerm(shopCode: String, shopLoginId: String): Single<String>? {
        val requestEntity = IsTermEntity()
        requestEntity.shopCode = shopCode
        requestEntity.shopLoginId = shopLoginId
        // If the remote call returns null, the safe call makes this method return null too, so
        // callers must handle a null Single.
        return remoteRepository.isAgreeTerm(requestEntity)?.subscribeOn(Schedulers.io())
    }

    override fun updateTerm(shopCode: String, shopLoginId: String, customerUid: String, agreeYn: String): Single<Pair<String, String>>? {
        val reqeustEntity = UpdateTermEntity()
        reqeustEntity.shopCode = shopCode
        reqeustEntity.shopLoginId = shopLoginId
        reqeustEntity.customerUid = customerUid
        reqeustEntity.agreeYn = agreeYn

        // agreeYn is forwarded as given; this layer does not validate it.
        return remoteRepository.updateTerm(reqeustEntity)?.subscribeOn(Schedulers.io())
    }

    override fun isHangrooCustomer(shopCode: String, shopLoginId: String): Single<Boolean>? {
        val requestEntity = IsTermEntity()
        requestEntity.shopCode = shopCode
        requestEntity.shopLoginId = shopLoginId
        // The same entity type as isAgreeTerm is used, with only shop code and login id set.
        return remoteRepository.isHangrooCustomer(requestEntity)?.subscribeOn(Schedulers.io())
    }

}
