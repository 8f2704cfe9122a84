package com.melmero.smartparcel.presentation.shopdiary;

import static com.melmero.smartparcel.db.PurchaseDatabaseRepositoryTest.purchase;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.melmero.shopping.domain.usecase.GetReceiveGiftCountUseCase;
import com.melmero.shopping.domain.usecase.PurchaseInfoUseCase;
import com.melmero.shopping.domain.usecase.SendGiftCountUseCase;
import com.melmero.shopping.domain.usecase.ShopLoginUseCase;
import com.melmero.smartparcel.db.GiftDatabaseRepository;
import com.melmero.smartparcel.db.PurchaseDatabaseRepository;
import com.melmero.smartparcel.presentation.shopdiary.adapter.PurchaseRankingAdapter.Ranking;
import com.melmero.smartparcel.RxOnTestThread;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The diary tab's month: purchases summed by shop and ranked, shops past the fifth in one row, daily sums and dots. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopDiaryVmTest {
    @Rule
    public final RxOnTestThread rx = new RxOnTestThread();

    @Test
    public void ranksTheMonthByShopAndSumsEachDay() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        PurchaseDatabaseRepository repository = new PurchaseDatabaseRepository(app);
        for (int i = 0; i < 7; i++) {
            repository.insertPurchaseInfo(purchase("1" + i, "2026-12-0" + (i + 1), String.valueOf(700 - i * 100), false, false)).blockingGet();
        }
        repository.insertPurchaseInfo(purchase("10", "2026-12-09", "50", false, false)).blockingGet();
        repository.insertPurchaseInfo(purchase("11", "2026-12-10", "9000", true, false)).blockingGet();
        repository.insertPurchaseInfo(purchase("11", "2026-11-10", "9000", false, false)).blockingGet();
        ShopDiaryVm vm = new ShopDiaryVm(new ShopLoginUseCase(), new GetReceiveGiftCountUseCase(
                GiftDatabaseRepository.Companion.getInstance(app)), new PurchaseInfoUseCase(repository), new SendGiftCountUseCase(repository));

        vm.getPurchaseList("2026-12-31", "2026-12-31");
        vm.getLineChartData("2026-11-30", "2026-12-31");
        shadowOf(Looper.getMainLooper()).idle();

        List<Ranking> ranking = vm.getMonthlyPurchaseRanking().getValue().getFirst();
        assertEquals(Arrays.asList(new Ranking("10", 750, null), new Ranking("11", 600, null), new Ranking("12", 500, null),
                new Ranking("13", 400, null), new Ranking("14", 300, null),
                new Ranking("그 외 쇼핑몰(2개)", 300, new ArrayList<>(Arrays.asList("15", "16")))), ranking);
        assertEquals(2850, (int) vm.getMonthlyPurchaseRanking().getValue().getSecond());
        List<Boolean> dots = vm.getMonthlyCalendarDot().getValue();
        assertEquals(31, dots.size());
        assertEquals(Arrays.asList(true, true, true, true, true, true, true, false, true, false), dots.subList(0, 10));
        List<Integer> december = vm.getChartData().getValue().getSecond();
        assertEquals(Arrays.asList(700, 600, 500, 400, 300, 200, 100, 0, 50, 0), december.subList(0, 10));
        assertEquals(9000, (int) vm.getChartData().getValue().getFirst().get(9));
    }
}
