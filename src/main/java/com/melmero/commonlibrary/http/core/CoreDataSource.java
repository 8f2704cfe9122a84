/*
 * Declares synchronous lookups over parcel companies: by code, as a full list, name-to-code, names
 * only, and user agent.
 */
package com.melmero.commonlibrary.http.core;

import com.melmero.commons.resolver.model.ParcelCompany;

import java.util.ArrayList;

public interface CoreDataSource {

    ParcelCompany getParcel(String code);

    ArrayList<ParcelCompany> getParcelCompanyList();

    String getParcelCode(String name);

    String getUserAgent(String packageName);

    ArrayList<String> getParcelNames();
}
