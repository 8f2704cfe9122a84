/*
 * Loads the parcel-company list once, at construction, from the shared CoreDataRepository
 * instance. Each method then builds a fresh Funnel over that same captured list and passes it the
 * SMS body.
 */
package com.melmero.smartparcel.resolver;

import android.content.Context;

import com.melmero.commonlibrary.http.CoreDataRepository;
import com.melmero.commons.resolver.model.FunneledData;
import com.melmero.commons.resolver.model.ParcelCompany;
import com.melmero.commons.resolver.model.RefineMemo;

import java.util.ArrayList;

public class FunnelWrapper {
    private ArrayList<ParcelCompany> mParcelCompanies;

    public FunnelWrapper(Context context) {
        this.mParcelCompanies = CoreDataRepository.Companion.getInstance().getParcelCompanies(context);
    }

    public RefineMemo getParcelMemo(String smsBody) {
        return new Funnel(this.mParcelCompanies).getParcelMemo(smsBody);
    }

    public FunneledData getSmsParsing(String smsBody) {
        return new Funnel(this.mParcelCompanies).getSmsParsing(smsBody);
    }
}
