package com.melmero.shopping.data.hangroo;

import com.melmero.shopping.data.model.IsTermEntity;
import com.melmero.shopping.data.model.UpdateTermEntity;

import io.reactivex.Single;

import kotlin.Pair;

public interface HangrooDataSource {
    Single<Pair<String, String>> updateTerm(UpdateTermEntity updateTermEntity);

    /**
     * Returns the agreement state as a plain string, unlike updateTerm's parsed Pair.
     */
    Single<String> isAgreeTerm(IsTermEntity isTermEntity);

    Single<Boolean> isHangrooCustomer(IsTermEntity isTermEntity);

}
