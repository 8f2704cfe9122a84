/*
 * Holds one search reply as six strings: the result, an error name and code, a message, the
 * carrier's current progress status and the desired pickup date. Nothing is parsed or checked, and
 * the public fields can be read directly as well as through the getters.
 */
package com.melmero.parcelrequest.model;

public class RequestSearchResult {

    public String result;              // 요청 응답

    public String errname;             // errname

    public String errcode;             // errcode

    public String data;                // msg

    public String status;              // 현재 택배사의 진행상태 값

    public String regdate;             // 수거희망일


    /**
     * Parameters run in field order: result, errname, errcode, data, status, regdate.
     */
    public RequestSearchResult(String result, String errname, String errcode, String data, String status, String regdate) {
        this.result = result;
        this.errname = errname;
        this.errcode = errcode;
        this.data = data;
        this.status = status;
        this.regdate = regdate;
    }

    public String getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrname() {
        return errname;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "RequestSearchResult{" +
                "result='" + result + '\'' +
                ", errname='" + errname + '\'' +
                ", errcode='" + errcode + '\'' +
                ", data='" + data + '\'' +
                ", status='" + status + '\'' +
                ", regdate='" + regdate + '\'' +
                '}';
    }
}
