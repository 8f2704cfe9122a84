package com.melmero.shopping.domain.usecase;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melmero.shopping.data.ShoppingDiaryInformationRepository;
import com.melmero.shopping.model.PromotionModel;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shop diary's settings read from the remote config. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShoppingDiaryInformationUseCaseTest {
    @After
    public void defaults() {
        FirebaseRemoteConfig.getInstance().setValues(Map.of());
    }

    @Test
    public void aPromotionWithoutItsDataComesBackSwitchedOff() {
        FirebaseRemoteConfig.getInstance().setValues(Map.of("shoda_promotion_select", "{\"version\":\"1\"}"));
        PromotionModel.PromotionData promotion = new ShoppingDiaryInformationUseCase(new ShoppingDiaryInformationRepository()).getPromotion("1", "", "").blockingGet();
        assertFalse(promotion.isEnable_promotion());
    }
}
