/*
 * Queries a remote terms service about a customer's term agreement and account status, and submits
 * term updates. Each method gets an API instance, reads the response body as a string, logs it,
 * parses it as a JSON object and maps fields to a plain result. Each method returns null when no
 * API instance or api is available.
 */
package com.melmero.shopping.data.hangroo

import com.melmero.log.SLog
import com.melmero.shopping.data.api.ThirdPartyTermsApi
import com.melmero.shopping.data.model.IsTermEntity
import com.melmero.shopping.data.model.UpdateTermEntity
import io.reactivex.Single
import org.json.JSONObject

object HangrooRemoteRepository : HangrooDataSource {
    override fun isAgreeTerm(entity: IsTermEntity): Single<String>? {
        val instance = ThirdPartyTermsApi.getInstance(1500L)
        // A missing body becomes "", and JSONObject("") throws, so the Single errors instead of
        // emitting a value.
        return instance?.api?.isAgreeTerm(entity)?.map {
            it.body()?.string() ?: ""
        }?.map {
            SLog.e("isAgreeTerm : $it")
            JSONObject(it)
        }?.map {
            // Stays empty unless result is "Y", data exists, agreeYn is "Y" and some account has a
            // listed tier.
            var customerUid = ""
            // getString throws when "result" is absent, which fails the Single.
            if (it.getString("result") == "Y" && it.has("data")) {
                val dataObj = it.getJSONObject("data")
                val agreeYn = dataObj.getString("agreeYn")
                if (agreeYn == "Y") {
                    val accountInfoArray = dataObj.getJSONArray("accountInfos")
                    val len = accountInfoArray.length()
                    // An empty accountInfos array runs no iterations and leaves the uid empty.
                    for (i in 0..len - 1) {
                        val tempObj = accountInfoArray.getJSONObject(i)
                        val tierCode = tempObj.getString("tierCode")
                        // the first account with a supported tier supplies the customer uid
                        when (tierCode) {
                            "ST_TEST", "SWEET_TRACKER", "HANGLOO" -> {
                                customerUid =  tempObj.getString("customerUid")
                                break
                            }
                        }
                    }
                }
            }
            customerUid
        }
    }

    override fun isHangrooCustomer(entity: IsTermEntity): Single<Boolean>? {
        val instance = ThirdPartyTermsApi.getInstance(1500L)
        return instance?.api?.isHangrooCustomer(entity)?.map {
            it.body()?.string() ?: ""
        }?.map {
            SLog.e("isHangrooCustomer : $it")
            JSONObject(it)
        }?.map {
            // True only when result is "Y" and data.accountUserYn is "Y"; every other response
            // gives false.
            var result = false
            if (it.getString("result") == "Y" && it.has("data")) {
                val dataObj = it.getJSONObject("data")
                result = dataObj.getString("accountUserYn") == "Y"
            }
            result
        }
    }

    override fun updateTerm(entity: UpdateTermEntity): Single<Pair<String, String>>? {
        val instance = ThirdPartyTermsApi.getInstance(30000L)
        return instance?.api?.updateTerms(entity)?.map {
            it.body()?.string() ?: ""
        }?.map {
            SLog.e("updateTerms : $it")
            JSONObject(it)
        }?.map {
            // First is the customer uid on success, second the error message on failure; for
            // example, result "N" with data.errorMsg "x" gives ("", "x").
            var agreement: Pair<String, String>
            if (it.getString("result") == "Y") {
                // The uid comes from the request entity, not the response, and null becomes "".
                agreement = Pair(entity.customerUid ?: "", "")
            } else if (it.has("data")) {
                val dataObj = it.getJSONObject("data")
                agreement = Pair("", dataObj.getString("errorMsg"))
            } else {
                agreement = Pair("", "data obj is null")
            }
            agreement
        }
    }
}
