/*
 * Purchase holds one purchase record for backup. It can be built from a JSON object, from a
 * database cursor row, or from explicit arguments, and it is passed between Android components as
 * a Parcelable. The cursor constructor reads fixed column positions. It then fills the category
 * and model fields by parsing the stored purchase JSON through setEnuriInfo. Parcel reading and
 * writing must keep the same field order. Fields are public and are also exposed through getters
 * and setters.
 */
package com.melmero.smartparcel.backup.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.smartparcel.backup.BackupCommonFunction;

import org.json.JSONObject;

public class Purchase implements Parcelable {

    /**
     * 구매회사
     */
    public String company;
    /**
     * 송장번호
     */
    public String invoice;
    /**
     * 구매처 쇼핑몰
     */
    public String shop;
    /**
     * 구매데이터를 저장한 json 객체
     */
    public String purchaseData;
    /**
     * 메모
     */
    public String memo;
    /**
     * Has no column or key of its own in the cursor path: setEnuriInfo always resets it to an
     * empty string.
     */
    public String cCode;
    /**
     * EM 제품명
     */
    public String cName;
    /**
     * EM 모델명
     */
    public String eModel;
    /**
     * 삭제여부.
     */
    public int isDelete;
    /**
     * 카테고리 및 Enuri검색 여부
     */
    public int isCategoryChk;
    /**
     * 가격 등급
     */
    public String level;
    /**
     * 사은품 정보
     */
    public String giftDetail;

    public String getDeleteDate() {
        return deleteDate;
    }

    public void setDeleteDate(String deleteDate) {
        this.deleteDate = deleteDate;
    }

    /**
     * Filled from cursor column 19, from the JSON key deleteDate, or through the setter.
     */
    public String deleteDate;

    public String getOriginJson() {
        return originJson;
    }

    public void setOriginJson(String originJson) {
        this.originJson = originJson;
    }

    /**
     * Filled only from cursor column 20, through the setter, or from a parcel; the JSON and
     * argument constructors leave it null.
     */
    public String originJson;
    /**
     * Read from cursor column 21; the JSON and argument constructors leave it at 0.
     */
    public int isModify;

    public int getIsModify() {
        return isModify;
    }

    public void setIsModify(int isModify) {
        this.isModify = isModify;
    }

    /**
     * Reads fifteen values in exactly the order writeToParcel writes them: strings, then two ints,
     * then strings, then a final int. Changing the order in only one place shifts every later
     * field on unparcelling.
     */
    protected Purchase(Parcel in) {
        company = in.readString();
        invoice = in.readString();
        shop = in.readString();
        purchaseData = in.readString();
        memo = in.readString();
        cCode = in.readString();
        cName = in.readString();
        eModel = in.readString();
        isDelete = in.readInt();
        isCategoryChk = in.readInt();
        level = in.readString();
        giftDetail = in.readString();
        deleteDate = in.readString();
        originJson = in.readString();
        isModify = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and ints, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(company);
        parcel.writeString(invoice);
        parcel.writeString(shop);
        parcel.writeString(purchaseData);
        parcel.writeString(memo);
        parcel.writeString(cCode);
        parcel.writeString(cName);
        parcel.writeString(eModel);
        parcel.writeInt(isDelete);
        parcel.writeInt(isCategoryChk);
        parcel.writeString(level);
        parcel.writeString(giftDetail);
        parcel.writeString(deleteDate);
        parcel.writeString(originJson);
        parcel.writeInt(isModify);
    }

    /**
     * Android uses this creator to rebuild Purchase objects and arrays from a Parcel.
     */
    public static final Creator<Purchase> CREATOR = new Creator<Purchase>() {
        @Override
        public Purchase createFromParcel(Parcel parcel) {
            return new Purchase(parcel);
        }

        @Override
        public Purchase[] newArray(int i) {
            return new Purchase[i];
        }
    };

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getPurchaseData() {
        return purchaseData;
    }

    public void setPurchaseData(String purchaseData) {
        this.purchaseData = purchaseData;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getcCode() {
        return cCode;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String geteModel() {
        return eModel;
    }

    public void seteModel(String eModel) {
        this.eModel = eModel;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsCategoryChk() {
        return isCategoryChk;
    }

    public void setIsCategoryChk(int isCategoryChk) {
        this.isCategoryChk = isCategoryChk;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getGiftDetail() {
        return giftDetail;
    }

    public void setGiftDetail(String giftDetail) {
        this.giftDetail = giftDetail;
    }

    /**
     * @param jsonObject
     * @brief json 데이터를 이용하여 객체
     */
    public Purchase(JSONObject jsonObject) {
        // Each JSON key matches its field name. giftDetail, originJson and isModify are not read
        // here, so they stay null or 0 on objects restored from JSON.
        this.company = BackupCommonFunction.jsonString(jsonObject, "company");
        this.invoice = BackupCommonFunction.jsonString(jsonObject, "invoice");
        this.shop = BackupCommonFunction.jsonString(jsonObject, "shop");
        this.purchaseData = BackupCommonFunction.jsonString(jsonObject, "purchaseData");
        this.memo = BackupCommonFunction.jsonString(jsonObject, "memo");
        this.cCode = BackupCommonFunction.jsonString(jsonObject, "cCode");
        this.cName = BackupCommonFunction.jsonString(jsonObject, "cName");
        this.eModel = BackupCommonFunction.jsonString(jsonObject, "eModel");

        // isDelete and isCategoryChk are read as integers through jsonInteger, while every other
        // field is read as a string.
        this.isDelete = BackupCommonFunction.jsonInteger(jsonObject, "isDelete");
        this.isCategoryChk = BackupCommonFunction.jsonInteger(jsonObject, "isCategoryChk");
        this.level = BackupCommonFunction.jsonString(jsonObject, "level");
        this.deleteDate = BackupCommonFunction.jsonString(jsonObject, "deleteDate");
    }

    /**
     * @brief 구매 데이터로 카테고리 및 모델 정보 셋팅
     */
    public void setEnuriInfo(String json) {
        // Derives category and model fields from the purchase JSON instead of storing them
        // separately. cName comes from the parsed category, eModel comes from the model number,
        // and cCode is cleared.
        PurchaseInfo info = ShoppingDiaryUtils.parsePurchaseInfo(json);
        this.cName = info.getCategory();
        this.cCode = "";
        this.eModel = info.getEmodelNo();

        // TextUtils.isEmpty treats both null and "" as empty. For example, a category of "" leaves
        // isCategoryChk unchanged, while a category of "TV" sets it to 1.
        if(!TextUtils.isEmpty(cName)) this.isCategoryChk = 1;
    }

    /**
     * Sets the eleven core fields only; giftDetail, deleteDate, originJson and isModify are left
     * null or 0.
     */
    public Purchase(String company, String invoice, String shop, String purchaseData,
                    String memo, String cCode, String cName, String eModel, int isDelete, int isCategoryChk, String level) {
        this.company = company;
        this.invoice = invoice;
        this.shop = shop;
        this.purchaseData = purchaseData;
        this.memo = memo;
        this.cCode = cCode;
        this.cName = cName;
        this.eModel = eModel;
        this.isDelete = isDelete;
        this.isCategoryChk = isCategoryChk;
        this.level = level;
    }

    /**
     * Uses positional columns, so the query's column order must match: shop 1, company 4, invoice
     * 5, purchaseData 7, memo 8, isDelete 10, deleteDate 19, originJson 20, isModify 21.
     */
    public Purchase(Cursor cursor) {
        this.company = cursor.getString(4);
        this.invoice = cursor.getString(5);
        this.shop = cursor.getString(1);
        this.purchaseData = cursor.getString(7);
        this.memo = cursor.getString(8);

        // Must run after purchaseData is assigned, because it parses that field. It replaces any
        // cName, cCode or eModel with values taken from the JSON.
        setEnuriInfo(this.purchaseData);

        this.isDelete = cursor.getInt(10);
        // level is not read from the cursor; every row built here gets the fixed value "0".
        this.level = "0";
        this.deleteDate = cursor.getString(19);
        this.originJson = cursor.getString(20);
        this.isModify = cursor.getInt(21);
    }

    @Override
    public String toString() {
        // Prints all fifteen fields, including purchaseData and originJson in full.
        return "Purchase{" +
                "company='" + company + '\'' +
                ", invoice='" + invoice + '\'' +
                ", shop='" + shop + '\'' +
                ", purchaseData='" + purchaseData + '\'' +
                ", memo='" + memo + '\'' +
                ", cCode='" + cCode + '\'' +
                ", cName='" + cName + '\'' +
                ", eModel='" + eModel + '\'' +
                ", isDelete=" + isDelete +
                ", isCategoryChk=" + isCategoryChk +
                ", level='" + level + '\'' +
                ", giftDetail='" + giftDetail + '\'' +
                ", deleteDate='" + deleteDate + '\'' +
                ", originJson='" + originJson + '\'' +
                ", isModify='" + isModify + '\'' +
                '}';
    }
}
