package com.melmero.parcelrequest.ui;

import static com.melmero.parcelrequest.ReserveServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.ReserveServer;
import com.melmero.parcelrequest.util.CommonFunction;
import com.melmero.smartparcel.SmartParcel;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.ParcelDatabases;

import java.util.TimeZone;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import io.reactivex.schedulers.Schedulers;

/** The older reservation screens (ui/): the form with its entry screens, and the history with its search and cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestScreensTest {

    @ClassRule
    public static final ReserveServer SERVER = new ReserveServer();

    /** Opens the screen that caller started for a result. */
    private static <T extends Activity> T opened(Activity caller, Class<T> type, Intent[] started) {
        started[0] = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Hands the result that screen finished with back to caller. */
    private static void returnTo(Activity caller, Intent started, Activity screen) {
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickDialogButton() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Enters a sender or receiver: the address from the postcode search, then name, detail and mobile number. */
    private static void enterUser(RequestActivity form, int row, String query, String name, String phone) throws Exception {
        Intent[] started = new Intent[1];
        Intent[] searched = new Intent[1];
        form.findViewById(row).performClick();
        RequestInputUserInfoActivity user = opened(form, RequestInputUserInfoActivity.class, started);
        user.findViewById(R.id.btn_AddrSearch).performClick();
        RequestAddressSearchActivity search = opened(user, RequestAddressSearchActivity.class, searched);
        ((EditText) search.findViewById(R.id.edtAddress)).setText(query);
        search.findViewById(R.id.btnAddressSearch).performClick();
        ListView results = search.findViewById(R.id.searchList);
        waitFor(() -> results.getCount() == 2); // the count header and the address
        results.performItemClick(results.getAdapter().getView(1, null, results), 1, results.getItemIdAtPosition(1));
        returnTo(user, searched[0], search);

        ((EditText) user.findViewById(R.id.editName)).setText(name);
        ((EditText) user.findViewById(R.id.editAddres2)).setText("1F");
        ((EditText) user.findViewById(R.id.editPhone2)).setText(phone);
        androidx.appcompat.widget.Toolbar bar = user.findViewById(R.id.toolbar); // its title and 저장 show on its toolbar
        assertEquals(user.getIntent().getStringExtra("inputType"), String.valueOf(bar.getTitle()));
        assertTrue(bar.getMenu().findItem(R.id.send).isVisible() && !bar.getMenu().findItem(R.id.delete).isVisible());
        shadowOf(user).clickMenuItem(R.id.send);
        shadowOf(Looper.getMainLooper()).idle();
        returnTo(form, started[0], user);
    }

    @Test
    public void formBooksThePickupAndTheHistoryListsAndSearchesIt() throws Exception {
        TimeZone zone = TimeZone.getDefault(); // the form refuses bookings at 23 o'clock: run it at noon local time
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour())));
        try {
            Application app = RuntimeEnvironment.getApplication();
            ReserveServer.hanjin("legacy-user");
            RequestActivity form = Robolectric.buildActivity(RequestActivity.class,
                    new Intent(app, RequestActivity.class).putExtra("info", "1")).setup().get();

            Intent[] started = new Intent[1];
            form.findViewById(R.id.layoutItem).performClick();
            RequestInputProductInfoActivity product = opened(form, RequestInputProductInfoActivity.class, started);
            ((EditText) product.findViewById(R.id.editProductName)).setText("Books");
            ((EditText) product.findViewById(R.id.editProductPrice)).setText("30000");
            shadowOf(product).clickMenuItem(R.id.send);
            returnTo(form, started[0], product);

            form.findViewById(R.id.layoutCount).performClick();
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_count)).setText("1");
            clickDialogButton();
            enterUser(form, R.id.layoutSender, "역삼동", "Sender Kim", "01012345678");
            enterUser(form, R.id.layoutReceiver, "해운대", "Receiver Lee", "01087654321");
            form.findViewById(R.id.layoutDate).performClick();
            android.app.Dialog dates = ShadowDialog.getLatestDialog();
            for (int i = 6; i >= 0; i--) { // ends on the first weekday
                if (dates.findViewById(R.id.date01 + i).isEnabled()) dates.findViewById(R.id.date01 + i).performClick();
            }
            clickDialogButton();

            RecyclerView rows = form.findViewById(R.id.registration_recyclerView);
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 20000);
            rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 2).itemView.findViewById(R.id.chk_terms).performClick();
            form.findViewById(R.id.btn_registration).performClick();
            clickDialogButton(); // the summary
            waitFor(form::isFinishing);
            waitFor(() -> { // the older booking call (post_reserve_new) runs beside it
                try {
                    return ReserveServer.reservations("01012345678").contains("Receiver Lee");
                } catch (Exception e) {
                    return false;
                }
            });
            waitFor(() -> RequestManager.getInstance().getFavoriteDBAdapter().fetchFavoriteInfo().getCount() == 2);
            String list = ReserveServer.reservations("legacy-user");
            assertTrue(list, list.contains("Receiver Lee") && list.contains("48058") && list.contains("Books"));

            RequestMainActivity_New history = Robolectric.buildActivity(RequestMainActivity_New.class).setup().get();
            RecyclerView used = history.findViewById(R.id.pastUsedListView);
            assertEquals(3, used.getAdapter().getItemCount()); // both bookings and the footer
            androidx.appcompat.view.menu.MenuBuilder menu = new androidx.appcompat.view.menu.MenuBuilder(history);
            history.onCreateOptionsMenu(menu);
            SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
            search.setQuery("없는 물건", true);
            assertEquals(1, used.getAdapter().getItemCount());
            search.setQuery("Receiver", true);
            assertEquals(3, used.getAdapter().getItemCount());

            // a booking is cancelled from its row's menu after 30 minutes, and the program's handler lists it as cancelled
            ParcelDatabases.forget();
            SmartParcel.appContext = app;
            try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(app.getDatabasePath(".refavorite").getPath(), null, 0)) {
                db.execSQL("UPDATE refavorite SET date = date - 1860000"); // booked 31 minutes ago
            }
            FragmentPastUsed.makeRequestPastUsedListItem(history);
            used.measure(0, 0);
            used.layout(0, 0, 1000, 4000);
            used.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_more).performClick();
            PopupMenu rowMenu = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(rowMenu).getOnMenuItemClickListener().onMenuItemClick(rowMenu.getMenu().findItem(R.id.menu_cancel));
            clickDialogButton();
            String order = FragmentPastUsed.mPastUsedInfos.get(0).getOrdNum();
            waitFor(() -> !ParcelDatabaseRepository.getInstance(app).getRequestParcel(order).subscribeOn(Schedulers.io()).blockingGet().isEmpty());
            assertEquals("RC", ParcelDatabaseRepository.getInstance(app).getRequestParcel(order).subscribeOn(Schedulers.io()).blockingGet().get(0).getParcelCompleted());
            assertEquals("예약 취소가 완료되었습니다.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
            SmartParcel.appContext = null;
        }
    }

    @Test
    public void addressBookEntryFillsTheReceiverOfTheForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReserveServer.hanjin("legacy-user");
        RequestManager.getInstance().getfAddressDBAdapter().insertItem("Park", "04524", "서울특별시 중구 태평로1가",
                "서울특별시 중구 세종대로 110", "2F", "", "01087654321", 1, "서울특별시 중구 세종대로 110 2F", "1");
        RequestActivity form = Robolectric.buildActivity(RequestActivity.class,
                new Intent(app, RequestActivity.class).putExtra("info", "1")).setup().get();

        Intent[] started = new Intent[1];
        Intent[] entry = new Intent[1];
        form.goAddressFromReceive(null);
        FAddressListActivity book = opened(form, FAddressListActivity.class, started);
        ListView list = book.findViewById(R.id.faddrListView);
        assertEquals(2, list.getCount()); // the "P" section and the entry
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, list.getItemIdAtPosition(1));
        RequestInputUserInfoActivity user = opened(book, RequestInputUserInfoActivity.class, entry);
        assertEquals("Park", ((EditText) user.findViewById(R.id.editName)).getText().toString());
        shadowOf(user).clickMenuItem(R.id.send);
        shadowOf(Looper.getMainLooper()).idle();
        returnTo(book, entry[0], user);
        returnTo(form, started[0], book);

        assertEquals(android.view.View.GONE, form.findViewById(R.id.layoutReceiver).getVisibility());
        assertTrue(FragmentRequest.regItemList.get(FragmentRequest.RECEIVER_NUM).getJsonString().contains("01087654321"));
    }

    @Test
    public void historyScreenSendsTheUsersOwnNumberAndId() {
        Application app = RuntimeEnvironment.getApplication();
        com.melmero.commonlibrary.CommonFunction.Companion.setPhoneNo(app, "01055556666");
        com.melmero.commonlibrary.CommonFunction.Companion.setUserId(app, "legacy-user");
        Robolectric.buildActivity(RequestMainActivity_New.class).setup();
        assertEquals("01055556666", RequestManager.mPhoneNumber); // the number later bookings are sent under
        assertEquals("legacy-user", RequestManager.mUserId);
    }

    @Test
    public void courierChoiceGuideAndTermsScreensAnswerTheirCaller() {
        Application app = RuntimeEnvironment.getApplication();
        RequestManager.getInstance().init(app, new Handler(Looper.getMainLooper()), "01012345678", "legacy-user", "", "", true, false);
        CommonFunction.setRequestCompany(0);

        RequestCompanySelectActivity courier = Robolectric.buildActivity(RequestCompanySelectActivity.class).setup().get();
        courier.findViewById(R.id.btn_cupost).performClick(); // not offered now
        assertTrue(!courier.isFinishing());
        courier.findViewById(R.id.btn_hanjin).performClick();
        assertEquals(300, shadowOf(courier).getResultCode());
        assertEquals("1", shadowOf(courier).getResultIntent().getStringExtra("info"));
        assertEquals(1, CommonFunction.getRequestCompany());

        RequestUseguideActivity guide = Robolectric.buildActivity(RequestUseguideActivity.class,
                new Intent(app, RequestUseguideActivity.class).putExtra("isCupost", true)).setup().get();
        guide.findViewById(R.id.chk_terms).performClick(); // don't show again
        guide.findViewById(R.id.guide_close).performClick();
        assertTrue(guide.isFinishing());
        assertTrue(new com.melmero.parcelrequest.commons.RequestPreference(app).getValue("request_cupost_event", false));

        // the terms pages come from the remote config, whose defaults the app loads at start
        com.melmero.commonlibrary.RemoteConfigUtil.Companion.getInstance().load(com.melmero.smartparcel.R.xml.default_remote_config, (ok, msg) -> { });
        shadowOf(Looper.getMainLooper()).idle();
        RequestTermsActivity terms = Robolectric.buildActivity(RequestTermsActivity.class).setup().get();
        assertEquals(com.melmero.commonlibrary.WebLinksConfig.Companion.getInstance().getParcelRequestHanJinTermOfUseUrl(),
                shadowOf((android.webkit.WebView) terms.findViewById(R.id.webview_request_terms)).getLastLoadedUrl());
        terms.findViewById(R.id.chk_terms).performClick();
        clickDialogButton();
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
        assertTrue(shadowOf(terms).getResultIntent().getBooleanExtra("termsAgree", false));

        CommonFunction.setRequestCompany(2);
        RequestTermsNotice notice = Robolectric.buildActivity(RequestTermsNotice.class).setup().get();
        assertEquals(com.melmero.commonlibrary.WebLinksConfig.Companion.getInstance().getParcelRequestCUTermOfUseUrl(),
                shadowOf((android.webkit.WebView) notice.findViewById(R.id.webview_term)).getLastLoadedUrl());
    }
}
