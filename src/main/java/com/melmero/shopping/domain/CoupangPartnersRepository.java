package com.melmero.shopping.domain;

import io.reactivex.Single;

import kotlin.Pair;

public interface CoupangPartnersRepository {
    /**
     * The result uses the Pair type that updateTerm also returns.
     */
    Single<Pair<Boolean, String>> getLink(String url);
}
