package com.melmero.commonlibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melmero.commonlibrary.CommonFunction;
import com.melmero.commonlibrary.http.advertisement.AdvertisementEntity;
import com.melmero.commonlibrary.http.pushsend.PushSendModel;
import com.melmero.commonlibrary.usecase.AiUseCase;
import com.melmero.commonlibrary.usecase.UserApiUseCase;

import io.reactivex.observers.TestObserver;

import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.melmero.smartparcel.StandInTest;

/** commonlibrary's server calls, each answered by the stand-in server from what it was sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteRepositoriesTest extends StandInTest {
    private static void awaitReceived(String start) throws InterruptedException {
        for (int i = 0; i < 100 && stub.received.stream().noneMatch(r -> r.startsWith(start)); i++) Thread.sleep(50);
        assertTrue(start + " in " + stub.received, stub.received.stream().anyMatch(r -> r.startsWith(start)));
    }

    @Test
    public void userIdsAreKeptPerPhoneAndStored() throws Exception {
        String first = UserApiRepository.Companion.getInstance().getUserId("01011112222").blockingGet();
        assertTrue(first, first.matches("\\d+"));
        assertEquals(first, UserApiRepository.Companion.getInstance().getUserId("01011112222").blockingGet());
        assertNotEquals(first, UserApiRepository.Companion.getInstance().getUserId("01033334444").blockingGet());
        // an unknown answer is "" and is not stored by the use case
        assertEquals("", UserApiRepository.Companion.getInstance().getUserId("").blockingGet());

        Application app = RuntimeEnvironment.getApplication();
        TestObserver<String> stored = new UserApiUseCase(app, UserApiRepository.Companion.getInstance()).getUserId("01011112222").test();
        waitForMain(() -> stored.valueCount() > 0);
        assertEquals(first, CommonFunction.Companion.getUserId(app));
    }

    @Test
    public void promotionsAreJoinedOncePerUser() {
        PromotionRepository promotions = PromotionRepository.Companion.getInstance();
        assertFalse(promotions.checkPromotion("member7").blockingGet());
        assertTrue(promotions.loginPromotion("member7", "01055556666", "pw", "14").blockingGet());
        assertFalse(promotions.loginPromotion("member7", "01055556666", "pw", "14").blockingGet());
        assertTrue(promotions.checkPromotion("member7").blockingGet());
        assertTrue(promotions.issueCoupon("member7", "WELCOME").blockingGet());
        assertFalse(promotions.issueCoupon("member7", "WELCOME").blockingGet());
    }

    @Test
    public void pushReportErrorAndSlackReachTheServer() throws Exception {
        PushSendRepository push = PushSendRepository.Companion.getInstance();
        assertTrue(push.sendPushToRemote(new PushSendModel("u1", "S", "01012345678", "1", "도착", "택배가 도착했습니다", "Y")).blockingGet());
        assertFalse(push.sendPushToRemote(new PushSendModel("u1", "S", "01012345678", "1", "도착", "", "Y")).blockingGet());

        assertTrue(ReportRepository.Companion.getInstance()
                .sendReport("u1", "010", "wrongTracking", "d", "04", "15", "1.0", "k", "조회가 안 됩니다").blockingGet());
        awaitReceived("report wrongTracking");

        ErrorRepository.Companion.getInstance().sendError("u1", "105", "04", "123456789012", "timeout", "1.0");
        awaitReceived("error 105 timeout");

        SlackRepository.Companion.getInstance().sendReport("crawler stopped");
        awaitReceived("slack [");
    }

    @Test
    public void noAdsMeansAnEmptySuccessfulList() {
        AdvertisementEntity ads = AdvertisementRepository.Companion.getInstance()
                .getAdvertisementList("agent", "10888825", "10888825", "10", "0", "생수").blockingGet();
        assertTrue(ads.getResult());
        assertEquals(0, ads.getData().size());
    }

    @Test
    public void aiCategoriesAreReadFromTheAnswer() {
        AiUseCase ai = new AiUseCase(new AiDataRepository());
        String url = "http://category-api.example/ai/category";
        String prompt = "Give each item's category code: [{3,USB cable}, {7,cotton shirt}, {9,?}]";
        assertEquals(List.of(new Pair<>(3L, "03"), new Pair<>(7L, "14")),
                ai.getResponse(url, prompt, "open", "small", "\"answer\":\"([^\"]*)\"", "\\{(\\d+),(\\d+)\\}").blockingGet());
        // a refused request (no model) has no answer to read: no categories
        assertEquals(List.of(), ai.getResponse(url, prompt, "open", "", "\"answer\":\"([^\"]*)\"", "\\{(\\d+),(\\d+)\\}").blockingGet());
    }
}
