/*
 * Forwards the company, OS and version to the repository unchanged and returns its Single of
 * selectable visit dates.
 */
package com.melmero.parcelrequest.domain.usecase

import com.melmero.parcelrequest.domain.ReserveRepository
import com.melmero.parcelrequest.domain.model.VisitDateModel

import io.reactivex.Single

class GetEnableVisitDateUseCase(
    private val reserveRepository: ReserveRepository
) {
    operator fun invoke(
        company: String,
        os: String,
        version: String
    ): Single<ArrayList<VisitDateModel>> = reserveRepository.getEnableVisitDate(company, os, version)
}
