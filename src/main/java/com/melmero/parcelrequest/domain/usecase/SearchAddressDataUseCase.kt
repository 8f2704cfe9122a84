/*
 * Fetches one page of address search results from the repository and parses the JSON object into a
 * SearchAddressModel with Gson.
 */
package com.melmero.parcelrequest.domain.usecase

import com.google.gson.Gson
import com.melmero.parcelrequest.domain.ReserveRepository
import com.melmero.parcelrequest.domain.model.SearchAddressModel
import io.reactivex.Single
import org.json.JSONObject

class SearchAddressDataUseCase (
    private val reserveRepository: ReserveRepository
) {
    operator fun invoke(address:String, page:Int): Single<SearchAddressModel>? {
        return reserveRepository.getAddressData(address, page)
            ?.map { it: JSONObject ->
                when {
                    // A response object with no keys is not parsed; it yields a default, empty
                    // model instead.
                    it.keys().hasNext()->{
                        Gson().fromJson(it.toString(), SearchAddressModel::class.java)
                    }
                    else->{
                        SearchAddressModel()
                    }
                }
            }
    }
}
