/*
 * Pairs a ParcelCompany with an Integer offset for Gson; the no-argument constructor lets Gson
 * build it, leaving both fields null until set.
 */
package com.melmero.commons.resolver.model;

import com.google.gson.annotations.Expose;

public class MiningCompany {
  @Expose
  private Integer offset;
  @Expose
  private ParcelCompany parcel;

  public MiningCompany() {
  }

  public MiningCompany(final ParcelCompany parcelCompany, final Integer offset) {
    this.parcel = parcelCompany;
    this.offset = offset;
  }

  public Integer getOffset() {
    return (offset);
  }

  public ParcelCompany getParcel() {
    return (parcel);
  }

  public void setOffset(Integer offset) {
    this.offset = offset;
  }

  public void setParcel(ParcelCompany parcel) {
    this.parcel = parcel;
  }

  @Override
  public String toString() {
    return "MiningCompany{" +
      "parcel=" + parcel +
      ", offset=" + offset +
      '}';
  }
}
