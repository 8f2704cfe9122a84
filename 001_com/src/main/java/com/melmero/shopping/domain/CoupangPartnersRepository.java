package com.melmero.shopping.domain;

import io.reactivex.Single;

import response.AgreementResponse;

public interface CoupangPartnersRepository {
    /**
     * The result uses the AgreementResponse type that updateTerm also returns.
     */
    Single<AgreementResponse> getLink(String url);
}
