package com.melmero.smartparcel.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melmero.smartparcel.db.gift.GiftEntity;
import com.melmero.smartparcel.db.parcel.ParcelEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** A parcel registered by invoice is stored in ParcelDatabase and read back through the repository. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelDatabaseRepositoryTest {
    /** The parcel database and its repositories are singletons, which an earlier test's application may still hold: start from new ones. */
    @org.junit.Before
    public void newDatabase() throws Exception {
        ParcelDatabases.forget();
    }

    @Test
    public void storesReadsAndHidesDeletedParcels() {
        ParcelDatabaseRepository repository = ParcelDatabaseRepository.getInstance(RuntimeEnvironment.getApplication());

        long id = repository.insertParcel("shoes", "04", "", "123456789012", "sms text", "", "2026/12/01 10:00:00",
                true, "", "", "SMS", "carrier", "").blockingGet();
        ParcelEntity stored = repository.getParcel(id);
        assertEquals("123456789012", stored.getInvoice());
        assertEquals("shoes", repository.getParcelToObservable(id).blockingGet().getParcelName());
        // the same invoice and carrier are not registered twice
        assertEquals(-1L, (long) repository.insertParcel("shoes", "04", "", "123456789012", "", "",
                "2026/12/02 10:00:00", true, "", "", "SMS", "carrier", "").blockingGet());

        assertEquals(1, repository.getProcessedParcelList(true).blockingGet().size());
        assertEquals(1, repository.deleteParcelTemporarily(stored, "2026/12/03 10:00:00"));
        assertTrue(repository.getProcessedParcelList(true).blockingGet().isEmpty());
        List<ParcelEntity> same = repository.getParcelList("123456789012", "04").blockingGet();
        assertEquals(1, same.size());
        assertEquals(1, repository.restoreParcel(same.get(0)));
        assertTrue(repository.updateShippingStatus("04", "", "123456789012", "배송완료", "C"));
        assertEquals("C", repository.getParcel(id).getParcelCompleted());
    }

    @Test
    public void onTheWayFilterKeepsAParcelWithoutCompletionState() {
        ParcelDatabaseRepository repository = ParcelDatabaseRepository.getInstance(RuntimeEnvironment.getApplication());
        long id = repository.insertParcel("shoes", "04", "", "123456789012", "", "", "2026/12/01 10:00:00",
                true, "", "", "SMS", "carrier", "").blockingGet();
        ParcelEntity stored = repository.getParcel(id);
        stored.setParcelCompleted(null);
        repository.updateParcelToObservable(stored).blockingGet();
        List<ParcelEntity> onTheWay = repository.getParcelListWithFilter(0, 2, List.of(), List.of(), "").blockingGet();
        assertEquals(1, onTheWay.size());
        assertEquals(id, (long) onTheWay.get(0).getIndex());
    }

    @Test
    public void giftOfTheSamePurchaseIsUpdatedInPlace() {
        GiftDatabaseRepository gifts = GiftDatabaseRepository.Companion.getInstance(RuntimeEnvironment.getApplication());
        List<Long> first = gifts.insertGiftInfo(new GiftEntity(null, 77L, "coffee", "41", "cafe", "4500", "",
                "20270101", "U", 1, "me")).blockingGet();
        List<Long> second = gifts.insertGiftInfo(new GiftEntity(null, 77L, "coffee", "41", "cafe", "4500", "",
                "20270101", "Y", 1, "me")).blockingGet();
        assertEquals(first, second);
        assertEquals(77, gifts.getPurchaseIndex(first.get(0).intValue()));
        assertEquals(0, (int) gifts.getGiftCount().blockingGet());
        assertEquals(1, gifts.getUsedGiftInfo().blockingGet().size());
    }
}
