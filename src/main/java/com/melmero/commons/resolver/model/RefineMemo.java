/*
 * Holds a memo and a purchase string for Gson. Both carry @Expose, and the empty constructor lets
 * Gson create instances before filling the fields.
 */
package com.melmero.commons.resolver.model;

import com.google.gson.annotations.Expose;

public class RefineMemo {
  @Expose
  private String memo;
  @Expose
  private String purchase;

  @SuppressWarnings("unused")
  public RefineMemo() {
  }

  /**
   * Sets both values at once, with no checks, so either may be null.
   */
  public RefineMemo(final String memo, final String purchase) {
    this.memo = memo;
    this.purchase = purchase;
  }

  public String getMemo() {
    return (memo);
  }

  public String getPurchase() {
    return (purchase);
  }

  public void setMemo(String memo) {
    this.memo = memo;
  }

  public void setPurchase(String purchase) {
    this.purchase = purchase;
  }

  @Override
  public String toString() {
    return "RefineMemo{" +
      "memo='" + memo + '\'' +
      ", purchase='" + purchase + '\'' +
      '}';
  }
}
