/*
 * Holds the fields of a push message, exposed read-only through getters and printed whole by
 * toString. The fields are package-private and the class has neither setters nor a constructor.
 * Values can therefore only be assigned by code in the gcm package or by reflection.
 */
package com.melmero.smartparcel.gcm;

public class PushMessage {
    /**
     * Every field is a String that stays null unless assigned; no getter substitutes a default.
     */
    String msgid;
    String msg;
    String invoice;
    String msgcode;
    /**
     * Kept apart from msg and htmlMessage; each has its own getter and none falls back to another
     * when null.
     */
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
    String data;
    String image;
    String htmlMessage;
    String title;
    String rsvrCode;

    /**
     * Getters return fields directly, so callers must handle null for any field that was never
     * assigned.
     */
    public String getC_code() {
        return c_code;
    }

    public String getC_type() {
        return c_type;
    }

    public String getData() {
        return data;
    }

    public String getHashkey() {
        return hashkey;
    }

    public String getHost() {
        return host;
    }

    public String getHtmlMessage() {
        return htmlMessage;
    }

    public String getImage() {
        return image;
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

    public String getRsvrCode() {
        return rsvrCode;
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

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // Lists all twenty-three fields, with rsvrCode placed before data unlike the declarations;
        // a null field prints as 'null' in quotes, the same as the literal text null.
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
                ", rsvrCode='" + rsvrCode + '\'' +
                ", data='" + data + '\'' +
                ", image='" + image + '\'' +
                ", title='" + title + '\'' +
                ", htmlMessage='" + htmlMessage + '\'' +
                '}';
    }
}
