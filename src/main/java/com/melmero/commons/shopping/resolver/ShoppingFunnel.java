/*
 * Filters incoming SMS text down to order and shipping messages from shops in the map held by
 * ShoppingCoreInfo, and pulls details out of them. getSmsParsing drives the path: it drops
 * inquiry/answer messages, finds the shop by name through getShopDiaryCompany, classifies the
 * message through getStatus, and only then fills the product memo and order number. A null result
 * at any stage means the message is not handled. Every method is static and reads the shared map
 * straight from ShoppingCoreInfo, so that map must be non-null before any call.
 */
package com.melmero.commons.shopping.resolver;

import com.melmero.commons.shopping.model.FunneledData;
import com.melmero.commons.resolver.model.RefineMemo;
import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.commons.resolver.utils.MixedStringUtils;

import java.util.Map;

/**
 * 쇼핑몰 문자를 분석하여 알고 있는 업체의 주문/배송 문자만 걸러낸다.
 */
public class ShoppingFunnel {

    /**
     * 문자 내용에 포함된 쇼핑몰 명칭으로 업체 정보를 찾는다.
     * @param strSmsBody
     * @return 일치하는 업체가 없으면 null
     */
    public static ShopDiaryCompany getShopDiaryCompany(String strSmsBody) {
        //1. 변수 선언
        ShopDiaryCompany shopCompany = null;

        //2. 저장된 업체 맵정보를 가져와
        Map<String,ShopDiaryCompany> shopMap = ShoppingCoreInfo.getShopMap();

        //3. 맵정보에 있는 자료들을 모두 비교해
        for(Map.Entry<String,ShopDiaryCompany> entry: shopMap.entrySet()) {
            //4. 해당 샵의 회사정보를 가져온다.(이름)
            ShopDiaryCompany shop = entry.getValue();
            // Only used shops whose name appears in the body (ignoring case) can match, and the
            // loop stops at the first one. When a message contains several shop names, the map's
            // iteration order decides which shop is picked.
            String shopName = shop.getName();

            //var : 문자에 쓰이는 명칭이 업체명과 다른 경우
            if(MixedStringUtils.equals(shop.getCode(), "11")) {
                // For codes 11 and 08 the label used in SMS text replaces the stored name in the
                // search only; the stored company object keeps its own name.
                shopName = "티몬";
            } else if(MixedStringUtils.equals(shop.getCode(),"08")) {
                shopName = "롯데i몰";
            }
            //5. 사용중이며 분석하고자 하는 문자 내용에 거래처명이 포함되어 있는지 판단
            if(shop.isUse() && MixedStringUtils.containsIgnoreCase(strSmsBody, shopName)) {
                //6. 해당 거래처의 정보를 대입하고 반복문을 끝낸다.
                shopCompany = shop;
                // The first matching shop wins, so later entries are never checked.
                break;
            }
        }
        //7. 해당 거래처에 대한 정보를 리턴해
        return shopCompany;
    }

    /**
     * 문자 분석 리턴
     * @param message 분석하고자 하는 문자
     * @return 분석 대상이 아니면 null
     */
    public static FunneledData getSmsParsing(String message) {
        //1. 결과값을 담을 변수를 선언해
        FunneledData funneledData = new FunneledData();

        //var : 문의와 답변 문자는 걸러낸다.
        if(MixedStringUtils.contains(message, "문의") && MixedStringUtils.contains(message, "답변")) {
            // A message containing both words is dropped before the shop lookup, even when it
            // comes from a known shop.
            funneledData = null;
        } else {
            //2. 해당 메시지의 거래처 정보를 가져와
            funneledData.setShopDiaryCompany(getShopDiaryCompany(message));

            //3. 만약 아는 거래처가 없다면 null
            if (funneledData.getShopDiaryCompany() == null) {
                // An unknown shop ends processing here, so getStatus is never called for it.
                funneledData = null;
            } else {
                //4. 해당 거래처를 걸렀다면, SMS메시지의 상태명을 확인해
                funneledData.setStatus(getStatus(message));

                //5. 만약 상태 정보가 없는 경우엔 null
                if (funneledData.getStatus() == null) {
                    // A known shop with no recognized status also yields null, so callers only
                    // receive messages that have both a shop and a status.
                    funneledData = null;
                } else {
                    //ret : (상품명 쇼핑명)
                    funneledData.setRefineMemo(getOpenRefineMemo(message, funneledData.getShopDiaryCompany()));
                    //ret : 주문번호
                    funneledData.setOrderNumber(getShopOrderNumber(message, funneledData.getShopDiaryCompany()));
                }
            }
        }

        //6. 해당 거래처에 분석한 문자를 리턴해
        return funneledData;
    }

    /**
     * 메시지 분석해(메시지 내용을 가져와)
     * @param message: 우리가 알고 있는 거래처의 메시지
     * @return status : 상태를 나타내는 주문, 해당 없으면 null
     */
    public static FunneledData.Status getStatus(String message) {
        //1. 변수 생성해
        FunneledData.Status status = null;

        //var : 문의 또는 메일이 포함된 문자는 제외 (네이버체크아웃 발송 문자는 예외)
        if((message.contains("문의") || message.contains("메일"))
                && !(message.contains("네이버체크아웃") && message.contains("발송되었습니다"))) {
            // Because this check comes first, inquiry or mail text blocks every status below. The
            // one exception is a Naver checkout notice containing "발송되었습니다", which falls through
            // and reaches TRACKING through that phrase.
            status = null;
        }
        //var : 결제 관련 문자
        else if(MixedStringUtils.contains(message, "배송을요청합니다") || MixedStringUtils.contains(message, "결제완료")
                || MixedStringUtils.contains(message, "상품을 구매해 주셔서 감사합니다.")
                || (MixedStringUtils.contains(message, "[인터파크]") && MixedStringUtils.contains(message, "입금 완료되었습니다."))
                || (MixedStringUtils.contains(message, "[옥션]<") && MixedStringUtils.contains(message, "입금확인이 완료되었습니다."))
                ) {
            // Payment wording is tested before any shipping wording. A message containing both
            // "결제완료" and "발송되었습니다" therefore becomes ORDER_PAYMENT.
            status = FunneledData.Status.ORDER_PAYMENT;
        }
        else if (MixedStringUtils.contains(message, "[G마켓]") && MixedStringUtils.contains(message, "발송예정"))  {
            // G market "발송예정" text is caught here before the TRACKING branch is reached.
            status = FunneledData.Status.BEFORE_TRACKING;
        }
        else if (MixedStringUtils.contains(message, "[11번가]") && MixedStringUtils.contains(message, "해외쇼핑상품발송준비중입니다")
                || MixedStringUtils.contains(message, "마이페이지에서 확인이 가능합니다.")) {
            // && binds tighter than ||, so "마이페이지에서 확인이 가능합니다." alone is enough, from any shop.
            status = FunneledData.Status.BEFORE_TRACKING;
        } else if (MixedStringUtils.contains(message, "발송 준비중입니다")) {
            status = FunneledData.Status.BEFORE_TRACKING;
        }
        else if (MixedStringUtils.contains(message, "위메프") && MixedStringUtils.contains(message, "발송예정")
               || MixedStringUtils.contains(message, " 발송예정")
               || MixedStringUtils.contains(message, "[롯데i몰_주문완료]")) {
            // Because of the same precedence, " 발송예정" with a leading space, or the Lotte
            // order-complete tag on its own, matches without "위메프".
            status = FunneledData.Status.BEFORE_TRACKING;
        } else if (MixedStringUtils.contains(message, "발송되었습니다") || MixedStringUtils.contains(message, "발송하였습니다")
                || MixedStringUtils.contains(message, "발송이완료되었습니다")
                || (MixedStringUtils.contains(message, "[도서11번가]"))
                    && MixedStringUtils.contains(message, "출고완료")
                || (MixedStringUtils.contains(message, "[11번가]")
                && MixedStringUtils.contains(message, "해외에서발송이완료되었습니다"))
                || (MixedStringUtils.contains(message, "[티몬/")
                && MixedStringUtils.contains(message, "발송 예정"))
                || MixedStringUtils.contains(message, "발송 되었습니다")
                || (MixedStringUtils.contains(message, "위메프")
                && MixedStringUtils.contains(message, "배송조회"))
                || (MixedStringUtils.contains(message, "[알라딘]")
                && MixedStringUtils.contains(message, "출고!"))
                || (MixedStringUtils.contains(message, "[교보문고]")
                && MixedStringUtils.contains(message, "금일배송예정"))
                || MixedStringUtils.contains(message, "[롯데i몰_배송안내]")
                || MixedStringUtils.contains(message, "[쿠팡] 배송중")) {
            // A TMON message with the spaced "발송 예정" ends up here as TRACKING, while the unspaced
            // "발송예정" is claimed by the earlier branches.
            status = FunneledData.Status.TRACKING;
        }

        // Null when no phrase matched; getSmsParsing then discards the message.
        return status;
    }

    /**
     * 문자 내용에서 상품명과 쇼핑 명칭을 추출한다.
     * @param message
     *                     받은 메시지
     * @param shopCompany
     *                        쇼핑업체정보
     * @return
     *        [상품명]
     *        [쇼핑 명칭]
     */
    public static RefineMemo getOpenRefineMemo(String message, ShopDiaryCompany shopCompany) {
        // name stays null when no markers are found. purchase stays null only for a shop code that
        // has no branch below.
        String name = null;
        String purchase = null;

        // 옥션
        if (MixedStringUtils.equals(shopCompany.getCode(), "03")) {
            int end = message.indexOf("...");
            int start = message.indexOf("[옥션]");
            // Both markers must lie past index 0, so a message that begins with "[옥션]" skips this
            // form.
            if(end > 0 && start > 0) {
                name = message.substring(start, end).replace("[옥션]", "");
            }
            // This form overrides the one above. For example, "[옥션]<운동화...>" runs from "<" to
            // "...>" and gives "운동화".
            if (MixedStringUtils.contains(message, "[옥션]<")) {
                start = message.indexOf("<");
                end = message.indexOf("...>", start);
                if (end > 0) {
                    name = message.substring(start, end).replace("<", "").trim();
                }
            }

            purchase = "옥션";
        }
        // G마켓
        else if (MixedStringUtils.equals(shopCompany.getCode(), "02")) {
            int end = message.indexOf("상품");
            if(end > 0) {
                // Takes everything before the first "상품" with the tag removed and no trim. For
                // example, "[G마켓]양말 상품..." gives "양말 " with its trailing space.
                name = message.substring(0, end).replace("[G마켓]", "");
            }

            purchase = "G마켓";
        }
        // 11번가
        else if (MixedStringUtils.equals(shopCompany.getCode(), "04")) {
            // 배송관련문자 상품명 추출
            int start = message.indexOf("상품명:");
            if (start > 0) {
                if (MixedStringUtils.contains(message, "발송되었습니다")) {
                    int end = message.indexOf("발송되었습니다");
                    if (end > start) {
                        // The name runs from the label to the shipping phrase, with colons
                        // removed.
                        name = message.substring(start, end).replace("상품명:", "").replace(":", "").trim();
                    }
                } else if (MixedStringUtils.contains(message, "발송하였습니다")) {
                    int end = message.indexOf("발송하였습니다");
                    if (end > 0) {
                        // The name runs from the label to the end of the message; end is used only
                        // to check that the phrase exists.
                        name = message.substring(start).replace("상품명:", "").replace(":", "").trim();
                    }
                }
            } else if (MixedStringUtils.contains(message, "해외쇼핑상품발송준비중입니다") ||
                       MixedStringUtils.contains(message, "해외에서발송이완료되었습니다")) {
                // Overseas messages carry no product name, so a fixed placeholder is used instead.
                name = "해외배송상품";
            } else if (MixedStringUtils.contains(message, "결제완료되었습니다")) {
                start = message.indexOf("[11번가]");
                int end = message.indexOf("결제완료되었습니다");
                // The spaced and unspaced spellings of "결제완료" are handled by two separate branches
                // with the same logic.
                if (start >= 0 && end > start) {
                    name = message.substring(start, end).replace("[11번가]", "").trim();
                }
            } else if (MixedStringUtils.contains(message, "결제완료 되었습니다")) {
                start = message.indexOf("[11번가]");
                int end = message.indexOf("결제완료 되었습니다");
                if (start >= 0 && end > start) {
                    name = message.substring(start, end).replace("[11번가]", "").trim();
                }
            }

            purchase = "11번가";
        }
        // 인터파크
        else if (MixedStringUtils.equals(shopCompany.getCode(), "05")) {
            int start = message.indexOf("[인터파크]");

            if (MixedStringUtils.contains(message, "발송예정")) {
                // Only for "발송예정" messages: the name ends at the last double space in the text.
                int end = message.lastIndexOf("  ");
                if (start >= 0 && end > start) {
                    name = message.substring(start, end).replace("[인터파크]", "").trim();
                }
            }

            purchase = "인터파크";
        }
        // 티몬
        else if (MixedStringUtils.equals(shopCompany.getCode(), "11")) {
            int start = message.indexOf("[티몬/");
            // end is the first "]" after the tag. The name is the text between the tag
            // prefix and that bracket.
            int end = message.indexOf("]", start);
            if (start >= 0 && end > start) {
                // For example, "[티몬/블루투스 이어폰] 발송 예정" gives "블루투스 이어폰".
                name = message.substring(start, end).replace("[티몬/", "").trim();
            }
            purchase = "TMON";
        }
        // 쿠팡
        else if (MixedStringUtils.equals(shopCompany.getCode(), "14")) {
            int start = message.indexOf("[쿠팡]");

            System.out.println(message);

            if (MixedStringUtils.contains(message, "로켓배송상품:")) {
                // Here the name runs from the first ':' in the message to the next line break.
                start = message.indexOf(":");
                int end = message.indexOf("\n", start);
                if (end > 0) {
                    name = message.substring(start, end).replace(":", "").trim();
                }
            } else if (MixedStringUtils.contains(message, "업체배송상품 :")) {
                start = message.indexOf(":");
                int end = message.indexOf("\n", start);
                if (end > 0) {
                    name = message.substring(start, end).replace(":", "").trim();
                }
            } else if (MixedStringUtils.contains(message, "발송 되었습니다")) {
                // The name runs from the tag to "상품이"; the tag itself is stripped further down.
                int end = message.indexOf("상품이");
                if (start >= 0 && end > start) {
                    name = message.substring(start, end).trim();
                }
            } else if (MixedStringUtils.contains(message, "발송 준비중입니다")) {
                int end = message.indexOf("상품을");
                if (start >= 0 && end > start) {
                    name = message.substring(start, end).replace(".", "").trim();
                }
            } else {
                // 주문번호 앞과 감사 문구 앞 중 먼저 나오는 위치까지를 상품명으로 본다.
                int end = message.indexOf("(주문번호:");
                int end2 = message.indexOf("상품을 구매해 주셔서 감사합니다.");
                // Picks whichever ending comes first: end 40 and end2 25 give 25. If "(주문번호:" is
                // missing, end2 is used.
                if (end2 != -1 && (end == -1 || end2 < end)) {
                    end = end2;
                }
                if (start >= 0 && end > start) {
                    name = message.substring(start, end).trim();
                }
            }

            if (name != null) {
                // Several branches cut from the tag's position, so the tag is removed from every
                // result here.
                name = name.replace("[쿠팡]", "").trim();
            }

            purchase = "쿠팡";

        }
        // 위메프
        else if(MixedStringUtils.equals(shopCompany.getCode(), "12")) {
            purchase = "위메프";

            int start = message.indexOf("위메프]");
            if(message.contains(".. ")) {
                // indexOf treats a negative fromIndex as 0. For example, "[위메프]니트 조끼.. 발송예정" gives
                // "니트 조끼".
                int end = message.indexOf(".. ", start);
                if(start >= 0 && end > 0) {
                    name = message.substring(start, end).replace(".. ", "").replace("위메프]", "").trim();
                }
            }
        }
        // 네이버체크아웃
        else if(MixedStringUtils.equals(shopCompany.getCode(), "15")) {
            int end = message.indexOf("상품");
            String strTemp;
            if(end > 0) {
                // Quotes are removed, and everything from the first "상품" onward is dropped.
                strTemp = message.substring(0, end).replace("'","").trim();
            } else {
                // The first 16 characters, or the whole message when shorter.
                strTemp = message.substring(0, Math.min(16, message.length()));
            }

            name = strTemp.replace("[네이버체크아웃]", "").trim();

            purchase = "네이버페이";
        }
        else if(MixedStringUtils.equals(shopCompany.getCode(), "08")) { // 롯데i몰
            // Lotte and Interpark books use the stored shop name as the purchase label instead of
            // fixed text.
            purchase = shopCompany.getName();

            int start = message.indexOf("주문상품 : ");
            int end = message.indexOf("\n", start);

            // start > 0 means the label cannot sit at index 0. end is searched from start, so it
            // is the line break that closes the label's line.
            if(start > 0 && end > 0) {
                name = message.substring(start, end).replace("주문상품 : ", "").trim();
            }
        }
        else if(MixedStringUtils.equals(shopCompany.getCode(), "19")) { // 인터파크도서
            purchase = shopCompany.getName();

            int start = message.indexOf("[인터파크도서]");

            if(MixedStringUtils.contains(message, "출고")) {
                // Uses the same last-double-space rule as Interpark, but it is triggered by "출고".
                int end = message.lastIndexOf("  ");
                if (start >= 0 && end > start) {
                    name = message.substring(start, end).replace("[인터파크도서]", "").trim();
                }
            }
        }

        // A memo is always returned, even when both values are null.
        return new RefineMemo(name, purchase);
    }


    /**
     * 지정된 쇼핑에 주문번호를 찾는다.
     * @param message         : 쇼핑 문자
     * @param shopCompany : 거래처정보
     * @return : 없다면 빈 문자열
     */
    public static String getShopOrderNumber(String message, ShopDiaryCompany shopCompany) {
        //1. 변수 선언(주문번호 정보를)
        String orderNumber = "";
        // Any exception raised during extraction is printed, and the empty result is kept.
        try {
            //2. 롯데i몰 문자인 경우 주문번호를 추출해
            if (MixedStringUtils.equals(shopCompany.getCode(), "08")) {
                int start = message.indexOf("주문번호 : ");
                int end = message.indexOf("\n", start);

                if (start > 0 && end > 0) {
                    // Only Lotte messages yield a number, and the hyphens are stripped. For
                    // example, "주문번호 : 12-345\n" gives "12345".
                    orderNumber = message.substring(start, end).replace("주문번호 : ", "").replace("-","").trim();
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        //3. 주문번호 문자열 정보를 리턴해
        return orderNumber;
    }
}
