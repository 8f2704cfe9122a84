/*
 * Pairs a presenter that supplies parcel company lists (recommended by a kind string, inbound and
 * outbound) with view and navigation roles that each only expose a Context.
 */
package com.melmero.commonlibrary.presentation.parcelselect;

import android.content.Context;

import com.melmero.commons.resolver.model.ParcelCompany;

import java.util.ArrayList;

/**
 * Parcel Company Select 화면의 Contract Class
 */

public interface SelectContract {

    interface ActivityNavigation {
        Context getContext();
    }

    interface View {
        Context getContext();
    }

    interface Presenter {
        ArrayList<ParcelCompany> getRecommendList(String kind);
        ArrayList<ParcelCompany> getInboundList();
        ArrayList<ParcelCompany> getOutboundList();
    }

}
