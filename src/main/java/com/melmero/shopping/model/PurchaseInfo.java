/*
 * Holds one purchase record as plain fields with getters and setters, and passes it between
 * Android components as a Parcelable. The record covers the shop, the order, the product, the
 * price, the delivery company and invoice, coupons, the seller, payment, a memo and a set of state
 * flags. writeToParcel and readFromParcel walk the fields in one fixed sequence. In that sequence
 * booleans go as 1/0 ints, the coupons go as a typed list of CouponInfo, and trackingStatus goes
 * as a string made and parsed by ShoppingDiaryUtils. CREATOR rebuilds an instance through the
 * Parcel constructor, while the other constructors fill growing subsets of fields and leave the
 * rest at Java defaults (null, false, 0).
 */
package com.melmero.shopping.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melmero.commons.shopping.model.TrackingLastState;
import com.melmero.shopping.commons.ShoppingDiaryUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseInfo implements Parcelable {
    /**
     * Store name, kept apart from shopName; both are stored and parcelled as separate strings.
     */
    String shop; // 가게 이름
    String shopName;
    /**
     * Numeric record key; it is the first value in the parcel, but no constructor sets it, so it
     * stays 0 until setIdx is called or a parcel supplies it.
     */
    long idx;
    String purchaseDate;
    String orderNo;
    String category;
    String item;
    String status;
    /**
     * Count and price are kept as text exactly as supplied; nothing in this class parses or checks
     * them as numbers.
     */
    String numberOfProduct;
    String price;
    String packNo;
    String companyName;
    String company;
    String invoice;

    String productImg;
    String orderOption;
    String itemDetail;
    String orderDetail;
    String productNum;
    String emodelNo;
    boolean isCoupon;
    /**
     * Null after the no-arg and short constructors; a copy rebuilt from a parcel always holds a
     * list object, which may be empty.
     */
    List<CouponInfo> couponInfos;
    String seller; // 판매자 이름
    String payMethod;
    String memo;
    /**
     * Crosses the parcel as a string and is turned back into an object on read.
     */
    TrackingLastState trackingStatus;
    boolean isNew;
    boolean isChecked;
    boolean isComplete;
    boolean isCancel;
    boolean isNonTracking;
    /**
     * Not written to or read from the parcel, so a copy rebuilt from a parcel has it false
     * whatever the source held.
     */
    boolean isDirectTracking;
    String expireDate;
    String brand;
    boolean isGift;
    boolean isAddGoods;
    boolean isUnipass;
    String shopLoginId;
    String reviewTag;
    String addPrdNo;
    String buyDecisionTag;
    /**
     * Set only through setDoChangedComplete; no constructor takes it and the parcel does not carry
     * it, so it resets to false when parcelled.
     */
    boolean doChangedComplete;
    /**
     * setDeleteDate turns null into an empty string, but the six-argument constructor and
     * readFromParcel assign directly, so null can still appear here.
     */
    String deleteDate;
    /**
     * Written last and read last in the parcel; any new field must go in the same spot on both
     * sides.
     */
    boolean isAiCategory;



    public String getAddPrdNo() {
        return addPrdNo;
    }

    public void setAddPrdNo(String addPrdNo) {
        this.addPrdNo = addPrdNo;
    }

    public String getReviewTag() {
        return reviewTag;
    }

    public void setReviewTag(String reviewTag) {
        this.reviewTag = reviewTag;
    }

    public String getBuyDecisionTag() {
        return buyDecisionTag;
    }

    public void setBuyDecisionTag(String buyDecisionTag) {
        this.buyDecisionTag = buyDecisionTag;
    }

    public long getIdx() {
        return idx;
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }

    public String getShopLoginId() {
        return shopLoginId;
    }

    public void setShopLoginId(String shopLoginId) {
        this.shopLoginId = shopLoginId;
    }

    public void setUnipass(boolean unipass) {
        isUnipass = unipass;
    }

    public boolean isUnipass() {
        return isUnipass;
    }

    public boolean isAddGoods() {
        return isAddGoods;
    }

    public void setAddGoods(boolean addGoods) {
        isAddGoods = addGoods;
    }

    public boolean isGift() {
        return isGift;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * Takes an int flag: 1 sets true, 0 sets false, and any other value leaves the current isGift
     * unchanged, e.g. setIsGift(2) after setIsGift(1) keeps true.
     */
    public void setIsGift(int isGift) {
        if (isGift == 1) {
            this.isGift = true;
        } else if(isGift == 0){
            this.isGift = false;
        }
    }

    public void setDoChangedComplete(boolean doChangedComplete) {
        this.doChangedComplete = doChangedComplete;
    }

    public boolean getDoChangedComplete(){
        return doChangedComplete;
    }

    /**
     * Normalises null to "" so callers can compare or print deleteDate without a null check, but
     * only when the value comes through this setter.
     */
    public void setDeleteDate(String deleteDate) {
        if (deleteDate == null) {
            this.deleteDate = "";
        } else {
            this.deleteDate = deleteDate;
        }
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    public boolean isDirectTracking() {
        return isDirectTracking;
    }

    public void setDirectTracking(boolean directTracking) {
        isDirectTracking = directTracking;
    }

    public boolean isNonTracking() {
        return isNonTracking;
    }

    public void setNonTracking(boolean nonTracking) {
        isNonTracking = nonTracking;
    }

    /**
     * Entry point used by CREATOR; all the work is in readFromParcel.
     */
    public PurchaseInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Parcel values carry no names, so each read takes the next value by position and must match
     * writeToParcel one for one. If a field is added or moved on only one side, every later value
     * shifts: a string gets read where an int is expected, and the flags come out wrong.
     */
    private void readFromParcel(Parcel in) {
        idx = in.readLong();
        shop = in.readString();
        shopName = in.readString();
        purchaseDate = in.readString();
        orderNo = in.readString();
        category = in.readString();
        item = in.readString();
        status = in.readString();
        numberOfProduct = in.readString();
        price = in.readString();
        packNo = in.readString();
        companyName = in.readString();
        company = in.readString();
        invoice = in.readString();
        productImg = in.readString();
        orderOption = in.readString();
        itemDetail = in.readString();
        orderDetail = in.readString();
        productNum = in.readString();
        emodelNo = in.readString();
        reviewTag = in.readString();
        buyDecisionTag = in.readString();
        addPrdNo = in.readString();
        // Booleans come back as ints; exactly 1 means true and any other value means false,
        // matching the 1/0 written in writeToParcel.
        isCoupon = in.readInt() == 1;
        // readTypedList fills the list it is given rather than returning one, so a fresh list must
        // be in place first. getCouponInfos returns that same object, so the entries land in this
        // field.
        couponInfos = new ArrayList<>();
        in.readTypedList(getCouponInfos(), CouponInfo.CREATOR);
        seller = in.readString();
        payMethod = in.readString();
        memo = in.readString();
        // Reverses the trackingLastStateToJson call in writeToParcel; the two helpers must stay
        // paired for the round trip to keep the state.
        trackingStatus = ShoppingDiaryUtils.parseTrackingLastState(in.readString());
        isChecked = in.readInt() == 1;
        isNew = in.readInt() == 1;
        isComplete = in.readInt() == 1;
        isCancel = in.readInt() == 1;
        isNonTracking = in.readInt() == 1;
        expireDate = in.readString();
        brand = in.readString();
        isGift = in.readInt() == 1;
        isAddGoods = in.readInt() == 1;
        isUnipass = in.readInt() == 1;
        shopLoginId = in.readString();
        deleteDate = in.readString();
        // Reading stops here; isDirectTracking and doChangedComplete are not part of the stream
        // and keep their default false.
        isAiCategory = in.readInt() == 1;

    }

    /**
     * Leaves every field at its default, including a null couponInfos, so callers fill it through
     * setters.
     */
    public PurchaseInfo() {

    }

    /**
     * Sets just the shop, date, order number and item; all other fields, including couponInfos,
     * stay null or false.
     */
    public PurchaseInfo(String shop, String shopName, String purchaseDate, String orderNo, String item) {
        this.shop = shop;
        this.shopName = shopName;
        this.purchaseDate = purchaseDate;
        this.orderNo = orderNo;
        this.item = item;
    }

    /**
     * Assigns deleteDate directly instead of going through setDeleteDate, so a null argument stays
     * null here.
     */
    public PurchaseInfo(String shop, String shopName, String purchaseDate, String orderNo, String item,
                        String deleteDate) {
        this.shop = shop;
        this.shopName = shopName;
        this.purchaseDate = purchaseDate;
        this.orderNo = orderNo;
        this.item = item;
        this.deleteDate = deleteDate;
    }

    /**
     * Stores the caller's coupon list object itself, so later changes the caller makes to that
     * list show in this record. It sets neither reviewTag, buyDecisionTag nor addPrdNo.
     */
    public PurchaseInfo(String shop, String shopName, String purchaseDate, String orderNo, String category,
                        String item, String status, String numberOfProduct, String price,
                        String packNo, String companyName, String company, String invoice, String productImg,
                        String orderOption, String itemDetail, String orderDetail,
                        String productNum, boolean isCoupon, List<CouponInfo> couponInfos, String seller, String payMethod,
                        TrackingLastState trackingStatus, boolean isChecked, boolean isNew, boolean isComplete, boolean isCancel, boolean isNonTracking, boolean isDirectTracking, String emodelNo
    ) {
        this.shop = shop;
        this.shopName = shopName;
        this.purchaseDate = purchaseDate;
        this.orderNo = orderNo;
        this.category = category;
        this.item = item;
        this.status = status;
        this.numberOfProduct = numberOfProduct;
        this.price = price;
        this.packNo = packNo;
        this.companyName = companyName;
        this.company = company;
        this.invoice = invoice;
        this.productImg = productImg;
        this.orderOption = orderOption;
        this.itemDetail = itemDetail;
        this.orderDetail = orderDetail;
        this.productNum = productNum;
        this.isCoupon = isCoupon;
        this.couponInfos = couponInfos;
        this.seller = seller;
        this.payMethod = payMethod;
        this.trackingStatus = trackingStatus;
        this.isChecked = isChecked;
        this.isNew = isNew;
        this.isComplete = isComplete;
        this.isCancel = isCancel;
        this.isNonTracking = isNonTracking;
        this.isDirectTracking = isDirectTracking;
        this.emodelNo = emodelNo;
    }

    /**
     * Same as the constructor before it, plus reviewTag and buyDecisionTag; addPrdNo, idx, memo,
     * brand and the gift, goods and unipass flags still stay at defaults.
     */
    public PurchaseInfo(
            String shop,
            String shopName,
            String purchaseDate,
            String orderNo,
            String category,
            String item,
            String status,
            String numberOfProduct,
            String price,
            String packNo,
            String companyName,
            String company,
            String invoice,
            String productImg,
            String orderOption,
            String itemDetail,
            String orderDetail,
            String productNum,
            boolean isCoupon,
            List<CouponInfo> couponInfos,
            String seller,
            String payMethod,
            TrackingLastState trackingStatus,
            boolean isChecked,
            boolean isNew,
            boolean isComplete,
            boolean isCancel,
            boolean isNonTracking,
            boolean isDirectTracking,
            String emodelNo,
            String reviewTag,
            String buyDecisionTag
            ) {
        this.shop = shop;
        this.shopName = shopName;
        this.purchaseDate = purchaseDate;
        this.orderNo = orderNo;
        this.category = category;
        this.item = item;
        this.status = status;
        this.numberOfProduct = numberOfProduct;
        this.price = price;
        this.packNo = packNo;
        this.companyName = companyName;
        this.company = company;
        this.invoice = invoice;
        this.productImg = productImg;
        this.orderOption = orderOption;
        this.itemDetail = itemDetail;
        this.orderDetail = orderDetail;
        this.productNum = productNum;
        this.isCoupon = isCoupon;
        this.couponInfos = couponInfos;
        this.seller = seller;
        this.payMethod = payMethod;
        this.trackingStatus = trackingStatus;
        this.isChecked = isChecked;
        this.isNew = isNew;
        this.isComplete = isComplete;
        this.isCancel = isCancel;
        this.isNonTracking = isNonTracking;
        this.isDirectTracking = isDirectTracking;
        this.emodelNo = emodelNo;
        this.reviewTag = reviewTag;
        this.buyDecisionTag = buyDecisionTag;
    }

    /**
     * Widest constructor: the previous one plus addPrdNo. idx, memo, expireDate, brand,
     * shopLoginId, deleteDate and the gift, add-goods, unipass and AI-category flags are still
     * left for setters.
     */
    public PurchaseInfo(String shop, String shopName, String purchaseDate, String orderNo, String category,
                        String item, String status, String numberOfProduct, String price,
                        String packNo, String companyName, String company, String invoice, String productImg,
                        String orderOption, String itemDetail, String orderDetail,
                        String productNum, boolean isCoupon, List<CouponInfo> couponInfos, String seller, String payMethod,
                        TrackingLastState trackingStatus, boolean isChecked, boolean isNew, boolean isComplete, boolean isCancel, boolean isNonTracking, boolean isDirectTracking, String emodelNo,
                        String reviewTag, String buyDecisionTag, String addPrdNo
    ) {
        this.shop = shop;
        this.shopName = shopName;
        this.purchaseDate = purchaseDate;
        this.orderNo = orderNo;
        this.category = category;
        this.item = item;
        this.status = status;
        this.numberOfProduct = numberOfProduct;
        this.price = price;
        this.packNo = packNo;
        this.companyName = companyName;
        this.company = company;
        this.invoice = invoice;
        this.productImg = productImg;
        this.orderOption = orderOption;
        this.itemDetail = itemDetail;
        this.orderDetail = orderDetail;
        this.productNum = productNum;
        this.isCoupon = isCoupon;
        this.couponInfos = couponInfos;
        this.seller = seller;
        this.payMethod = payMethod;
        this.trackingStatus = trackingStatus;
        this.isChecked = isChecked;
        this.isNew = isNew;
        this.isComplete = isComplete;
        this.isCancel = isCancel;
        this.isNonTracking = isNonTracking;
        this.isDirectTracking = isDirectTracking;
        this.emodelNo = emodelNo;
        this.reviewTag = reviewTag;
        this.buyDecisionTag = buyDecisionTag;
        this.addPrdNo = addPrdNo;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNumberOfProduct() {
        return numberOfProduct;
    }

    public void setNumberOfProduct(String numberOfProduct) {
        this.numberOfProduct = numberOfProduct;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPackNo() {
        return packNo;
    }

    public void setPackNo(String packNo) {
        this.packNo = packNo;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getOrderOption() {
        return orderOption;
    }

    public void setOrderOption(String orderOption) {
        this.orderOption = orderOption;
    }

    public String getItemDetail() {
        return itemDetail;
    }

    public void setItemDetail(String itemDetail) {
        this.itemDetail = itemDetail;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }


    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    public boolean isCoupon() {
        return isCoupon;
    }

    /**
     * Returns the stored list itself, not a copy; readFromParcel relies on this to fill the list
     * it just created.
     */
    public List<CouponInfo> getCouponInfos() {
        return couponInfos;
    }

    public void setCouponInfos(List<CouponInfo> couponInfos) {
        this.couponInfos = couponInfos;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public TrackingLastState getTrackingStatus() {
        return trackingStatus;
    }

    public void setTrackingStatus(TrackingLastState trackingStatus) {
        this.trackingStatus = trackingStatus;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Android looks up this static CREATOR field to rebuild parcelled instances. newArray returns
     * an array of nulls of the requested size.
     */
    public static final Creator<PurchaseInfo> CREATOR = new Creator<PurchaseInfo>() {
        @Override
        public PurchaseInfo createFromParcel(Parcel in) {
            return new PurchaseInfo(in);
        }

        @Override
        public PurchaseInfo[] newArray(int size) {
            return new PurchaseInfo[size];
        }
    };

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the exact order readFromParcel reads; a change here must be mirrored there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(idx);
        dest.writeString(shop);
        dest.writeString(shopName);
        dest.writeString(purchaseDate);
        dest.writeString(orderNo);
        dest.writeString(category);
        dest.writeString(item);
        dest.writeString(status);
        dest.writeString(numberOfProduct);
        dest.writeString(price);
        dest.writeString(packNo);
        dest.writeString(companyName);
        dest.writeString(company);
        dest.writeString(invoice);
        dest.writeString(productImg);
        dest.writeString(orderOption);
        dest.writeString(itemDetail);
        dest.writeString(orderDetail);
        dest.writeString(productNum);
        dest.writeString(emodelNo);
        dest.writeString(reviewTag);
        dest.writeString(buyDecisionTag);
        dest.writeString(addPrdNo);
        // Each boolean is written as 1 or 0 so the reader's "== 1" test recovers it.
        if (isCoupon) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
        // Each CouponInfo writes itself, and the reading side rebuilds it through
        // CouponInfo.CREATOR, so the two sides must use the same element type.
        dest.writeTypedList(couponInfos);
        dest.writeString(seller);
        dest.writeString(payMethod);
        dest.writeString(memo);
        // The state object is sent as a string so that it can travel through writeString.
        dest.writeString(ShoppingDiaryUtils.trackingLastStateToJson(trackingStatus));
        if (isChecked) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }

        if (isNew) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }

        if (isComplete) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }

        if (isCancel) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }

        if (isNonTracking) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
        dest.writeString(expireDate);
        dest.writeString(brand);
        if (isGift) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
        if (isAddGoods) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
        if (isUnipass) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
        dest.writeString(shopLoginId);
        // Written as stored; it can be null when it was set by a constructor rather than by
        // setDeleteDate.
        dest.writeString(deleteDate);
        if (isAiCategory) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
    }

    public String getEmodelNo() {
        return emodelNo;
    }

    public void setEmodelNo(String emodelNo) {
        this.emodelNo = emodelNo;
    }

    /**
     * Builds a fixed chart address with emodelNo appended as the modelno query value, concatenated
     * as is with no URL encoding.
     */
    public String getminiChartUrl() {
        return "https://shop.example/mobilefirst/include/detailGraphFrame.jsp?modelno=" + emodelNo;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setCompleted(boolean completed) {
        isComplete = completed;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCanceled(boolean canceled) {
        isCancel = canceled;
    }

    public boolean isAiCategory() {
        return isAiCategory;
    }

    public void setAiCategory(boolean isAiCategory) {
        this.isAiCategory = isAiCategory;
    }

    /**
     * Prints every field, including isDirectTracking and doChangedComplete, which the parcel
     * omits; the coupons print through the list's own toString.
     */
    @Override
    public String toString() {
        return "PurchaseInfo{" +
                "idx='" + idx + "'" +
                "shop='" + shop + '\'' +
                ", shopName='" + shopName + '\'' +
                ", purchaseDate='" + purchaseDate + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", category='" + category + '\'' +
                ", item='" + item + '\'' +
                ", status='" + status + '\'' +
                ", numberOfProduct='" + numberOfProduct + '\'' +
                ", price='" + price + '\'' +
                ", packNo='" + packNo + '\'' +
                ", companyName='" + companyName + '\'' +
                ", company='" + company + '\'' +
                ", invoice='" + invoice + '\'' +
                ", productImg='" + productImg + '\'' +
                ", orderOption='" + orderOption + '\'' +
                ", itemDetail='" + itemDetail + '\'' +
                ", orderDetail='" + orderDetail + '\'' +
                ", productNum='" + productNum + '\'' +
                ", emodelNo='" + emodelNo + '\'' +
                ", isCoupon=" + isCoupon +
                ", couponInfos=" + couponInfos +
                ", seller='" + seller + '\'' +
                ", payMethod='" + payMethod + '\'' +
                ", memo='" + memo + '\'' +
                ", reviewTag='" + reviewTag + '\'' +
                ", addPrdNo='" + addPrdNo + '\'' +
                ", buyDecisionTag='" + buyDecisionTag + '\'' +
                ", trackingStatus=" + trackingStatus +
                ", isNew=" + isNew +
                ", isChecked=" + isChecked +
                ", isComplete=" + isComplete +
                ", isCancel=" + isCancel +
                ", isNonTracking=" + isNonTracking +
                ", isDirectTracking=" + isDirectTracking +
                ", doChangedComplete=" + doChangedComplete +
                ", deleteDate=" + deleteDate +
                ", isAiCategory=" + isAiCategory +
                '}';
    }
}
