/*
 * Holds one shipment record (memo, carrier company, invoice, dates, status codes, shop and product
 * data) and builds it from four sources: an explicit field list, a JSON backup object, a database
 * cursor row or an Android parcel. Only the cursor path converts data. It rewrites the two
 * slash-style date columns into dash-style timestamps, and it derives deliverType and isRated from
 * the complete code instead of reading them. deliverType also depends on the isShop flag, which no
 * constructor fills, so setIsShop recomputes it after the flag changes. writeToParcel and the
 * protected parcel constructor must keep one field order, and CREATOR lets Android rebuild
 * instances from that stream.
 */
package com.melmero.smartparcel.backup.model;

import android.database.Cursor;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melmero.smartparcel.backup.BackupCommonFunction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The class shares the name Parcel with android.os.Parcel, so every use of the Android class in
 * this file is written fully qualified.
 */
public class Parcel implements Parcelable {
    public String memo;
    public String company;
    public String invoice;
    public String date;
    public String complete;
    public String level;
    public String order;
    public String shop;
    public String status;
    public String updateDate;
    public String product;
    public String productCode;
    public String deliverType;
    /**
     * On the cursor path this is 1 when complete is exactly "C" and 0 otherwise; the other paths
     * store whatever value they are given.
     */
    public int isRated;
    public String estimate;
    public int isReceive;

    /**
     * These two are package-private and are filled only by the JSON, cursor and parcel
     * constructors or by their setters; the field-list constructor leaves them at null and 0.
     */
    String pegDate;
    int isUnipass;
    /**
     * isShop is not read from JSON, a cursor or a parcel, and writeToParcel does not write it, so
     * it is false after every constructor until setIsShop is called.
     */
    public boolean isShop;
    public String deleteDate;

    /**
     * Sets only the sixteen listed fields; pegDate, isUnipass and deleteDate stay at null, 0 and
     * null, and deliverType and isRated are stored as given rather than derived.
     */
    public Parcel(String memo, String company, String invoice, String date, String complete, String level,
                  String order, String shop, String status, String updateDate, String product, String productCode,
                  String deliverType, int isRated, String estimate, int isReceive) {
        this.memo = memo;
        this.company = company;
        this.invoice = invoice;
        this.date = date;
        this.complete = complete;
        this.level = level;
        this.order = order;
        this.shop = shop;
        this.status = status;
        this.updateDate = updateDate;
        this.product = product;
        this.productCode = productCode;
        this.deliverType = deliverType;
        this.isRated = isRated;
        this.estimate = estimate;
        this.isReceive = isReceive;
    }

    /**
     * Copies each persisted field by a key equal to its field name, including pegDate, isUnipass
     * and deleteDate; unlike the cursor path, dates are kept as stored and deliverType and isRated
     * are read rather than derived.
     */
    public Parcel(JSONObject obj) {
        memo = BackupCommonFunction.jsonString(obj, "memo");
        company = BackupCommonFunction.jsonString(obj, "company");
        invoice = BackupCommonFunction.jsonString(obj, "invoice");
        date = BackupCommonFunction.jsonString(obj, "date");
        complete = BackupCommonFunction.jsonString(obj, "complete");
        level = BackupCommonFunction.jsonString(obj, "level");
        order = BackupCommonFunction.jsonString(obj, "order");
        shop = BackupCommonFunction.jsonString(obj, "shop");
        status = BackupCommonFunction.jsonString(obj, "status");
        updateDate = BackupCommonFunction.jsonString(obj, "updateDate");
        product = BackupCommonFunction.jsonString(obj, "product");
        productCode = BackupCommonFunction.jsonString(obj, "productCode");
        deliverType = BackupCommonFunction.jsonString(obj, "deliverType");
        isRated = BackupCommonFunction.jsonInteger(obj, "isRated");
        estimate = BackupCommonFunction.jsonString(obj, "estimate");
        isReceive = BackupCommonFunction.jsonInteger(obj, "isReceive");
        pegDate = BackupCommonFunction.jsonString(obj, "pegDate");
        isUnipass = BackupCommonFunction.jsonInteger(obj, "isUnipass");
        deleteDate = BackupCommonFunction.jsonString(obj, "deleteDate");
    }

    /**
     * Reads fixed column indices, so the query behind the cursor must keep this column layout;
     * columns 0, 5, 9, 14, 17, 18, 20, 22 and 24 are not read.
     */
    public Parcel(Cursor cursor) {
        memo = cursor.getString(2);                //":메모
        company = cursor.getString(3);             //":택배사
        invoice =  cursor.getString(4);            //":송장번호
        complete = cursor.getString(8);            //":배송상태
        status = cursor.getString(6);              //":배송현황
        shop = cursor.getString(10);               //":쇼핑몰
        product = cursor.getString(11);            //":상품명
        productCode = cursor.getString(13);        //":상품코드
        estimate = cursor.getString(7);            //":배송예상
        order = cursor.getString(12);              //":주문번호
        // The integer column is turned into its decimal text, so on this path level holds a number
        // string.
        level = String.valueOf(cursor.getInt(16));              //":level
        isReceive = cursor.getInt(19);             //":isReceive",
        // Both date columns pass through convertDateType, so a stored yyyy/MM/dd value becomes
        // yyyy-MM-dd with a time of 00:00:00, and an empty or null column becomes an empty string.
        date = convertDateType(cursor.getString(1));                //":날짜
        updateDate = convertDateType(cursor.getString(15));         //":업데이트날짜
        // complete is assigned above, before these two calls, which both read it. isShop is still
        // false at this point, so deliverType follows the non-shop rules until setIsShop
        // recomputes it.
        deliverType = chkDeliverType(complete);    //":배송방법
        isRated = chkRated(complete);              //":isRated

        pegDate = cursor.getString(23);            //":페그날짜
        isUnipass = cursor.getInt(21);             //":isUnipass
        deleteDate = cursor.getString(25);         //":deleteDate
    }

    /**
     * Maps the complete code to a deliverType string. When isShop is true the result is "1" for
     * any code. Otherwise "O", "R" or "RC" give "2", "T" gives "1", and null, empty or any other
     * code gives "0". For example, complete "RC" gives "2" while isShop is false and "1" after
     * setIsShop(true).
     */
    public String chkDeliverType(String delivertype) {
        if(!getIsShop()) {
            if(!TextUtils.isEmpty(delivertype)) {
                if(TextUtils.equals("O", delivertype)
                        || TextUtils.equals("R", delivertype)
                        || TextUtils.equals("RC", delivertype)
                ) {
                    return "2";
                } else if(TextUtils.equals("T", delivertype)) {
                    return "1";
                }
            }
            return "0";
        } else {
            return "1";
        }
    }

    /**
     * Returns 1 only for the exact code "C"; null, empty or any other code gives 0, so complete
     * "T" yields isRated 0.
     */
    public int chkRated(String delivertype) {
        if(!TextUtils.isEmpty(delivertype)) {
            if(TextUtils.equals("C", delivertype)) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Normalises a slash-separated date to yyyy-MM-dd HH:mm:ss, with each pattern using the
     * default locale. Null or empty input returns an empty string without any parsing.
     */
    public String convertDateType(String date) {
        String dateType = "";

        if(!TextUtils.isEmpty(date)) {

            SimpleDateFormat dateflag = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            SimpleDateFormat dateflag2 = new SimpleDateFormat("yyyy/MM/dd");
            Date date2 = null;

            try {
                // The timed pattern is tried first, as the date-only one would also take a timed
                // value and drop its time; the date-only pattern is the fallback when this throws.
                date2 = dateflag.parse(date);
            } catch (ParseException e) {
                // A failed timed parse is only logged. The date-only pattern is then tried, and a
                // value it accepts gets midnight as its time.
                e.printStackTrace();
                try {
                    date2 = dateflag2.parse(date);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
            }

            if(date2 == null) {
                try {
                    date2 = dateflag2.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The output uses dashes and a full time, which is the layout that
            // convertDateTypeToOrigin(String, String) parses.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateType = formatter.format(date2);
        }

        return dateType;
    }

    /**
     * Reverses convertDateType. The input must be in yyyy-MM-dd HH:mm:ss form and is re-formatted
     * with the caller's SimpleDateFormat pattern, so passing "yyyy/MM/dd HH:mm:ss" rebuilds the
     * slash layout the cursor held. Null or empty input returns an empty string.
     */
    public String convertDateTypeToOrigin(String date, String type) {
        String dateType = "";

        if(!TextUtils.isEmpty(date)) {
            SimpleDateFormat dateflag = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date2 = null;

            try {
                date2 = dateflag.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat formatter = new SimpleDateFormat(type);
            dateType = formatter.format(date2);
        }

        return dateType;
    }

    /**
     * Turns a dash date into yyyy/MM/dd. DateFormat.parse(String) may stop before the end of the
     * text, so a full yyyy-MM-dd HH:mm:ss value also parses here and its time is dropped. Null,
     * empty or unparseable input returns an empty string.
     */
    public String convertDateTypeToOrigin(String date) {
        if(!TextUtils.isEmpty(date)) {
            SimpleDateFormat dateflag = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date2;
            try {
                date2 = dateflag.parse(date);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                return formatter.format(date2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    public boolean getIsShop() {
        return isShop;
    }

    /**
     * deliverType depends on isShop, so it is recomputed here from the current complete. Set
     * complete first, because setComplete by itself leaves deliverType and isRated unchanged.
     */
    public void setIsShop(boolean isShop) {
        this.isShop = isShop;
        setDeliverType(chkDeliverType(getComplete()));
    }

    public int getIsUnipass() {
        return isUnipass;
    }

    public void setIsUnipass(int isUnipass) {
        this.isUnipass = isUnipass;
    }

    public String getPegDate() {
        return pegDate;
    }

    public void setPegDate(String pegDate) {
        this.pegDate = pegDate;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    public void setDeleteDate(String deleteDate) {
        this.deleteDate = deleteDate;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or moving a field in
     * only one of the two methods shifts every later value. isShop is not in the stream and comes
     * back false.
     */
    protected Parcel(android.os.Parcel in) {
        memo = in.readString();
        company = in.readString();
        invoice = in.readString();
        date = in.readString();
        complete = in.readString();
        level = in.readString();
        order = in.readString();
        shop = in.readString();
        status = in.readString();
        updateDate = in.readString();
        product = in.readString();
        productCode = in.readString();
        deliverType = in.readString();
        isRated = in.readInt();
        estimate = in.readString();
        isReceive = in.readInt();

        pegDate = in.readString();
        isUnipass = in.readInt();
        deleteDate = in.readString();
    }

    /**
     * Ints sit at fixed places among the strings: isRated and isReceive come after deliverType and
     * estimate, and isUnipass sits between pegDate and deleteDate. The parcel constructor mirrors
     * this sequence.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(memo);
        dest.writeString(company);
        dest.writeString(invoice);
        dest.writeString(date);
        dest.writeString(complete);
        dest.writeString(level);
        dest.writeString(order);
        dest.writeString(shop);
        dest.writeString(status);
        dest.writeString(updateDate);
        dest.writeString(product);
        dest.writeString(productCode);
        dest.writeString(deliverType);
        dest.writeInt(isRated);
        dest.writeString(estimate);
        dest.writeInt(isReceive);

        dest.writeString(pegDate);
        dest.writeInt(isUnipass);
        dest.writeString(deleteDate);
    }

    /**
     * Only strings and ints are written and no file descriptors, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCompany() {
        return company;
    }

    public String getComplete() {
        return complete;
    }

    public String getDate() {
        return date;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public String getEstimate() {
        return estimate;
    }

    public String getInvoice() {
        return invoice;
    }

    public int getIsRated() {
        return isRated;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public String getLevel() {
        return level;
    }

    public String getMemo() {
        return memo;
    }

    public String getOrder() {
        return order;
    }

    public String getProduct() {
        return product;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getShop() {
        return shop;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    public void setEstimate(String estimate) {
        this.estimate = estimate;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setIsRated(int isRated) {
        this.isRated = isRated;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Android rebuilds instances through this CREATOR, which calls the protected parcel
     * constructor; ParcelParent's readParcelable call finds it through the class loader it passes.
     */
    public static final Creator<Parcel> CREATOR = new Creator<Parcel>() {
        @Override
        public Parcel createFromParcel(android.os.Parcel in) {
            return new Parcel(in);
        }

        @Override
        public Parcel[] newArray(int size) {
            return new Parcel[size];
        }
    };

    /**
     * Prints the sixteen fields of the field-list constructor plus deleteDate; deleteDate and the
     * two ints are printed without quotes.
     */
    @Override
    public String toString() {
        return "Parcel{" +
                "memo='" + memo + '\'' +
                ", company='" + company + '\'' +
                ", invoice='" + invoice + '\'' +
                ", date='" + date + '\'' +
                ", complete='" + complete + '\'' +
                ", level='" + level + '\'' +
                ", order='" + order + '\'' +
                ", shop='" + shop + '\'' +
                ", status='" + status + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", product='" + product + '\'' +
                ", productCode='" + productCode + '\'' +
                ", deliverType='" + deliverType + '\'' +
                ", isRated=" + isRated +
                ", estimate='" + estimate + '\'' +
                ", isReceive=" + isReceive +
                ", deleteDate=" + deleteDate +
                '}';
    }
}
