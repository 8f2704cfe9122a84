/*
 * Turns a shopping SMS body into a FunneledData record through getSmsParsing, which runs the other
 * static methods in a fixed order. It first picks the registered shop whose name appears in the
 * text, then classifies the delivery stage, and stops with null if either step finds nothing. Only
 * after both succeed does it cut the product name and purchase place out of the text by the shop's
 * code, and for one shop code it also reads an order number. The class holds no state, and the
 * shop list is fetched from ShoppingCoreInfo.getShopMap() on each lookup.
 */
package com.melmero.commons.shopping.resolver;

import com.melmero.commons.shopping.model.FunneledData;
import com.melmero.commons.shopping.model.RefineMemo;
import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.commons.shopping.utils.MixedStringUtils;

import java.util.Map;

/**
 * 쇼핑 문자의 쇼핑몰, 주문 상태, 상품 정보 및 주문번호 파싱
 */
public class ShoppingFunnel {

    /**
     * 쇼핑몰 Map을 이용해 SMS 문자체에 쇼핑몰 이름이 포함되어 있는지 확인 후 쇼핑몰 정보를 가져옴
     * @param strSmsBody sms 문자 내용
     * @return 일치하는 쇼핑몰 정보, 없으면 null
     */
    public static ShopDiaryCompany getShopDiaryCompany(String strSmsBody) {
        // Stays null when no enabled shop's name is found, which getSmsParsing treats as not a
        // shopping message.
        ShopDiaryCompany shopCompany = null;
        Map<String, ShopDiaryCompany> shopMap = ShoppingCoreInfo.getShopMap();
        // The first matching entry in the map's iteration order wins, so when two shop names both
        // occur in the text, the map order decides.
        for(Map.Entry<String, ShopDiaryCompany> entry: shopMap.entrySet()) {
            ShopDiaryCompany shop  = entry.getValue();
            String shopName = shop.getName();
            // Shops with codes "11" and "08" are matched by a fixed text instead of their stored
            // name.
            if(MixedStringUtils.equals(shop.getCode(), "11"))
                shopName = "티몬";
            else if(MixedStringUtils.equals(shop.getCode(), "08"))
                shopName = "롯데i몰";
            // Disabled shops are skipped even when their name appears, and the name test ignores
            // case.
            if(shop.isUse() && MixedStringUtils.containsIgnoreCase(strSmsBody, shopName)) {
                shopCompany = shop;
                break;
            }
        }
        return shopCompany;
    }

    /**
     * 주문 정보를 파싱 처리
     * @param message sms 문자 내용
     * @return 파싱된 주문 정보, 대상 문자가 아니면 null
     */
    public static FunneledData getSmsParsing(String message) {

        // Each failed check below replaces the object with null, so callers get either a record
        // that passed both checks or null.
        FunneledData funneledData = new FunneledData();
        // 문의 답변 문자는 파싱하지 않음
        if(MixedStringUtils.contains(message, "문의") && MixedStringUtils.contains(message, "답변")) {
            funneledData = null;
        } else {

            // 1. 쇼핑몰 정보 가져오기
            funneledData.setShopDiaryCompany(getShopDiaryCompany(message));
            if(funneledData.getShopDiaryCompany() == null) {
                funneledData = null;
            } else {
                // 2. 배송 상태 체크
                funneledData.setStatus(getStatus(message));
                // A recognized shop with an unclassified message is still dropped, so the refine
                // memo and order number are only filled for messages that pass both checks.
                if(funneledData.getStatus() == null) {
                    funneledData = null;
                } else {
                    // 3. 상품명, 구매처를 가져오고 상품명을 가공한다.
                    funneledData.setRefineMemo(getOpenRefineMemo(message, funneledData.getShopDiaryCompany()));

                    // 4. 주문 번호 가져오기
                    funneledData.setOrderNumber(getShopOrderNumber(message, funneledData.getShopDiaryCompany()));
                }
            }
        }
        // Null here means the message was an inquiry reply, named no known shop, or had no
        // recognizable status.
        return funneledData;
    }


    /**
     * 배송 상태 확인
     * @param message sms 문자 내용
     * @return 배송 상태, 판별할 수 없으면 null
     */
    public static FunneledData.Status getStatus( String message) {
        FunneledData.Status status = null;

        // Messages mentioning 문의 or 메일 get no status, except a 네이버체크아웃 message that also says
        // 발송되었습니다, which falls through to the normal checks.
        if((message.contains("문의") || message.contains("메일")) && ! (message.contains("네이버체크아웃") && message.contains("발송되었습니다"))) {
            status = null;
        } else {
            // Payment and thanks phrases are tested first, so a message with one of them is
            // ORDER_PAYMENT even if it also contains a shipping phrase.
            if(!MixedStringUtils.contains(message, "배송을요청합니다")
                    && !MixedStringUtils.contains(message, "결제완료")
                    && !MixedStringUtils.contains(message, "상품을 구매해 주셔서 감사합니다.")) {
                // Ready-to-ship patterns are tested before shipped ones, so a 위메프 message with
                // both 발송예정 and 배송조회 becomes BEFORE_TRACKING. Because && binds tighter than ||,
                // each shop tag pairs only with its own phrase.
                if( MixedStringUtils.contains(message, "[G마켓]") && MixedStringUtils.contains(message, "배송예정")
                        || MixedStringUtils.contains(message, "[11번가]") && MixedStringUtils.contains(message, "해외쇼핑상품발송준비중입니다")
                        || MixedStringUtils.contains(message, "마이페이지에서 확인이 가능합니다.")
                        || MixedStringUtils.contains(message, "발송 준비중입니다")
                        || MixedStringUtils.contains(message, "위메프") && MixedStringUtils.contains(message, "발송예정")
                        || MixedStringUtils.contains(message, "[롯데i몰_주문완료]")) {
                    status = FunneledData.Status.BEFORE_TRACKING;
                } else if ( MixedStringUtils.contains(message, "발송되었습니다")
                        || MixedStringUtils.contains(message, "발송하였습니다")
                        || MixedStringUtils.contains(message, "발송이완료되었습니다")
                        || MixedStringUtils.contains(message, "[도서11번가]") && MixedStringUtils.contains(message, "출고완료")
                        || MixedStringUtils.contains(message, "[11번가]") && MixedStringUtils.contains(message, "해외에서발송이완료되었습니다")
                        || MixedStringUtils.contains(message, "[티몬/" ) && MixedStringUtils.contains(message, "발송 예정")
                        || MixedStringUtils.contains(message, "발송 되었습니다")
                        || MixedStringUtils.contains(message, "위메프") && MixedStringUtils.contains(message, "배송조회")
                        || MixedStringUtils.contains(message, "[알라딘]") && MixedStringUtils.contains(message, "출고!")
                        || MixedStringUtils.contains(message, "[교보문고]") && MixedStringUtils.contains(message, "금일배송예정")
                        || MixedStringUtils.contains(message, "[롯데i몰_배송안내]")
                        || MixedStringUtils.contains(message, "[쿠팡] 배송중")){
                    // A message matching neither list leaves status null.
                    status = FunneledData.Status.TRACKING;
                }
            } else {
                // 배송 요청, 결제 완료, 구매 감사 문자
                status = FunneledData.Status.ORDER_PAYMENT;
            }
        }
        return status;
    }

    /**
     * 상품 이름 가져오고 가공 처리
     * @param message sms 문자 내용
     * @param shopCompany 등록된 쇼핑몰 정보
     * @return 상품 상세 정보
     */
    public static RefineMemo getOpenRefineMemo( String message, ShopDiaryCompany shopCompany) {

        // Both stay null for shop codes with no branch below, and code "12" sets only the purchase
        // place, so its product name stays null.
        String strProdName = null;
        String strPurchase = null;

        if(MixedStringUtils.equals(shopCompany.getCode(), "03")) {
            // The name is the text before the first "..", minus the tag: "[옥션]운동화..배송" has ".." at
            // index 7 and gives "운동화". With no "..", or one at index 0, the name stays null.
            int endIndex = message.indexOf("..") ;
            if(endIndex > 0)
                strProdName = message.substring(0, endIndex).replace("[옥션]", "");
            strPurchase = "옥션";
        } else if(MixedStringUtils.equals(shopCompany.getCode(), "02")) {
            int endIndex = message.indexOf("상품") ;
            if(endIndex > 0)
                strProdName = message.substring(0, endIndex).replace("[G마켓]", "");
            strPurchase = "G마켓";
        } else if(MixedStringUtils.equals(shopCompany.getCode(), "04")) {
            // [11번가]
            int startIndex = message.indexOf("상품명:");
            // The label must come after index 0, and the name runs from it to the first shipping
            // phrase, with every colon inside removed.
            if(startIndex > 0) {
                if(MixedStringUtils.contains(message, "발송되었습니다")) {
                    int endIndex = message.indexOf("발송되었습니다");
                    if(endIndex > startIndex)
                        strProdName = message.substring(startIndex, endIndex).replace("상품명:", "").replace(":", "").trim();
                } else if(MixedStringUtils.contains(message, "발송하였습니다")) {
                    int endIndex = message.indexOf("발송하였습니다");
                    if(endIndex > startIndex)
                        strProdName = message.substring(startIndex, endIndex).replace("상품명:", "").replace(":", "").trim();
                }
            } else if(MixedStringUtils.contains(message, "해외쇼핑상품발송준비중입니다")
                    || MixedStringUtils.contains(message, "해외에서발송이완료되었습니다")) {
                // Overseas messages carry no item name, so a fixed label is used.
                strProdName = "해외배송상품";
            } else if(MixedStringUtils.contains(message, "결제완료되었습니다")) {
                startIndex = message.indexOf("[11번가]");
                int endIndex = message.indexOf("결제완료되었습니다");
                // The tag must come before the payment phrase, otherwise the name stays null.
                if(startIndex >= 0 && endIndex > startIndex)
                    strProdName = message.substring(startIndex, endIndex).replace("[11번가]", "").trim();
            }
            strPurchase = "11번가";
        } else if(MixedStringUtils.equals(shopCompany.getCode(), "11")) {
            int startIndex = message.indexOf("[티몬/");
            // Uses the first "]" after the tag. For example, "[티몬/상품A] 발송 예정" gives "상품A".
            int endIndex = message.indexOf("]", startIndex);
            // When the tag is absent, startIndex is -1 and the "]" search starts from 0, but this
            // check still leaves the name null.
            if(startIndex >= 0 && endIndex > startIndex)
                strProdName = message.substring(startIndex, endIndex).replace("[티몬/", "").trim();
            strPurchase = "TMON";
        } else if(MixedStringUtils.equals(shopCompany.getCode(), "14")) {
            // 문자 형식별로 상품명 위치가 달라 나누어 처리
            int startIndex = message.indexOf("[쿠팡]");
            if(MixedStringUtils.contains(message, "로켓배송상품:")) {
                // Starts at the first colon in the whole message and ends at the first "(" after
                // it, so "[쿠팡] 로켓배송상품: 양말 (2개)" gives "양말".
                startIndex = message.indexOf(":");
                int endIndex = message.indexOf("(", startIndex);
                if(endIndex > 0)
                    strProdName = message.substring(startIndex, endIndex).replace(":", "").trim();
            } else if(MixedStringUtils.contains(message, "발송 되었습니다")) {
                int endIndex= message.indexOf("상품이");
                // Here and in the branches below, the name starts at the [쿠팡] tag, which is
                // stripped after the branches.
                if(startIndex >= 0 && endIndex > startIndex)
                    strProdName = message.substring(startIndex, endIndex).trim();
            } else if(MixedStringUtils.contains(message, "발송 준비중입니다")) {
                int endIndex= message.indexOf("상품을");
                if(startIndex >= 0 && endIndex > startIndex)
                    strProdName = message.substring(startIndex, endIndex).replace(".", "").trim();
            } else {
                // 주문번호 앞 또는 구매 감사 문구 앞까지를 상품명으로 사용
                int endIndex = message.indexOf("(주문번호:");
                // The thanks phrase replaces the order-number marker when it comes earlier than
                // that marker or the marker is absent.
                int endIndex2 = message.indexOf("상품을 구매해 주셔서 감사합니다.");
                // In "[쿠팡]양말 상품을 구매해 주셔서 감사합니다.(주문번호:1)" the thanks phrase comes first, so the cut
                // ends there and the name becomes "양말" once the tag is stripped.
                if(endIndex2!=-1 && (endIndex == -1 || endIndex2 < endIndex))
                    endIndex= endIndex2;
                if(startIndex >= 0 && endIndex > startIndex)
                    strProdName = message.substring(startIndex, endIndex).trim();
            }
            // The tag is stripped only when a name was found, since any branch can leave it null.
            if(strProdName != null)
                strProdName = strProdName.replace("[쿠팡]", "").trim();
            strPurchase = "쿠팡";
        } else if(MixedStringUtils.equals(shopCompany.getCode(), "12")) {
            strPurchase = "위메프";
        } else if(MixedStringUtils.equals(shopCompany.getCode(), "15")) {
            // The name is the text before the first 상품 with apostrophes removed, and a match at
            // index 0 or no match takes the fallback.
            int endIndex = message.indexOf("상품");
            if (endIndex > 0) {
                strProdName = message.substring(0, endIndex).replace("'", "").trim();
            } else {
                // Falls back to the first 16 characters, or the whole message when shorter.
                strProdName = message.substring(0, Math.min(16, message.length()));
            }
            // Both paths reach this line, so the tag is removed from the fallback text too, and
            // this code always yields a non-null name.
            strProdName = strProdName.replace("[네이버체크아웃]", "").trim();
            strPurchase = "네이버체크아웃";
        } else if(MixedStringUtils.equals(shopCompany.getCode(), "08")) {
            // The purchase place is the shop's stored name here, unlike the fixed labels used for
            // the other codes.
            strPurchase = shopCompany.getName();
            int startIndex = message.indexOf("주문상품 : ");
            int endIndex = message.indexOf("\n",startIndex);
            // The label must start after index 0 and be followed by a newline. When the label is
            // missing, the newline search starts from the beginning, but the start check still
            // leaves the name null.
            if (startIndex > 0 && endIndex > 0) {
                strProdName = message.substring(startIndex, endIndex).replace("주문상품 : ", "").trim();
            }
        }

        // A RefineMemo is always returned, even when both fields are null.
        return new RefineMemo(strProdName, strPurchase);
    }


    /**
     * 주문번호 가져오기 (현재 롯데i몰 문자만 처리)
     * @param message sms 문자 내용
     * @param shopCompany ShopDiaryCompany 정보
     * @return String orderNumber
     */
    public static String getShopOrderNumber( String message, ShopDiaryCompany shopCompany) {
        // Defaults to the empty string rather than null, and every shop code other than "08" gets
        // this value.
        String orderNumber = "";

        // Any exception during extraction, including one from a null shop, is printed, and the
        // empty result is returned.
        try {
            if(MixedStringUtils.equals(shopCompany.getCode(), "08")) {
                int startIndex = message.indexOf("주문번호 : ");
                int endIndex = message.indexOf("\n",startIndex);
                // Follows the same rules as the "08" product-name lookup, and dashes are dropped,
                // so "주문번호 : 12-345\n" yields "12345".
                if (startIndex > 0 && endIndex > 0) {
                    orderNumber = message.substring(startIndex, endIndex).replace("주문번호 : ", "").replace("-", "").trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return orderNumber;
    }
}
