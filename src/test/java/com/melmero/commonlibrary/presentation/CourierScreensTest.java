package com.melmero.commonlibrary.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmero.commonlibrary.R;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.commonlibrary.presentation.parcelcompanysearch.ParcelCompanySearchActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Picking a courier from the tabs or by name, and confirming an invoice found on the clipboard. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourierScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();
    private final Disposable courier = CommonRxBus.listen(CommonRxEvent.SelectParcelCode.class).subscribe(events::add);
    private final Disposable clipboard = CommonRxBus.listen(CommonRxEvent.SelectClipboard.class).subscribe(events::add);

    @After
    public void tearDown() {
        courier.dispose();
        clipboard.dispose();
        RxJavaPlugins.reset();
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recommendedCourierIsPickedAndSearchOpens() {
        Activity activity = Robolectric.buildActivity(ParcelSelectActivity.class,
                new Intent(app, ParcelSelectActivity.class).putExtra("invoice", "991234567891")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // the invoice's check digit fits three couriers: the recommended tab comes first
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        CommonRxEvent.SelectParcelCode picked = (CommonRxEvent.SelectParcelCode) events.get(0);
        assertEquals("04", picked.getCode());
        assertEquals("CJ대한통운", picked.getParcelName());
        assertTrue(activity.isFinishing());

        activity.findViewById(R.id.go_parcel_company_search).performClick();
        assertEquals(ParcelCompanySearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchByNameFindsCouriersOrSaysNone() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        Activity activity = Robolectric.buildActivity(ParcelCompanySearchActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.edt_search_text);

        search.setText("xyz");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_search_result_text).getVisibility());

        search.setText("ups");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // domestic header, its no-result row, divider, foreign header, UPS
        assertEquals(5, list.getAdapter().getItemCount());
        row(list, 1).performClick();
        assertTrue(events.isEmpty());
        row(list, 4).performClick();
        CommonRxEvent.SelectParcelCode picked = (CommonRxEvent.SelectParcelCode) events.get(0);
        assertEquals("25", picked.getCode());
        assertEquals("UPS", picked.getParcelName());
        assertTrue(picked.isInternational());
        assertEquals(100, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clipboardInvoiceIsConfirmedOnlyWhenComplete() {
        Intent intent = new Intent(app, ClipboardActivity.class).putExtra("clipboard", "[한진택배] 운송장 123456789012")
                .putExtra("companyName", "한진택배").putExtra("invoice", "123456789012");
        Activity incomplete = Robolectric.buildActivity(ClipboardActivity.class, intent).setup().get();
        incomplete.findViewById(R.id.btn_registration).performClick();
        assertFalse(incomplete.isFinishing());
        assertTrue(events.isEmpty());

        Activity activity = Robolectric.buildActivity(ClipboardActivity.class, intent.putExtra("company", "05")).setup().get();
        assertEquals("123456789012", ((TextView) activity.findViewById(R.id.txt_invoice)).getText().toString());
        activity.findViewById(R.id.btn_registration).performClick();
        CommonRxEvent.SelectClipboard confirmed = (CommonRxEvent.SelectClipboard) events.get(0);
        assertEquals("05", confirmed.getParcel());
        assertEquals("123456789012", confirmed.getInvoice());
        assertTrue(activity.isFinishing());
    }
}
