package com.melmero.parcelrequest.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melmero.commonlibrary.CommonFunction;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.ReserveServer;
import com.melmero.parcelrequest.databinding.FragmentInputUserBinding;
import com.melmero.parcelrequest.databinding.FragmentReserveApplyBinding;
import com.melmero.parcelrequest.domain.model.ReserveRequestModel;
import com.melmero.parcelrequest.presentation.apply.ReserveApplyFragment;
import com.melmero.parcelrequest.presentation.boxcount.BoxCountFragment;
import com.melmero.parcelrequest.presentation.inputproduct.InputProductFragment;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** A Hanjin pickup entered step by step (product, boxes, sender, receiver, date), edited and booked or cancelled on the review screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReserveStepFlowTest {

    @ClassRule
    public static final ReserveServer SERVER = new ReserveServer();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment step(ReserveProcessActivity activity, int step) {
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(step));
    }

    private static void fillUser(Fragment user, String name, String address, String zip, String phone, int type) {
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.GetUserAddress(address, zip, type));
        FragmentInputUserBinding binding = DataBindingUtil.getBinding(user.requireView());
        binding.editName.setText(name);
        binding.editAddres2.setText("1F");
        binding.editPhone1.setText(phone);
    }

    @Test
    public void stepsFillTheRequestAndTheReviewBooksIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        CommonFunction.Companion.setUserId(app, "step-user");
        ReserveServer.hanjin("step-user");
        AtomicReference<String> json = new AtomicReference<>();
        Disposable listener = CommonRxBus.INSTANCE.listen(CommonRxEvent.GetReserveApplyData.class).subscribe(it -> json.set(it.getJson()));

        ReserveProcessActivity activity = Robolectric.buildActivity(ReserveProcessActivity.class).setup().get();
        InputProductFragment product = (InputProductFragment) step(activity, 1);
        product.binding.editProductName.setText("Books");
        product.binding.editProductPrice.setText("30000");
        shadowOf(activity).clickMenuItem(R.id.do_next);

        BoxCountFragment boxes = (BoxCountFragment) step(activity, 2);
        assertNotNull(boxes);
        ((android.widget.EditText) boxes.requireView().findViewById(R.id.box_count)).setText("2");
        shadowOf(activity).clickMenuItem(R.id.do_next);

        fillUser(step(activity, 3), "Sender Kim", "서울특별시 강남구 테헤란로 152", "06236", "01012345678", 1);
        shadowOf(activity).clickMenuItem(R.id.do_next);
        fillUser(step(activity, 4), "Receiver Lee", "부산광역시 해운대구 해운대해변로 264", "48058", "01087654321", 2);
        shadowOf(activity).clickMenuItem(R.id.do_next);

        RecyclerView dates = step(activity, 5).requireView().findViewById(R.id.recycler_view);
        ReserveServer.waitFor(() -> dates.getAdapter().getItemCount() == 14);
        dates.measure(0, 0);
        dates.layout(0, 0, 1000, 4000);
        for (int i = dates.getAdapter().getItemCount() - 1; i >= 0; i--) { // ends on the first date open for pickup
            RecyclerView.ViewHolder row = dates.findViewHolderForAdapterPosition(i);
            if (row != null) row.itemView.performClick();
        }
        shadowOf(activity).clickMenuItem(R.id.do_next);
        idle();

        listener.dispose();
        assertTrue(activity.isFinishing());
        ReserveRequestModel request = new Gson().fromJson(json.get(), ReserveRequestModel.class);
        assertEquals("Books", request.getProductName());
        assertEquals("2", request.getBoxCount());
        assertEquals("06236", request.getSndZip());
        assertEquals("Receiver Lee", request.getRcvName());
        assertTrue(request.getPicDate(), request.getPicDate().length() > 0);

        // the review screen of the step flow books it when the reservation tab's menu sends GoReserve
        ReserveProcessActivity host = Robolectric.buildActivity(ReserveProcessActivity.class).setup().get();
        ReserveApplyFragment review = ReserveApplyFragment.Companion.newInstance(true, request);
        host.getSupportFragmentManager().beginTransaction().add(R.id.fragment, review).commitNow();
        FragmentReserveApplyBinding reviewBinding = DataBindingUtil.getBinding(review.requireView());
        reviewBinding.cardTerms.chkTerms.performClick();
        reviewBinding.cardTermsPersonalInfo.chkTerms.performClick();
        AtomicReference<Integer> booked = new AtomicReference<>();
        Disposable done = CommonRxBus.INSTANCE.listen(CommonRxEvent.ReserveApplyComplete.class).subscribe(it -> booked.set(it.getSuccessCount()));
        idle(); // the review subscribes on the main thread
        reviewBinding.cardBoxCount.btnModifyCount.performClick(); // one step edited again on its own screen
        Intent edit = shadowOf(host).getNextStartedActivity();
        assertEquals(ReserveSingleActivity.class.getName(), edit.getComponent().getClassName());
        ReserveSingleActivity editor = Robolectric.buildActivity(ReserveSingleActivity.class, edit).setup().get();
        ((android.widget.EditText) editor.findViewById(R.id.box_count)).setText("3");
        shadowOf(editor).clickMenuItem(R.id.do_modify);
        idle();
        assertTrue(editor.isFinishing());
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.GoReserve());
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ReserveServer.waitFor(() -> booked.get() != null);
        done.dispose();
        assertEquals(Integer.valueOf(3), booked.get());
        String list = ReserveServer.reservations("step-user");
        assertTrue(list, list.contains("Receiver Lee") && list.contains("48058") && list.contains(request.getPicDate()));
    }

    @Test
    public void datesArrivingAfterTheDateStepIsLeftAreDropped() {
        ReserveServer.hanjin("step-user");
        TestScheduler io = new TestScheduler(); // the dates are asked for only when io runs
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        try {
            org.robolectric.android.controller.ActivityController<ReserveSingleActivity> screen = Robolectric.buildActivity(ReserveSingleActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ReserveSingleActivity.class)
                            .putExtra("reserve_view_type", ReserveBaseActivity.ViewType.VISIT_DATE)).setup();
            RecyclerView dates = screen.get().findViewById(R.id.recycler_view);
            screen.pause().stop().destroy();
            io.triggerActions();
            idle();
            assertEquals(6, dates.getAdapter().getItemCount()); // the placeholders stay
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void cancelFromTheReservationTabClosesTheReview() {
        ReserveServer.hanjin("step-user");
        ReserveProcessActivity host = Robolectric.buildActivity(ReserveProcessActivity.class).setup().get();
        ReserveApplyFragment review = ReserveApplyFragment.Companion.newInstance(true, new ReserveRequestModel());
        host.getSupportFragmentManager().beginTransaction().add(R.id.fragment, review).commitNow();
        idle();
        CommonRxBus.INSTANCE.publish(new CommonRxEvent.CancelReserve());
        idle();
        assertFalse(review.isAdded());
    }

    @Test
    public void backStepsBackBeforeItLeaves() {
        ReserveServer.hanjin("step-user");
        ReserveProcessActivity activity = Robolectric.buildActivity(ReserveProcessActivity.class).setup().get();
        InputProductFragment product = (InputProductFragment) step(activity, 1);
        product.binding.editProductName.setText("Books");
        product.binding.editProductPrice.setText("30000");
        shadowOf(activity).clickMenuItem(R.id.do_next);
        assertNotNull(step(activity, 2));

        // without the manifest's enableOnBackInvokedCallback, back reaches onBackPressed
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Books", ((InputProductFragment) step(activity, 1)).binding.editProductName.getText().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
