package com.melmero.smartparcel.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melmero.commons.resolver.model.TrackingInfo;
import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.domain.ParcelCrawler;
import com.melmero.smartparcel.domain.mapper.NoticeMapper;
import com.melmero.smartparcel.domain.mapper.ShoppingResolverMapper;
import com.melmero.smartparcel.domain.model.ShoppingResolverModel;
import com.melmero.smartparcel.domain.model.EmoneyUserModel;
import com.melmero.smartparcel.login.LoginModel;
import com.melmero.smartparcel.domain.model.NoticeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;


/** The repositories the screens call, against the stand-in servers, after the app's start (which loads its remote config). */
@RunWith(AppRunner.class)
public class RepositoriesTest extends StandInTest {

    @Test
    public void aParcelTheMoveIntoRoomMissedIsReported() throws Exception {
        assertTrue(RoomApiRepository.Companion.getInstance().sendRoomConvertError("U5", "TrackingEntity insert failed").blockingGet());
        assertEquals(List.of("U5 TrackingEntity insert failed"), stub.roomErrors);
    }

    @Test
    public void theLatestNoticeIsReadFromTheConfiguredAddress() {
        stub.notices.put(2, "설 연휴 배송 안내");
        NoticeModel latest = new NoticeDataRepository().getLatestNotice(new NoticeMapper(), "S").blockingGet();
        assertEquals("설 연휴 배송 안내", latest.getNoticeTitle());
        assertEquals(Integer.valueOf(2), latest.getNoticeNo());
    }

    @Test
    public void aUserWithNoDiaryUploadsIsOfferedEveryServedShopAndHasNotCollected() {
        ShoppingEventDataRepository events = new ShoppingEventDataRepository();
        assertEquals(List.of("12", "41"), events.enableEventShopList("U404").blockingGet());
        assertFalse(events.checkParticipatingShopCrawling("U404", "20261219").blockingGet());
        assertTrue(events.getPrizeEventList().blockingGet().isEmpty());
    }

    @Test
    public void anInquiryWithoutAnAddressIsRefusedAndNotKept() {
        int kept = stub.inquiries.size();
        kotlin.Pair<Boolean, String> sent = new EmailSupportDataRepository().sendEmail("U5", "", "배송이 안 와요", new ArrayList<>()).blockingGet();
        assertFalse(sent.getFirst());
        assertEquals("OK", sent.getSecond());
        assertEquals(kept, stub.inquiries.size());
    }

    @Test
    public void anSmsCodeVerifiesOnlyForItsPhoneAndAnIncompleteRequestIsRefused() throws Exception {
        VerifyApiRepository verify = new VerifyApiRepository();
        kotlin.Pair<Integer, JSONObject> sent = verify.requestAuthSMS("01012345678").blockingGet();
        assertEquals(200, (int) sent.getFirst());
        String code = sent.getSecond().getString("authCode");
        assertTrue(verify.verifyAuthSMS("01012345678", code).blockingGet().getSecond().getBoolean("result"));
        assertFalse(verify.verifyAuthSMS("01099998888", code).blockingGet().getSecond().getBoolean("result"));

        kotlin.Pair<Integer, JSONObject> refused = verify.requestAuthSMS("").blockingGet();
        assertEquals(500, (int) refused.getFirst());
        assertEquals(2051, refused.getSecond().getInt("errorCode"));
    }

    @Test
    public void emoneySignUpIsOfferedToAUserWithAnIdentityUntilLinked() {
        EmoneyRepository emoney = EmoneyRepository.Companion.getInstance();
        assertFalse(emoney.existCi("41").blockingGet());
        stub.cis.put("41", "ci-41");
        assertTrue(emoney.existCi("41").blockingGet());
        assertEquals("Y", emoney.getSignUrl("41", "data-41").blockingGet().getResult());

        assertEquals("Y", emoney.sendEmoneyUserSyncHistory("41", "enr-41", "buyer", "data-41", "2026-12-19 10:00:00").blockingGet().getResult());
        EmoneyUserModel linked = emoney.getSignUrl("41", "data-41").blockingGet();
        assertEquals("D", linked.getResult());
        assertEquals("enr-41", linked.getEnrId());
    }

    @Test
    public void aCrawledCarrierPageIsReadIntoItsTracking() {
        stub.scan("06", "301100002222", 2, "집화처리", "부산");
        stub.scan("06", "301100002222", 4, "배송출발", "서울");
        TrackingInfo info = new ParcelCrawler(new ParcelCrawlerApiRepository())
                .executeCrawlingProcess("06", "301100002222", "N", "41", "01012345678").blockingGet();
        assertEquals("Y", info.getResult());
        assertEquals(Integer.valueOf(4), info.getLevel());
        assertEquals(2, info.getTrackingDetails().size());
    }

    @Test
    public void invoicesRegisteredTogetherEachKeepTheirOwnTracking() {
        stub.scan("04", "611100002222", 2, "집화처리", "서울");
        stub.scan("04", "611100003333", 2, "집화처리", "서울");
        stub.scan("04", "611100003333", 5, "배송출발", "강남");
        List<TrackingInfo> infos = HamaRepository.Companion.getInstance().addInvoiceList("U-list", "01012345678",
                new ArrayList<>(List.of(new com.melmero.smartparcel.domain.model.InvoiceModel("04", "611100002222"),
                        new com.melmero.smartparcel.domain.model.InvoiceModel("04", "611100003333")))).blockingGet();
        assertEquals("611100002222", infos.get(0).getInvoiceNo());
        assertEquals(1, infos.get(0).getTrackingDetails().size());
        assertEquals("611100003333", infos.get(1).getInvoiceNo());
        assertEquals(2, infos.get(1).getTrackingDetails().size());
    }

    @Test
    public void theChatSignInGivesTheUserAUuid() throws Exception {
        LoginModel login = new LoginModel("st", "h", "h", "h", "st", "jt", "1900-00-00", "user@mail.example", "device-7", "01012345678", "S", "M", " ");
        JSONObject answer = AuthApiRepository.Companion.getInstance().getUUID(login).blockingFirst();
        assertEquals("success", answer.getString("code"));
        assertFalse(answer.getJSONObject("results").getString("uuid").isEmpty());
    }

    @Test
    public void theResolverPlugInIsReadFromTheAssetsAndIsLatestOnceItsVersionIsSaved() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        ShoppingResolverModel first = ResolverRepository.Companion.getInstance().checkShoppingResolver(app, new ShoppingResolverMapper()).blockingFirst();
        assertEquals("resolver-shopping-0.0.29.dex.jar", first.getFileName());
        assertEquals(ResolverRepository.ResolverStatus.RESOLVER_DOWNLOAD_SUCCESS, first.getResolverStatus());
        // the plug-in the build makes from com.melmero.commons.shopping.resolver: a jar of dex code
        assertEquals("classes.dex", new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(first.getResponse())).getNextEntry().getName());

        new com.melmero.shopping.commons.AppPreferences(app).putString("RESOLVER_VERSION", "0.0.29");
        assertEquals(ResolverRepository.ResolverStatus.IS_LATEST_VESION,
                ResolverRepository.Companion.getInstance().checkShoppingResolver(app, new ShoppingResolverMapper()).blockingFirst().getResolverStatus());
    }
}
