package com.melmero.smartparcel.presentation.purchaselist;

import static com.melmero.smartparcel.db.PurchaseDatabaseRepositoryTest.purchase;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.melmero.shopping.domain.usecase.PurchaseInfoUseCase;
import com.melmero.shopping.domain.usecase.ShopDiaryUsecase;
import com.melmero.shopping.domain.usecase.ShopLoginUseCase;
import com.melmero.smartparcel.db.PurchaseDatabaseRepository;
import com.melmero.smartparcel.presentation.purchaselist.adapter.PurchaseListInfo;
import com.melmero.smartparcel.RxOnTestThread;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.db.PurchaseDao;

/** A shop's purchase list: one title row a month, newest month first, carrying the month's total. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopDiaryPurchaseListVmTest {
    @Rule
    public final RxOnTestThread rx = new RxOnTestThread();

    @Test
    public void groupsTheShopsPurchasesByMonthWithTheirTotals() {
        Application app = RuntimeEnvironment.getApplication();
        PurchaseDatabaseRepository repository = new PurchaseDatabaseRepository(app);
        repository.insertPurchaseInfo(purchase("14", "2026-11-20", "500", false, false)).blockingGet();
        repository.insertPurchaseInfo(purchase("14", "2026-12-01", "12,900원", false, false)).blockingGet();
        repository.insertPurchaseInfo(purchase("14", "2026-12-24", "1000", false, false)).blockingGet();
        repository.insertPurchaseInfo(purchase("14", "2026-12-25", "7000", false, true)).blockingGet();
        repository.insertPurchaseInfo(purchase("15", "2026-12-02", "3000", false, false)).blockingGet();
        ShopDiaryPurchaseListVm vm = new ShopDiaryPurchaseListVm(new ShopDiaryUsecase(new PurchaseDao(app), null, null, null,
                null, null, null, null, repository), new ShopLoginUseCase(), new PurchaseInfoUseCase(repository));

        vm.getAllPurchaseList("14", -1);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> rows = new ArrayList<>();
        for (PurchaseListInfo row : vm.getPurchaseListInfo().getValue()) {
            rows.add(row.getViewType() + " " + row.getInfo().getItem() + " " + row.getInfo().getPrice());
        }
        assertEquals(List.of("TITLE 2026년 12월 13,900원", "CONTENT item 1000 1000", "CONTENT item 12,900원 12,900원",
                "TITLE 2026년 11월 500원", "CONTENT item 500 500"), rows);
    }
}
