/*
 * Holds the reply to a request submission as three strings (result, error name and error code),
 * set once by the constructor in that order and readable through the public fields or the getters.
 */
package com.melmero.parcelrequest.model;

public class RequestResult {
    public String result;        // 리퀘스트 전송 결과
    public String errname;       // 에러명
    public String errcode;       // 에러 코드

    public RequestResult(String result, String errname, String errcode) {
        this.result = result;
        this.errname = errname;
        this.errcode = errcode;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrname() {
        return errname;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ReqeustResult{" +
                "result='" + result + '\'' +
                ", errname='" + errname + '\'' +
                ", errcode='" + errcode + '\'' +
                '}';
    }
}
