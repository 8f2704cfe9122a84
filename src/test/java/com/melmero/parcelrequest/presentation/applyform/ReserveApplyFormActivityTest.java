package com.melmero.parcelrequest.presentation.applyform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melmero.commonlibrary.CommonFunction;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.ReserveServer;
import com.melmero.parcelrequest.data.ReserveDataRepository;
import com.melmero.parcelrequest.domain.model.ReserveDataModel;
import com.melmero.parcelrequest.domain.usecase.GetReserveListUseCase;
import com.melmero.parcelrequest.databinding.ActivityReserveApplyBinding;
import com.melmero.parcelrequest.presentation.ReserveCompleteActivity;


import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import androidx.databinding.DataBindingUtil;


/** A Hanjin pickup filled in on the reservation form and sent to the stand-in reservation server (reserve.server). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReserveApplyFormActivityTest {

    @ClassRule
    public static final ReserveServer SERVER = new ReserveServer();

    /** Fills in a Hanjin pickup of two boxes on the form, as the user and the address and visit-date screens do, and presses reserve. */
    private static ReserveApplyFormActivity reserveHanjin(String price) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        CommonFunction.Companion.setUserId(app, "form-user");
        CommonFunction.Companion.setPhoneNo(app, "01012345678");
        ReserveServer.hanjin("form-user");

        ReserveApplyFormActivity activity = Robolectric.buildActivity(ReserveApplyFormActivity.class).setup().get();
        ActivityReserveApplyBinding binding = DataBindingUtil.getBinding(
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        binding.includeProductInfo.productName.setText("Books");
        binding.includeProductInfo.productPrice.setText(price);
        binding.includeProductInfo.layoutProductCount.layoutCountPlus.performClick();
        binding.includeProductInfo.btnProductCheck.performClick();
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.GetUserAddress("서울특별시 강남구 테헤란로 152", "06236", 1));
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.GetUserAddress("부산광역시 해운대구 해운대해변로 264", "48058", 2));
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.GetVisitDate("20261221", "2026년 12월 21일"));
        binding.includeSendUserInfo.userName.setText("Sender Kim");
        binding.includeSendUserInfo.subAddress.setText("3F");
        binding.includeSendUserInfo.userPhone.setText("01012345678");
        binding.includeReceiveUserInfo.userName.setText("Receiver Lee");
        binding.includeReceiveUserInfo.subAddress.setText("101");
        binding.includeReceiveUserInfo.userPhone.setText("01087654321");
        binding.includeReserveTerms.btnCheckAll.performClick();
        binding.btnGoReserve.performClick();
        return activity;
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void filledFormIsReservedAndOpensTheDoneScreen() throws Exception {
        // io on the test's thread: both boxes are stored before the main thread's onNext calls run
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ReserveApplyFormActivity activity = reserveHanjin("30000");

        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        assertNotNull(next);
        assertEquals(ReserveCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20261221", next.getStringExtra("visitDate"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity()); // one completion screen for both boxes

        String list = ReserveServer.reservations("form-user");
        assertTrue(list, list.contains("Receiver Lee") && list.contains("48058") && list.contains("20261221"));
        // each box is booked under its own order number, and the history lists both
        List<ReserveDataModel> history = new GetReserveListUseCase(new ReserveDataRepository(),
                RequestManager.getInstance().getFavoriteDBAdapter()).invoke("form-user").blockingGet();
        assertEquals(2, history.size());
        assertNotEquals(history.get(0).getOrderNum(), history.get(1).getOrderNum());
    }

    @Test
    public void newFormCountsBoxesFromOne() {
        ReserveApplyFormActivity activity = Robolectric.buildActivity(ReserveApplyFormActivity.class).setup().get();
        ActivityReserveApplyBinding binding = DataBindingUtil.getBinding(
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        TextView count = binding.includeProductInfo.layoutProductCount.txtProductCount;
        assertEquals("1", count.getText().toString());
        binding.includeProductInfo.layoutProductCount.layoutCountPlus.performClick();
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void hanjinPriceAboveTheLimitIsRefused() {
        ReserveApplyFormActivity activity = reserveHanjin("700000");
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(com.melmero.commonlibrary.R.string.max_price_error_hj),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
