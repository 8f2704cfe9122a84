/*
 * Assigns each property name a unique int id. The ids run without gaps from 0 to 65, and the names
 * are in ASCII order, with _all first because '_' sorts before lowercase letters. Each id is a
 * compile-time constant, so Java copies its value into any class that reads it. Changing an id
 * therefore only reaches other classes once they are recompiled.
 */
package com.melmero.parcelrequest;

/**
 * Holds only constants. No instance state is read or written, so the class is never needed as an
 * object.
 */
public class BR {
  /**
   * Zero is taken by _all, so the named entries start at 1 and end at viewType = 65. An added name
   * in its sorted place would renumber every name after it.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int addedZZim = 2;

  public static final int authDate = 3;

  public static final int authShopList = 4;

  public static final int authShopNumber = 5;

  public static final int bottomSlideAnim = 6;

  public static final int btnType = 7;

  public static final int company = 8;

  public static final int completedAuth = 9;

  public static final int completedReg = 10;

  public static final int confirm = 11;

  public static final int count = 12;

  public static final int ctl = 13;

  public static final int currentMonthSpnDate = 14;

  public static final int data = 15;

  public static final int detailBackgroundAnim = 16;

  public static final int dialog_title = 17;

  public static final int emoney = 18;

  public static final int enableSmart = 19;

  public static final int enuriId = 20;

  public static final int existMemo = 21;

  public static final int firstSpnDate = 22;

  public static final int hideLoading = 23;

  public static final int inappField = 24;

  public static final int inputType = 25;

  public static final int invoice = 26;

  public static final int isBundleList = 27;

  public static final int isCountShow = 28;

  public static final int isEmpty = 29;

  public static final int isEmptyView = 30;

  public static final int isEmptyViewType = 31;

  public static final int isFailedDecision = 32;

  /**
   * Holds only an id number, not the on/off flag. The boolean of the same name is the separate
   * static field RequestManager.isHanjin.
   */
  public static final int isHanjin = 33;

  public static final int isOldVersion = 34;

  public static final int isPurchaseCheck = 35;

  public static final int isSecurity = 36;

  public static final int isShow = 37;

  public static final int item = 38;

  public static final int levelCrawling = 39;

  public static final int lottieLoading = 40;

  public static final int nowTab = 41;

  public static final int phoneNumber = 42;

  public static final int purchaseInfoNumber = 43;

  public static final int recentUserTitle = 44;

  public static final int recipient = 45;

  public static final int regDate = 46;

  public static final int searchName = 47;

  public static final int secondSpnDate = 48;

  public static final int selectedDate = 49;

  public static final int showLoading = 50;

  public static final int showNotiView = 51;

  public static final int step = 52;

  public static final int subTitle = 53;

  public static final int supportShopList = 54;

  public static final int title = 55;

  public static final int trackingInfo = 56;

  public static final int trackingItemLayout = 57;

  public static final int trackingItemMemo = 58;

  public static final int type = 59;

  public static final int useAlarmDescription = 60;

  public static final int useNotiReceiverDescrption = 61;

  public static final int userGB = 62;

  public static final int userState = 63;

  public static final int userleave = 64;

  public static final int viewType = 65;
}
