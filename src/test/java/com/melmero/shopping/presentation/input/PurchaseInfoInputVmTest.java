package com.melmero.shopping.presentation.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.melmero.commonlibrary.http.ErrorRepository;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.data.ShoppingDiaryDataRepository;
import com.melmero.shopping.domain.usecase.AddShopDiaryUseCase;
import com.melmero.shopping.domain.usecase.DeletePurchaseTemporarilyUseCase;
import com.melmero.shopping.domain.usecase.InsertPurchaseUseCase;
import com.melmero.shopping.domain.usecase.PurchaseInfoUseCase;
import com.melmero.shopping.domain.usecase.ShopDiaryUsecase;
import com.melmero.shopping.domain.usecase.ShopLoginUseCase;
import com.melmero.shopping.domain.usecase.UpLoadImageUseCase;
import com.melmero.shopping.domain.usecase.UpdatePurchaseUseCase;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.db.GiftDatabaseRepository;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.PurchaseDatabaseRepository;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** A purchase entered by hand is stored in the diary database and sent to the diary server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseInfoInputVmTest extends StandInTest {

    /** Built as PurchaseInfoInputActivity builds it. */
    static PurchaseInfoInputVm viewModel(Application app) {
        ShoppingDiaryManager.getInstance().initialize(app);
        PurchaseDatabaseRepository purchases = new PurchaseDatabaseRepository(app);
        return new PurchaseInfoInputVm(
                new ShopDiaryUsecase(ShoppingDiaryManager.getPurchaseDBAdapter(), GiftDatabaseRepository.Companion.getInstance(app),
                        new ShoppingDiaryDataRepository(), ErrorRepository.Companion.getInstance(), new AppPreferences(app), null,
                        ParcelDatabaseRepository.getInstance(app), null, purchases),
                new ShopLoginUseCase(ShoppingDiaryManager.getAccountDBAdapter(), null, null, null, ErrorRepository.Companion.getInstance(),
                        new AppPreferences(app), null),
                new InsertPurchaseUseCase(purchases), new UpdatePurchaseUseCase(purchases),
                new AddShopDiaryUseCase(new ShoppingDiaryDataRepository(), ErrorRepository.Companion.getInstance()),
                new UpLoadImageUseCase(new ShoppingDiaryDataRepository()), new PurchaseInfoUseCase(purchases),
                new DeletePurchaseTemporarilyUseCase(new ShoppingDiaryDataRepository(), purchases));
    }

    static <T> T waitForMain(LiveData<T> data) throws InterruptedException {
        waitForMain(() -> data.getValue() != null);
        return data.getValue();
    }

    static void enterDeskLamp(PurchaseInfoInputVm vm) {
        vm.insertPurchaseInfo("user-1", "01012345678", "http://img.example/desk-lamp.png", "2026.12.01", "Desk lamp", "white",
                "32000", "12", "Mall Twelve", "https://shop.example/mall/order?no=1", "3", "for the study", "612345678901",
                false, "04", "CJ", false);
    }

    @Test
    public void purchaseEnteredByHandIsStoredAndUploaded() throws Exception {
        PurchaseInfoInputVm vm = viewModel(RuntimeEnvironment.getApplication());
        enterDeskLamp(vm);

        kotlin.Pair<Boolean, String> result = waitForMain(vm.getAddShopDiary());
        // true only when the diary server took the purchase
        assertTrue(String.valueOf(result), result.getFirst());
        assertEquals(1000, waitForMain(vm.getCallHandler()).what);

        // a purchase entered by hand has no order number, so its shop is listed among the directly entered ones
        vm.getDirectlyInputShopName();
        assertTrue(waitForMain(vm.getDirectlyInputShopNames()).contains("12"));
    }

    @Test
    public void removedPurchaseMovesToTheRecentlyDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PurchaseInfoInputVm vm = viewModel(app);
        enterDeskLamp(vm);
        PurchaseInfo stored = (PurchaseInfo) waitForMain(vm.getCallHandler()).obj;
        PurchaseInfoUseCase purchases = new PurchaseInfoUseCase(new PurchaseDatabaseRepository(app));
        assertTrue(purchases.getPurchaseWithTemporaryDeletion().blockingGet().isEmpty());

        vm.removePurchaseInfo(stored, "user-1");
        assertTrue(waitForMain(vm.getDeleteSuccess()));
        assertEquals("Desk lamp", purchases.getPurchaseWithTemporaryDeletion().blockingGet().get(0).getItem());
    }

    @Test
    public void listRemovalIsMarkedLocallyOnlyWhenTheServerTakesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PurchaseInfoInputVm vm = viewModel(app);
        enterDeskLamp(vm);
        ArrayList<PurchaseInfo> list = new ArrayList<>(List.of((PurchaseInfo) waitForMain(vm.getCallHandler()).obj));
        PurchaseDatabaseRepository database = new PurchaseDatabaseRepository(app);
        DeletePurchaseTemporarilyUseCase remove = new DeletePurchaseTemporarilyUseCase(new ShoppingDiaryDataRepository(), database);

        // the diary server refuses a removal that names no user, and then no row is marked
        assertFalse(remove.invoke(list, "").blockingGet());
        assertTrue(new PurchaseInfoUseCase(database).getPurchaseWithTemporaryDeletion().blockingGet().isEmpty());
        assertTrue(remove.invoke(list, "user-1").blockingGet());
        assertEquals(1, new PurchaseInfoUseCase(database).getPurchaseWithTemporaryDeletion().blockingGet().size());
    }
}
