package com.melmero.smartparcel.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melmero.smartparcel.db.purchase.PurchaseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The diary's purchases: a day's list leaves out cancelled and gift purchases, the month's chart keeps them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseDatabaseRepositoryTest {
    public static PurchaseEntity purchase(String shop, String date, String price, boolean cancel, boolean gift) {
        PurchaseEntity purchase = new PurchaseEntity(shop, "shop " + shop, date, "order " + shop + date + price, "item " + price);
        purchase.setPrice(price);
        purchase.setOrderOption("");
        purchase.setProductNum("");
        purchase.setCanceled(cancel);
        purchase.setIsGift(gift ? 1 : 0);
        return purchase;
    }

    @Test
    public void dayListLeavesOutCancelledAndGiftsAndTrashHidesThem() {
        PurchaseDatabaseRepository repository = new PurchaseDatabaseRepository(RuntimeEnvironment.getApplication());
        long kept = repository.insertPurchaseInfo(purchase("14", "2026-12-05", "10,000", false, false)).blockingGet().getIndex();
        repository.insertPurchaseInfo(purchase("14", "2026-12-05", "3000", true, false)).blockingGet();
        repository.insertPurchaseInfo(purchase("15", "2026-12-05", "5000", false, true)).blockingGet();
        repository.insertPurchaseInfo(purchase("15", "2026-11-30", "7000", false, false)).blockingGet();

        List<PurchaseEntity> day = repository.selectPurchaseList("2026-12-05", "00").blockingGet();
        assertEquals(1, day.size());
        assertEquals(kept, day.get(0).getIdx());
        assertEquals(3, repository.selectPurchaseChartInfo("2026-12-31", "00").blockingGet().size());
        assertEquals(1, repository.selectPurchaseChartInfo("2026-12-31", "15").blockingGet().size());

        assertTrue(repository.deletePurchaseTemporarily(day.get(0), "2026-12-06").blockingGet());
        assertTrue(repository.selectPurchaseList("2026-12-05", "00").blockingGet().isEmpty());
        List<PurchaseEntity> trash = repository.getPurchaseWithTemporaryDeletion().blockingGet();
        assertEquals(1, trash.size());
        assertEquals("2026-12-06", trash.get(0).getDeleteDate());
    }
}
