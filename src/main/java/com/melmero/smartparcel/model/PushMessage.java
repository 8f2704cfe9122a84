/*
 * Carries the text fields of one push message as plain strings and exposes each through a getter,
 * with no setters or constructor of its own. Because every field is package-private, values get in
 * only through code in this package or through reflection. Any field never written reads back as
 * null. toString joins all eighteen fields into one quoted line for logging.
 */
package com.melmero.smartparcel.model;

public class PushMessage {


    /**
     * None of these fields has an initializer, so each starts as null and stays null unless
     * assigned; the getters pass that null straight through to callers.
     */
    String msgid;
    String msg;
    String invoice;
    String msgcode;
    String message;
    String noti;
    String takname;
    String hashkey;
    String takcode;
    String shopcode;
    String ordernum;
    String productnum;
    String productname;

    String type;

    String host;
    String room;

    String c_type;
    String c_code;

    public String getC_code() {
        return c_code;
    }

    public String getC_type() {
        return c_type;
    }

    public String getHashkey() {
        return hashkey;
    }

    public String getHost() {
        return host;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getNoti() {
        return noti;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getProductname() {
        return productname;
    }

    public String getProductnum() {
        return productnum;
    }

    public String getRoom() {
        return room;
    }

    public String getShopcode() {
        return shopcode;
    }

    public String getTakcode() {
        return takcode;
    }

    public String getTakname() {
        return takname;
    }

    public String getType() {
        return type;
    }

    /**
     * Each value is wrapped in single quotes as it stands, so a null field prints as msg='null',
     * the same text a field holding the word null would give.
     */
    @Override
    public String toString() {
        return "PushMessage{" +
                "msgid='" + msgid + '\'' +
                ", msg='" + msg + '\'' +
                ", invoice='" + invoice + '\'' +
                ", msgcode='" + msgcode + '\'' +
                ", message='" + message + '\'' +
                ", noti='" + noti + '\'' +
                ", takname='" + takname + '\'' +
                ", hashkey='" + hashkey + '\'' +
                ", takcode='" + takcode + '\'' +
                ", shopcode='" + shopcode + '\'' +
                ", ordernum='" + ordernum + '\'' +
                ", productnum='" + productnum + '\'' +
                ", productname='" + productname + '\'' +
                ", type='" + type + '\'' +
                ", host='" + host + '\'' +
                ", room='" + room + '\'' +
                ", c_type='" + c_type + '\'' +
                ", c_code='" + c_code + '\'' +
                '}';
    }
}
