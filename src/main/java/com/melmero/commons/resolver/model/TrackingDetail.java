package com.melmero.commons.resolver.model;

import java.util.Date;

/**
 * The interface Tracking detail.
 */
public interface TrackingDetail {
  /**
   * One tracking step: status code and message, remark, place, phone numbers, handler and level.
   */
  String getKind();

  /**
   * Gets st code.
   *
   * @return the st code
   */
  String getStCode();

  /**
   * Gets st code msg.
   *
   * @return the st code msg
   */
  String getStCodeMsg();

  /**
   * Gets remark.
   *
   * @return the remark
   */
  String getRemark();

  /**
   * Gets time string.
   *
   * @return the time string
   */
  String getTimeString();

  /**
   * Gets time.
   *
   * @return the time
   */
  Date getTime();

  /**
   * Time is held twice, as text and as Date. The two pairs of accessors are independent in this
   * contract.
   */
  String getTelno2();

  String getTelno();

  String getManPic();

  String getManName();

  String getWhere();

  /**
   * Boxed, so it may be null.
   */
  Integer getLevel();

  void setStCode(String code);

  void setStCodeMsg(String msg);

  void setRemark(String remark);

  void setTimeString(String time);

  void setTime(Date time);

  void setTelno2(String telno2);

  void setTelno(String telno);

  void setLevel(Integer level);

  void setManPic(String manPic);

  void setManName(String manName);

  void setKind(String kind);

  void setWhere(String where);
}
