/*
 * Parses the request description for a web lookup from two JSON strings. The constructor reads
 * each string with Gson into an untyped map. The optional info string fills an Info with invoice,
 * sender, receiver, address and item, and the query string supplies main, an integer start and a
 * Detail with where, telno, telno2, kind, time and date. Info and Detail are inner classes, so
 * each instance belongs to an enclosing Query; Rule builds a Query for every WEB rule.
 */
package com.melmero.commons.resolver.model;

import com.google.gson.Gson;

import java.util.Map;

@SuppressWarnings("unused")
public class Query {
  /**
   * Stays null when infoString is null or parses to no map.
   */
  private Info info;
  private int start;
  private String main;
  private Detail detail;

  public Query() {
  }

  @SuppressWarnings({"unused", "unchecked"})
  public Query(final String infoString, final String queryString) {
    final Gson gson = new Gson();

    if (infoString != null) {
      final Map<String, Object> infoMap = (Map<String, Object>) gson.fromJson(infoString, Map.class);

      if (infoMap != null)
        info = new Info(infoMap);

    }

    final Map<String, Object> dataMap = (Map<String, Object>) gson.fromJson(queryString, Map.class);

    if (dataMap != null) {
      main = (String) dataMap.get("main");
      // A missing start reaches Integer.parseInt as null and throws NumberFormatException.
      start = Integer.parseInt((String)dataMap.get("start"));
      // detail must be a JSON object whose values are strings. A missing detail makes the Detail
      // constructor throw NullPointerException, and a numeric value throws ClassCastException when
      // it is assigned to its String field.
      detail = new Detail((Map<String, String>) dataMap.get("detail"));
    }
  }

  public Detail getDetail() {
    return (detail);
  }

  /**
   * Not static, so creating one outside Query needs an existing instance, as in query.new
   * Detail().
   */
  public class Detail {
    private String date;
    private String kind;
    private String telno;
    private String telno2;
    private String time;
    private String where;

    public Detail() {
    }

    public Detail(Map<String, String> map) {
      this.where = map.get("where");
      this.telno = map.get("telno");
      this.telno2 = map.get("telno2");
      this.kind = map.get("kind");
      this.time = map.get("time");
      this.date = map.get("date");
    }

    @SuppressWarnings("unused")
    public String getDate() {
      return (date);
    }

    public String getKind() {
      return (kind);
    }

    public String getTelno() {
      return (telno);
    }

    public String getTelno2() {
      return (telno2);
    }

    public String getTime() {
      return time;
    }

    public String getWhere() {
      return (where);
    }

    public void setDate(String date) {
      this.date = date;
    }

    public void setKind(String kind) {
      this.kind = kind;
    }

    public void setTelno(String telno) {
      this.telno = telno;
    }

    public void setTelno2(String telno2) {
      this.telno2 = telno2;
    }

    public void setTime(String time) {
      this.time = time;
    }

    public void setWhere(String where) {
      this.where = where;
    }

    @Override
    public String toString() {
      return "Detail{" +
        "date='" + date + '\'' +
        ", time='" + time + '\'' +
        ", where='" + where + '\'' +
        ", telno='" + telno + '\'' +
        ", telno2='" + telno2 + '\'' +
        ", kind='" + kind + '\'' +
        '}';
    }
  }

  public Info getInfo() {
    return (info);
  }

  @SuppressWarnings("WeakerAccess")
  public class Info {
    private String address;
    private String estimate;
    private String invoice;
    private String item;
    private String receiver;
    private String recipient;
    private String sender;

    /**
     * Both constructors are private, so code outside Query cannot create an Info; it can only get
     * one from getInfo on a parsed Query.
     */
    private Info() {
    }

    /**
     * estimate and recipient are not read from the map; they stay null until their setters run.
     */
    private Info(final Map<String, Object> infoMap) {
      invoice = (String) infoMap.get("invoice");
      sender = (String) infoMap.get("sender");
      receiver = (String) infoMap.get("receiver");
      address = (String) infoMap.get("address");
      item = (String) infoMap.get("item");
    }

    public String getAddress() {
      return (address);
    }

    public String getEstimate() {
      return (estimate);
    }

    public String getInvoice() {
      return (invoice);
    }

    public String getItem() {
      return (item);
    }

    public String getReceiver() {
      return (receiver);
    }

    public String getRecipient() {
      return (recipient);
    }

    public String getSender() {
      return (sender);
    }

    public void setAddress(String address) {
      this.address = address;
    }

    public void setEstimate(String estimate) {
      this.estimate = estimate;
    }

    public void setInvoice(String invoice) {
      this.invoice = invoice;
    }

    public void setItem(String item) {
      this.item = item;
    }

    public void setReceiver(String receiver) {
      this.receiver = receiver;
    }

    public void setRecipient(String recipient) {
      this.recipient = recipient;
    }

    public void setSender(String sender) {
      this.sender = sender;
    }

    @Override
    public String toString() {
      return "Info{" +
        "invoice='" + invoice + '\'' +
        ", sender='" + sender + '\'' +
        ", receiver='" + receiver + '\'' +
        ", address='" + address + '\'' +
        ", item='" + item + '\'' +
        ", estimate='" + estimate + '\'' +
        ", recipient='" + recipient + '\'' +
        '}';
    }
  }

  public int getStart() {
    return (start);
  }

  public String getMain() {
    return (main);
  }

  public void setDetail(Detail detail) {
    this.detail = detail;
  }

  public void setInfo(Info info) {
    this.info = info;
  }

  public void setMain(String main) {
    this.main = main;
  }

  public void setStart(int start) {
    this.start = start;
  }

  @Override
  public String toString() {
    // info is printed through Info.toString and wrapped in quotes.
    return "Query{" +
      "info='" + info + '\'' +
      ", start=" + start +
      ", main='" + main + '\'' +
      ", detail=" + detail +
      '}';
  }
}
