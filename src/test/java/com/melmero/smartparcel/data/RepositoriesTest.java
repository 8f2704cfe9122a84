package com.melmero.smartparcel.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.domain.mapper.NoticeMapper;
import com.melmero.smartparcel.domain.model.NotiBoxModel;
import com.melmero.smartparcel.domain.model.NoticeModel;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.StubServer;

/** The repositories the screens call, against the stand-in servers, after the app's start (which loads its remote config). */
@RunWith(AppRunner.class)
public class RepositoriesTest {
    private static StubServer stub;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = new StubServer(Path.of("stubs", "servers.properties")).start();
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    @Test
    public void receivedPushesFillTheNotificationBoxUntilItIsCleared() {
        assertTrue(HamaRepository.Companion.getInstance().sendReceivedPushResult("04", "611100002222", "77", "01012345678", "배송출발").blockingGet());
        NotiBoxDataRepository box = new NotiBoxDataRepository();
        List<NotiBoxModel> listed = box.getNotiDataList("77", "A").blockingGet();
        assertEquals(1, listed.size());
        assertEquals("611100002222", listed.get(0).getInvoice());
        assertTrue(box.getNotiDataList("78", "A").blockingGet().isEmpty());

        assertTrue(box.clearNotiData("77", "A").blockingGet());
        assertTrue(box.getNotiDataList("77", "A").blockingGet().isEmpty());
    }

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
}
