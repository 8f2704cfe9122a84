package com.melmero.commons.shopping.resolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melmero.commons.shopping.model.FunneledData;
import com.melmero.commons.shopping.model.ShopDiaryCompany;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.melmero.smartparcel.StandInTest;

/** The resolver plug-in's calls (002): the tracker's last state, and the SMS rules with a shop table handed in as the app can (setShopMap). */
public class ShoppingFunnelTest extends StandInTest {

    private static ShopDiaryCompany shop(String code, String name) {
        ShopDiaryCompany company = new ShopDiaryCompany();
        company.setCode(code);
        company.setName(name);
        company.setUse(true);
        return company;
    }

    @BeforeClass
    public static void shopTable() {
        Map<String, ShopDiaryCompany> shops = new LinkedHashMap<>();
        shops.put("02", shop("02", "G마켓"));
        shops.put("08", shop("08", "롯데아이몰"));
        shops.put("14", shop("14", "쿠팡"));
        ShoppingCoreInfo.setShopMap(shops);
    }

    @Test
    public void smsParsingFindsShopStageAndProduct() {
        FunneledData data = ShoppingFunnel.getSmsParsing("[G마켓] 무선 마우스 상품이 발송예정입니다");
        assertEquals("02", data.getShopDiaryCompany().getCode());
        assertEquals(FunneledData.Status.BEFORE_TRACKING, data.getStatus());
        assertEquals(" 무선 마우스 ", data.getRefineMemo().getMemo());
        assertEquals("G마켓", data.getRefineMemo().getPurchase());
        // questions and answers, unknown shops and messages with no stage are not orders
        assertNull(ShoppingFunnel.getSmsParsing("[G마켓] 문의하신 내용에 답변이 등록되었습니다"));
        assertNull(ShoppingFunnel.getSmsParsing("[옥션] 상품이 발송되었습니다"));
        assertNull(ShoppingFunnel.getSmsParsing("[쿠팡] 오늘의 특가 안내"));
    }

    @Test
    public void statusFollowsTheMessageWording() {
        assertEquals(FunneledData.Status.ORDER_PAYMENT, ShoppingFunnel.getStatus("[쿠팡] 결제완료 되었습니다"));
        assertEquals(FunneledData.Status.TRACKING, ShoppingFunnel.getStatus("[쿠팡] 배송중 입니다"));
        assertEquals(FunneledData.Status.BEFORE_TRACKING, ShoppingFunnel.getStatus("주문하신 상품이 발송 준비중입니다"));
        // an e-mail notice is never an order step, unless it is Naver's shipping notice
        assertNull(ShoppingFunnel.getStatus("메일로 안내드린 상품이 발송되었습니다"));
        assertEquals(FunneledData.Status.TRACKING, ShoppingFunnel.getStatus("네이버체크아웃 메일 상품이 발송되었습니다"));
    }

    @Test
    public void orderNumberOnlyForLotteImall() {
        String message = "[롯데i몰_배송안내]\n주문번호 : 2024-1234-5678\n감사합니다";
        assertEquals("202412345678", ShoppingFunnel.getShopOrderNumber(message, shop("08", "롯데아이몰")));
        assertEquals("", ShoppingFunnel.getShopOrderNumber(message, shop("14", "쿠팡")));
    }

    @Test
    public void coupangMemoIsTheProductName() {
        assertEquals("생수 2L 6병",
                ShoppingFunnel.getOpenRefineMemo("[쿠팡] 생수 2L 6병 상품이 발송 되었습니다", shop("14", "쿠팡")).getMemo());
    }

    @Test
    public void memoOfAMessageWithoutTheUsualTagIsNoCrash() {
        assertNull(ShoppingFunnel.getOpenRefineMemo("[티몬] 주문하신 상품이 발송 되었습니다", shop("11", "티몬")).getMemo());
        assertEquals("네이버체크아웃 발송되었습니다",
                ShoppingFunnel.getOpenRefineMemo("네이버체크아웃 발송되었습니다", shop("15", "네이버체크아웃")).getMemo());
    }

    @Test
    public void lastStateIsAskedOfTheTracker() throws Exception {
        stub.lastStates.put("05/123456789012", "{\"result\":\"Y\",\"level\":6,\"complete\":\"Y\"}");
        assertEquals("{\"result\":\"Y\",\"level\":6,\"complete\":\"Y\"}", ShoppingNewResolver.getLastState("05", "123456789012"));
        assertEquals("{\"result\":\"N\",\"invoiceNumber\":\"999\"}", ShoppingNewResolver.getLastState("05", "999"));
    }
}
