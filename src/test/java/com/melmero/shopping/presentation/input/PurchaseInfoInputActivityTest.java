package com.melmero.shopping.presentation.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.shopping.R;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.domain.usecase.InsertPurchaseUseCase;
import com.melmero.shopping.domain.usecase.PurchaseInfoUseCase;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.ParcelDatabases;
import com.melmero.smartparcel.db.PurchaseDatabaseRepository;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** Adding a purchase by hand on its screen, with the invoice chosen on the invoice screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseInfoInputActivityTest extends StandInTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE).edit().putString("USER_ID", "user-1").commit();
        // the diary's databases of an earlier test's application are closed; the app registers its handler at start
        ShoppingDiaryManager.getInstance().release();
        ShoppingDiaryManager.getInstance().register(app, false, new Handler(Looper.getMainLooper()), false, "user-1", "device-1");
    }

    /** The screens open the parcel database through singletons, which would outlive this test's application. */
    @After
    public void forgetTheParcelDatabase() throws Exception {
        ParcelDatabases.forget();
    }

    private static void tap(android.view.View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void aPurchaseEnteredWithAnInvoiceIsSaved() throws Exception {
        ParcelDatabaseRepository.getInstance(app).insertParcel("shoes", "04", "", "123456789012", "", "",
                "2026/12/01 10:00:00", true, "", "", "SMS", "carrier", "").blockingGet();
        ParcelDatabaseRepository.getInstance(app).insertParcel("socks", "04", "", "987654321098", "", "",
                "2026/12/01 11:00:00", true, "", "", "SMS", "carrier", "").blockingGet();
        PurchaseInfoInputActivity screen = Robolectric.buildActivity(PurchaseInfoInputActivity.class).setup().get();
        screen.binding.editPurchaseName.setText("Desk lamp");
        screen.binding.editPurchaseShop.setText("Mall Twelve");
        screen.binding.editPurchasePrice.setText("32000");

        // the invoice field opens the invoice screen, which lists the tracked parcels
        tap(screen.binding.editPurchaseInvoice);
        Intent next = shadowOf(screen).getNextStartedActivity();
        InvoiceInputActivity invoices = Robolectric.buildActivity(InvoiceInputActivity.class, next).setup().get();
        RecyclerView list = invoices.findViewById(R.id.list_invoice);
        waitForMain(() -> list.getAdapter() != null && list.getChildCount() > 1);
        int shoes = ((TextView) list.getChildAt(0).findViewById(R.id.txt_parcel_info)).getText().toString().endsWith("123456789012") ? 0 : 1;
        // checking one row and then the other leaves only the last one checked
        list.getChildAt(1 - shoes).<android.widget.RadioButton>findViewById(R.id.radioButton).setChecked(true);
        list.getChildAt(shoes).<android.widget.RadioButton>findViewById(R.id.radioButton).setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(list.findViewHolderForAdapterPosition(1 - shoes).itemView.<android.widget.RadioButton>findViewById(R.id.radioButton).isChecked());
        invoices.findViewById(R.id.btn_confirm).performClick();
        assertTrue(invoices.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.binding.editPurchaseInvoice.getText().toString().endsWith(" / 123456789012"));

        // with an invoice the save first asks for the notification permission, which the user gives
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        screen.binding.btnSave.performClick();
        waitForMain(screen::isFinishing);
        assertTrue(screen.isFinishing());
        PurchaseInfo saved = new PurchaseInfoUseCase(new PurchaseDatabaseRepository(app)).getPurchaseInfo(1L).blockingGet();
        assertEquals("Desk lamp", saved.getItem());
        assertEquals("32000", saved.getPrice());
        assertEquals("Mall Twelve", saved.getShopName());
        assertEquals("123456789012", saved.getInvoice());
        assertEquals("04", saved.getCompany());
    }

    @Test
    public void thePurchaseDateIsPickedOnTheCalendar() {
        PurchaseInfoInputActivity screen = Robolectric.buildActivity(PurchaseInfoInputActivity.class).setup().visible().get();
        tap(screen.binding.editPurchaseDate);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View root = screen.getWindow().getDecorView();
        List<android.view.View> days = new ArrayList<>();
        root.findViewsWithText((ArrayList<android.view.View>) days, "1", android.view.View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        for (android.view.View day : days) {
            day.getLocationInWindow(at);
            if (day instanceof android.widget.CheckedTextView && day.isShown() && at[0] >= 0 && at[0] < root.getWidth()) {
                day.performClick();
                break;
            }
        }
        root.findViewById(R.id.txt_select).performClick();
        String first = java.time.LocalDate.now().withDayOfMonth(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy년 MM월 dd일"));
        assertTrue(screen.binding.editPurchaseDate.getText().toString().startsWith(first));
    }

    @Test
    public void aShopNameOfDigitsOnlyIsRefused() {
        PurchaseInfoInputActivity screen = Robolectric.buildActivity(PurchaseInfoInputActivity.class).setup().get();
        screen.binding.editPurchaseName.setText("Desk lamp");
        screen.binding.editPurchaseShop.setText("1234");

        screen.binding.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("쇼핑몰명은 숫자만으로"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void removingThePurchasesInvoiceReportsItsIndexOrAFailure() throws Exception {
        PurchaseInfo info = new PurchaseInfo();
        info.setItem("Desk lamp");
        info.setShopName("Mall Twelve");
        info.setPurchaseDate("2026-12-01");
        info.setInvoice("123456789012");
        info.setCompany("04");
        PurchaseDatabaseRepository purchases = new PurchaseDatabaseRepository(app);
        new InsertPurchaseUseCase(purchases).invoke(info).blockingGet();
        List<Long> reported = new ArrayList<>();
        Disposable listening = CommonRxBus.listen(CommonRxEvent.RemoveInvoiceInfo.class).subscribe(e -> reported.add(e.getIndex()));

        for (long index : new long[]{99L, 1L}) {
            Intent start = new Intent(app, InvoiceInputActivity.class).putExtra("index", index)
                    .putExtra("invoice", "123456789012").putExtra("parcelCode", "04");
            InvoiceInputActivity screen = Robolectric.buildActivity(InvoiceInputActivity.class, start).setup().get();
            screen.findViewById(R.id.layout_has_invoice_btn).performClick();
            waitForMain(screen::isFinishing);
        }
        listening.dispose();
        // there is no purchase 99 whose invoice could be cleared: that removal failed
        assertEquals(List.of(-1L, 1L), reported);
    }

    @Test
    public void theFormShowsTheToolbarOnTopItsLabelledFieldsAndSave() {
        PurchaseInfoInputActivity screen = Robolectric.buildActivity(PurchaseInfoInputActivity.class).setup().visible().get();
        int[] toolbar = new int[2], name = new int[2];
        screen.binding.toolbar.getLocationInWindow(toolbar);
        screen.binding.editPurchaseName.getLocationInWindow(name);
        assertTrue("the toolbar stands above the form", toolbar[1] + screen.binding.toolbar.getHeight() <= name[1]);
        com.melmero.shopping.ui.NewLoginActivityTest.assertShownInWindow(screen.binding.btnSave);
        assertTrue(screen.binding.txtSave.isShown());
        assertEquals("저장", screen.binding.txtSave.getText().toString());
        // the name and price keep their labels above them once filled, as the other fields
        assertEquals("상품명 (필수)", ((TextInputLayout) screen.binding.editPurchaseName.getParent().getParent()).getHint().toString());
        assertEquals("가격", ((TextInputLayout) screen.binding.editPurchasePrice.getParent().getParent()).getHint().toString());
        assertFalse(screen.binding.layoutPurchaseShop.getHint().toString().isEmpty());
        assertFalse(screen.binding.layoutPurchaseDate.getHint().toString().isEmpty());
    }

    @Test
    public void backClosesTheCalendarBeforeItLeaves() {
        PurchaseInfoInputActivity screen = Robolectric.buildActivity(PurchaseInfoInputActivity.class).setup().visible().get();
        screen.binding.editPurchaseName.setText("Desk lamp");
        tap(screen.binding.editPurchaseDate);
        shadowOf(Looper.getMainLooper()).idle();

        // without the manifest's enableOnBackInvokedCallback, back reaches onBackPressed
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
