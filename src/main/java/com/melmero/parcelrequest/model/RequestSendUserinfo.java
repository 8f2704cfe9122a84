package com.melmero.parcelrequest.model;

/**
 * One legacy reservation as sent to the reservation server; the field names are its JSON keys.
 * The first constructor is the convenience-store form, the second the courier form.
 */
public class RequestSendUserinfo {

    public String cust_ID; // 고객코드
    public String ord_NUM; // 주문번호
    public String inv_NUM; // 운송장번호
    public String device;
    public String cust_CODE;
    public String dlv_DIV; // 배송타입
    public String pic_YMD; // 픽업날짜
    public String snd_ZIP;
    public String snd_AD1;
    public String snd_AD2;
    public String snd_NAM;
    public String snd_TEL;
    public String snd_HPH;
    public String snd_ESN;
    public String rcv_ZIP;
    public String rcv_AD1;
    public String rcv_AD2;
    public String rcv_NAM;
    public String rcv_TEL;
    public String rcv_HPH;
    public String rcv_ESN;
    public String god_INF; // 물품종류
    public String snd_CNT; // 물품수량
    public String god_PRC; // 물품가격
    public String pay_GBN; // 운임구분
    public String god_NAM; // 물품명
    public String weg_INF; // 무게
    public String dlv_MSG; // 배달시요청사항
    public String box_QTY;
    public String pay_CON;
    public String box_TYP;
    public String user_ID;
    public String snd_FUL;
    public String rcv_FUL;
    public String company;
    public String deleteDate; // 삭제일자

    public RequestSendUserinfo(String cust_ID, String dlv_DIV, String ord_NUM, String pic_YMD,
                               String snd_ZIP, String snd_AD1, String snd_AD2, String snd_NAM, String snd_TEL,
                               String rcv_ZIP, String rcv_AD1, String rcv_AD2, String rcv_NAM, String rcv_TEL,
                               String god_INF, String snd_CNT, String god_PRC, String pay_GBN, String god_NAM,
                               String weg_INF, String user_ID, String snd_FUL, String rcv_FUL, String company) {
        this.cust_ID = cust_ID;
        this.dlv_DIV = dlv_DIV;
        this.ord_NUM = ord_NUM;
        this.pic_YMD = pic_YMD;
        this.snd_ZIP = snd_ZIP;
        this.snd_AD1 = snd_AD1;
        this.snd_AD2 = snd_AD2;
        this.snd_NAM = snd_NAM;
        this.snd_TEL = snd_TEL;
        this.rcv_ZIP = rcv_ZIP;
        this.rcv_AD1 = rcv_AD1;
        this.rcv_AD2 = rcv_AD2;
        this.rcv_NAM = rcv_NAM;
        this.rcv_TEL = rcv_TEL;
        this.god_INF = god_INF;
        this.snd_CNT = snd_CNT;
        this.god_PRC = god_PRC;
        this.pay_GBN = pay_GBN;
        this.god_NAM = god_NAM;
        this.weg_INF = weg_INF;
        this.user_ID = user_ID;
        this.snd_FUL = snd_FUL;
        this.rcv_FUL = rcv_FUL;
        this.company = company;
    }

    public RequestSendUserinfo(String cust_ID, String ord_NUM, String inv_NUM, String device, String cust_CODE,
                               String pic_YMD, String snd_ZIP, String snd_AD1, String snd_AD2, String snd_NAM,
                               String snd_TEL, String snd_HPH, String snd_ESN, String rcv_ZIP, String rcv_AD1,
                               String rcv_AD2, String rcv_NAM, String rcv_TEL, String rcv_HPH, String rcv_ESN,
                               String dlv_MSG, String god_NAM, String box_QTY, String pay_CON, String box_TYP,
                               String user_ID, String snd_FUL, String rcv_FUL, String company) {
        this.cust_ID = cust_ID;
        this.ord_NUM = ord_NUM;
        this.inv_NUM = inv_NUM;
        this.device = device;
        this.cust_CODE = cust_CODE;
        this.pic_YMD = pic_YMD;
        this.snd_ZIP = snd_ZIP;
        this.snd_AD1 = snd_AD1;
        this.snd_AD2 = snd_AD2;
        this.snd_NAM = snd_NAM;
        this.snd_TEL = snd_TEL;
        this.snd_HPH = snd_HPH;
        this.snd_ESN = snd_ESN;
        this.rcv_ZIP = rcv_ZIP;
        this.rcv_AD1 = rcv_AD1;
        this.rcv_AD2 = rcv_AD2;
        this.rcv_NAM = rcv_NAM;
        this.rcv_TEL = rcv_TEL;
        this.rcv_HPH = rcv_HPH;
        this.rcv_ESN = rcv_ESN;
        this.dlv_MSG = dlv_MSG;
        this.god_NAM = god_NAM;
        this.box_QTY = box_QTY;
        this.pay_CON = pay_CON;
        this.box_TYP = box_TYP;
        this.user_ID = user_ID;
        this.snd_FUL = snd_FUL;
        this.rcv_FUL = rcv_FUL;
        this.company = company;
    }

    public String getOrd_NUM() { return ord_NUM; }
    public void setOrd_NUM(String ord_NUM) { this.ord_NUM = ord_NUM; }
    public String getPic_YMD() { return pic_YMD; }
    public String getSnd_ZIP() { return snd_ZIP; }
    public String getSnd_AD1() { return snd_AD1; }
    public String getSnd_AD2() { return snd_AD2; }
    public String getSnd_NAM() { return snd_NAM; }
    public String getSnd_TEL() { return snd_TEL; }
    public String getSnd_HPH() { return snd_HPH; }
    public String getSnd_FUL() { return snd_FUL; }
    public String getRcv_ZIP() { return rcv_ZIP; }
    public String getRcv_AD1() { return rcv_AD1; }
    public String getRcv_AD2() { return rcv_AD2; }
    public String getRcv_NAM() { return rcv_NAM; }
    public String getRcv_TEL() { return rcv_TEL; }
    public String getRcv_HPH() { return rcv_HPH; }
    public String getRcv_FUL() { return rcv_FUL; }
    public String getPay_GBN() { return pay_GBN; }
    public String getGod_NAM() { return god_NAM; }
    public String getBox_QTY() { return box_QTY; }
    public String getDlv_MSG() { return dlv_MSG; }
    public String getCompany() { return company; }
}
