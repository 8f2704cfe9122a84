/*
 * Carries the reply to a new request registration as four public strings: a result value, the
 * registered order number, and an error name and code.
 */
package com.melmero.parcelrequest.model;

public class NewRequestResult {

   public String errcode; //error 코드
   public String errname; //error 메시지
   public String ord_num; //등록된 주문번호
   public String result;

    /**
     * Arguments run result, ord_num, errname, errcode, the reverse of the field declarations, so
     * positional calls must follow this signature and not the field list.
     */
    public NewRequestResult(String result, String ord_num, String errname, String errcode) {
        this.result = result;
        this.ord_num = ord_num;
        this.errname = errname;
        this.errcode = errcode;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrname() {
        return errname;
    }

    public String getOrd_num() {
        return ord_num;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "NewRequestResult{" +
                "errcode='" + errcode + '\'' +
                ", errname='" + errname + '\'' +
                ", ord_num='" + ord_num + '\'' +
                ", result='" + result + '\'' +
                '}';
    }
}
