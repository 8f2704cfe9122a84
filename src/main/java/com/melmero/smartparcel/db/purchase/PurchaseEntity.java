/*
 * Models one shopping order record: shop, order and product details, delivery company and invoice,
 * attached coupons, a tracking state and a set of boolean flags. It converts in two ways. Static
 * Gson helpers turn a whole record, or its TrackingLastState, to and from JSON text, and the
 * Parcelable methods flatten the record into an Android Parcel and rebuild it through CREATOR.
 * Inside the parcel, coupons are nested CouponEntity entries and the tracking state is a JSON
 * string, so the parcel path relies on the Gson helpers. writeToParcel and readFromParcel share
 * one fixed field order that must be changed together.
 */
package com.melmero.smartparcel.db.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class PurchaseEntity implements Parcelable{

    /**
     * None of the argument constructors sets this, so it stays 0 until setIdx or a parcel supplies
     * it.
     */
    long idx;
    String shop; //쇼핑몰코드
    String shopName; //쇼핑몰이름
    String purchaseDate; //주문날짜
    String orderNo; //주문번호
    String category; //상품카테고리
    String item; //상품
    String status; //주문상태
    String numberOfProduct; //상품 수량
    String price; //결제금액
    String packNo;
    String companyName; //택배사명
    String company; //택배사 명
    String invoice; //운송장번호
    String productImg; //상품이미지
    String orderOption;
    String itemDetail;
    String orderDetail;
    String productNum;
    String emodelNo;
    String reviewTag; //리뷰재수집 태그
    String buyDecisionTag; //구매원인 분석용 태그
    String addPrdNo; //추가상품번호
    /**
     * Kept separately from couponInfos; nothing here derives one from the other, so either can be
     * set without the other.
     */
    boolean isCoupon;
    /**
     * Parcelled as typed CouponEntity entries. The plain constructors store the list as given or
     * leave it null.
     */
    List<CouponEntity> couponInfos;
    String seller;
    String payMethod;
    String memo;
    /**
     * Crosses a parcel as JSON text made by getTrackingStatusToJson, not as a Parcelable.
     */
    TrackingLastState trackingStatus;
    boolean isNew;
    boolean isChecked;
    boolean isComplete;
    boolean isCancel;
    boolean isNonTracking; //무추적 플래그
    /**
     * writeToParcel writes neither this flag nor doChangedComplete below, so a copy rebuilt from a
     * parcel has both false.
     */
    boolean isDirectTracking; //직접 추적 유무
    boolean doChangedComplete; //완료상태 강제로 변환 할때 사용
    /**
     * setDeleteDate turns null into an empty string, while the six-argument constructor and
     * readFromParcel store whatever value they receive.
     */
    String deleteDate;
    String expireDate; //보관기간
    String brand; //브랜드명
    /**
     * Can also be set from an int code through setIsGift.
     */
    boolean isGift; //선물세트 유무
    boolean isAddGoods; //추가상품 유무 (true : 추가 상품 , false : 일반상품)
    boolean isUnipass; //통관번호 수집 가능 유무 ( true : 수집 가능, false : 수집 불가능)
    String shopLoginId; //유니패스용 쇼핑몰 로그인 아이디 전달값
    boolean isAiCategory; //ai유니패스로 강제 유무

    public PurchaseEntity() {
    }

    /**
     * Builds a new Gson on each call and fills the fields whose names match the JSON keys. Fields
     * absent from the JSON keep the defaults left by the no-argument constructor.
     */
    public static PurchaseEntity getPurchaseInfoFromJson(String jsonStr) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        return gson.fromJson(jsonStr, PurchaseEntity.class);
    }

    /**
     * Serializes every non-transient field, including couponInfos and the nested trackingStatus,
     * under its Java field name as compact text. By Gson's default, null fields are left out.
     */
    public static String getPurchaseInfoToJson(PurchaseEntity mPurchaseEntity) {
        Gson gson = new GsonBuilder().create();

        return gson.toJson(mPurchaseEntity);
    }

    /**
     * readFromParcel uses this to turn the parcelled JSON string back into a TrackingLastState.
     */
    public static TrackingLastState getTrackingStatusFromJson(String jsonStr) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        return gson.fromJson(jsonStr, TrackingLastState.class);
    }

    /**
     * writeToParcel uses this so the tracking state can be stored as a single string.
     */
    public static String getTrackingStatusToJson(TrackingLastState mTrackingLastState) {
        Gson gson = new GsonBuilder().create();

        return gson.toJson(mTrackingLastState);
    }

    /**
     * Restores fields in the exact sequence writeToParcel emits: the long idx, 22 strings, the
     * isCoupon flag, the coupon list, three strings, the tracking JSON, five flags, two strings,
     * three flags, shopLoginId, deleteDate and isAiCategory. Reordering either side misaligns
     * every later read. Flags are ints, and only 1 means true.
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

        if(in.readInt() ==1)
            isCoupon = true;
        else
            isCoupon = false;

        // readTypedList fills the list it is given, and getCouponInfos returns this field, so the
        // fresh list must be assigned first. Each entry is rebuilt through CouponEntity.CREATOR.
        couponInfos = new ArrayList<>();
        in.readTypedList(getCouponInfos(), CouponEntity.CREATOR);

        seller = in.readString();
        payMethod = in.readString();
        memo = in.readString();

        // Parses the JSON string written by getTrackingStatusToJson back into the tracking state.
        trackingStatus = getTrackingStatusFromJson(in.readString());

        // isChecked is read before isNew, matching the write side; keep both orders identical when
        // editing.
        if(in.readInt() ==1)
            isChecked = true;
        else
            isChecked = false;

        if(in.readInt() ==1)
            isNew = true;
        else
            isNew = false;

        if(in.readInt() ==1)
            isComplete = true;
        else
            isComplete = false;

        if(in.readInt() ==1)
            isCancel = true;
        else
            isCancel = false;

        if(in.readInt() ==1)
            isNonTracking = true;
        else
            isNonTracking = false;

        expireDate = in.readString();
        brand = in.readString();

        if(in.readInt() ==1)
            isGift = true;
        else
            isGift = false;

        if(in.readInt() ==1)
            isAddGoods = true;
        else
            isAddGoods = false;

        if(in.readInt() ==1)
            isUnipass = true;
        else
            isUnipass = false;

        shopLoginId = in.readString();

        deleteDate = in.readString();

        if(in.readInt() ==1)
            isAiCategory = true;
        else
            isAiCategory = false;
    }

    /**
     * Must stay in lockstep with readFromParcel: any added field needs a write here and a read at
     * the same position there.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(idx);
        parcel.writeString(shop);
        parcel.writeString(shopName);
        parcel.writeString(purchaseDate);
        parcel.writeString(orderNo);
        parcel.writeString(category);
        parcel.writeString(item);
        parcel.writeString(status);
        parcel.writeString(numberOfProduct);
        parcel.writeString(price);
        parcel.writeString(packNo);
        parcel.writeString(companyName);
        parcel.writeString(company);
        parcel.writeString(invoice);
        parcel.writeString(productImg);
        parcel.writeString(orderOption);
        parcel.writeString(itemDetail);
        parcel.writeString(orderDetail);
        parcel.writeString(productNum);
        parcel.writeString(emodelNo);
        parcel.writeString(reviewTag);
        parcel.writeString(buyDecisionTag);
        parcel.writeString(addPrdNo);

        // Booleans go out as 1 or 0 because readFromParcel tests for 1.
        if(isCoupon)
            parcel.writeInt(1);
        else
            parcel.writeInt(0);

        // Each coupon is written through its own writeToParcel, so CouponEntity's field order is
        // nested inside this one.
        parcel.writeTypedList(couponInfos);
        parcel.writeString(seller);
        parcel.writeString(payMethod);
        parcel.writeString(memo);

        // Stored as JSON text, so the parcel depends on Gson producing the same shape that
        // getTrackingStatusFromJson parses.
        parcel.writeString(getTrackingStatusToJson(trackingStatus));

        if(isChecked)
            parcel.writeInt(1);
        else
            parcel.writeInt(0);

        if(isNew)
            parcel.writeInt(1);
        else
            parcel.writeInt(0);

        if(isComplete)
            parcel.writeInt(1);
        else
            parcel.writeInt(0);

        if(isCancel)
            parcel.writeInt(1);
        else
            parcel.writeInt(0);

        if(isNonTracking)
            parcel.writeInt(1);
        else
            parcel.writeInt(0);

        parcel.writeString(expireDate);
        parcel.writeString(brand);

        if(isGift)
            parcel.writeInt(1);
        else
            parcel.writeInt(0);

        if(isAddGoods)
            parcel.writeInt(1);
        else
            parcel.writeInt(0);

        if(isUnipass)
            parcel.writeInt(1);
        else
            parcel.writeInt(0);

        parcel.writeString(shopLoginId);

        parcel.writeString(deleteDate);

        if(isAiCategory)
            parcel.writeInt(1);
        else
            parcel.writeInt(0);
    }

    /**
     * Never stores null: setDeleteDate(null) leaves deleteDate as an empty string, so
     * getDeleteDate returns that empty string rather than null afterwards.
     */
    public void setDeleteDate(String deleteDate) {
        if(deleteDate == null){
            this.deleteDate = "";
        }else {
            this.deleteDate = deleteDate;
        }
    }

    /**
     * Maps an int code onto isGift: 1 sets true and 0 sets false. Any other value leaves the field
     * unchanged; for example, setIsGift(1) followed by setIsGift(2) keeps true.
     */
    public void setIsGift(int isGift) {
        if(isGift == 1){
            this.isGift = true;
        }else if(isGift == 0){
            this.isGift = false;
        }
    }

    public PurchaseEntity(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * Lets Android rebuild records through the Parcel constructor. newArray returns an array of
     * the given size filled with nulls.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public PurchaseEntity createFromParcel(Parcel in) {
            return new PurchaseEntity(in);
        }

        @Override
        public PurchaseEntity[] newArray(int size) {
            return new PurchaseEntity[size];
        }
    };

    /**
     * Partial constructor that sets only five identifying fields. All others keep Java defaults:
     * null strings, false flags and idx 0.
     */
    public PurchaseEntity(String shop, String shopName, String purchaseDate, String orderNo, String item) {
        this.shop = shop;
        this.shopName = shopName;
        this.purchaseDate = purchaseDate;
        this.orderNo = orderNo;
        this.item = item;
    }

    /**
     * Same as the five-argument form plus deleteDate, which is stored as given, so null stays
     * null, unlike with setDeleteDate.
     */
    public PurchaseEntity(String shop, String shopName, String purchaseDate, String orderNo, String item, String deleteDate) {
        this.shop = shop;
        this.shopName = shopName;
        this.purchaseDate = purchaseDate;
        this.orderNo = orderNo;
        this.item = item;
        this.deleteDate = deleteDate;
    }

    /**
     * Full constructor without reviewTag, buyDecisionTag, addPrdNo, memo, the two dates, brand, or
     * the gift, add-goods, unipass, shop-login and AI-category values, which all stay at defaults.
     * couponInfos keeps the caller's list reference, so later changes to that list show up in this
     * record.
     */
    public PurchaseEntity(String shop, String shopName, String purchaseDate, String orderNo, String category, String item, String status, String numberOfProduct, String price, String packNo, String companyName, String company, String invoice, String productImg, String orderOption, String itemDetail, String orderDetail, String productNum, boolean isCoupon, List<CouponEntity> couponInfos, String seller, String payMethod, TrackingLastState trackingStatus, boolean isChecked, boolean isNew, boolean isComplete, boolean isCancel, boolean isNonTracking, boolean isDirectTracking, String emodelNo) {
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
     * Extends the previous constructor with reviewTag and buyDecisionTag; addPrdNo and the later
     * fields still stay at defaults.
     */
    public PurchaseEntity(String shop, String shopName, String purchaseDate, String orderNo, String category, String item, String status, String numberOfProduct, String price, String packNo, String companyName, String company, String invoice, String productImg, String orderOption, String itemDetail, String orderDetail, String productNum, boolean isCoupon, List<CouponEntity> couponInfos, String seller, String payMethod, TrackingLastState trackingStatus, boolean isChecked, boolean isNew, boolean isComplete, boolean isCancel, boolean isNonTracking, boolean isDirectTracking, String emodelNo, String reviewTag, String buyDecisionTag) {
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
     * Widest constructor, adding addPrdNo. memo, the dates, brand, and the gift, add-goods,
     * unipass, shop-login and AI-category values still have to come from setters.
     */
    public PurchaseEntity(String shop, String shopName, String purchaseDate, String orderNo, String category, String item, String status, String numberOfProduct, String price, String packNo, String companyName, String company, String invoice, String productImg, String orderOption, String itemDetail, String orderDetail, String productNum, boolean isCoupon, List<CouponEntity> couponInfos, String seller, String payMethod, TrackingLastState trackingStatus, boolean isChecked, boolean isNew, boolean isComplete, boolean isCancel, boolean isNonTracking, boolean isDirectTracking, String emodelNo, String reviewTag, String buyDecisionTag, String addPrdNo) {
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

    /**
     * No file descriptors are written into the parcel, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBuyDecisionTag() {
        return buyDecisionTag;
    }

    public String getAddPrdNo() {
        return addPrdNo;
    }

    public String getCategory() {
        return category;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this record. It is null
     * for records built with the no-argument or five- and six-argument constructors unless it has
     * been set since.
     */
    public List<CouponEntity> getCouponInfos() {
        return couponInfos;
    }

    public long getIdx() {
        return idx;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getItem() {
        return item;
    }

    public String getItemDetail() {
        return itemDetail;
    }

    public String getMemo() {
        return memo;
    }

    public String getNumberOfProduct() {
        return numberOfProduct;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderOption() {
        return orderOption;
    }

    public String getPackNo() {
        return packNo;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPrice() {
        return price;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public String getReviewTag() {
        return reviewTag;
    }

    public String getSeller() {
        return seller;
    }

    public String getShop() {
        return shop;
    }

    public String getShopLoginId() {
        return shopLoginId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStatus() {
        return status;
    }

    public TrackingLastState getTrackingStatus() {
        return trackingStatus;
    }

    /**
     * Builds a fixed chart page address by appending emodelNo as-is, with no encoding. A null
     * emodelNo makes the address end in the text null.
     */
    public String getminiChartUrl() {
        return "https://www.enuri.com/mobilefirst/include/detailGraphFrame.jsp?modelno=" + emodelNo;
    }

    public boolean isAddGoods() {
        return isAddGoods;
    }

    public boolean isAiCategory() {
        return isAiCategory;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isCoupon() {
        return isCoupon;
    }

    public boolean isDirectTracking() {
        return isDirectTracking;
    }

    public boolean isGift() {
        return isGift;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isNonTracking() {
        return isNonTracking;
    }

    public boolean isUnipass() {
        return isUnipass;
    }

    public void setAddGoods(boolean addGoods) {
        isAddGoods = addGoods;
    }

    public void setAddPrdNo(String addPrdNo) {
        this.addPrdNo = addPrdNo;
    }

    public void setAiCategory(boolean aiCategory) {
        isAiCategory = aiCategory;
    }

    public void setBuyDecisionTag(String buyDecisionTag) {
        this.buyDecisionTag = buyDecisionTag;
    }

    /**
     * Writes isCancel, which the isCancel() getter reads.
     */
    public void setCanceled(boolean cancel) {
        isCancel = cancel;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Writes isComplete only; doChangedComplete has its own setter.
     */
    public void setCompleted(boolean completed) {
        isComplete = completed;
    }

    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    public void setCouponInfos(List<CouponEntity> couponInfos) {
        this.couponInfos = couponInfos;
    }

    public void setDirectTracking(boolean directTracking) {
        isDirectTracking = directTracking;
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setItemDetail(String itemDetail) {
        this.itemDetail = itemDetail;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setNonTracking(boolean nonTracking) {
        isNonTracking = nonTracking;
    }

    public void setNumberOfProduct(String numberOfProduct) {
        this.numberOfProduct = numberOfProduct;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderOption(String orderOption) {
        this.orderOption = orderOption;
    }

    public void setPackNo(String packNo) {
        this.packNo = packNo;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setReviewTag(String reviewTag) {
        this.reviewTag = reviewTag;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public void setShopLoginId(String shopLoginId) {
        this.shopLoginId = shopLoginId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrackingStatus(TrackingLastState trackingStatus) {
        this.trackingStatus = trackingStatus;
    }

    public void setUnipass(boolean unipass) {
        isUnipass = unipass;
    }

    /**
     * Held in memory and in Gson JSON only. No constructor sets it and no parcel carries it.
     */
    public void setDoChangedComplete(boolean isCompleted) {
        this.doChangedComplete = isCompleted;
    }

    public boolean getDoChangedComplete() {
        return this.doChangedComplete;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String mExpireDate) {
        expireDate = mExpireDate;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String mBrand) {
        brand = mBrand;
    }

    public String getEmodelNo() {
        return emodelNo;
    }

    public void setEmodelNo(String mEmodelNo) {
        emodelNo = mEmodelNo;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    /**
     * Debug text for most fields, with coupons printed through CouponEntity.toString. It leaves
     * out expireDate, brand, shopLoginId and the gift, add-goods, unipass and AI-category flags,
     * so those values don't appear in logs.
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
                '}';
    }
}
