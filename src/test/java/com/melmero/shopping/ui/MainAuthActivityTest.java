package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.SettingsBindingBase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.data.ShoppingDiaryInformationRepository;
import com.melmero.shopping.domain.usecase.ShoppingDiaryInformationUseCase;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The makeshop link: the phone check's success links the makeshop account; the mall search opens from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainAuthActivityTest {

    @Test
    public void aCheckedPhoneLinksTheMakeshopAccount() {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().release();
        ShoppingDiaryManager.getInstance().initialize(app);
        FirebaseRemoteConfig.getInstance().setValues(Map.of(
                "shops", "{\"version\":\"1\",\"data\":{\"41\":{\"code\":\"41\",\"name\":\"Makeshop\",\"isUse\":true}}}"));
        new ShoppingDiaryInformationUseCase(new ShoppingDiaryInformationRepository()).getLocalShopList("1", "", "");

        MainAuthActivity auth = Robolectric.buildActivity(MainAuthActivity.class).setup().get();
        SettingsBindingBase binding = DataBindingUtil.getBinding(((ViewGroup) auth.findViewById(android.R.id.content)).getChildAt(0));
        assertFalse(binding.pushSwitch.isChecked());
        binding.parentInfos.performClick();
        Intent phoneCheck = shadowOf(auth).getNextStartedActivity();
        assertEquals(AuthPhoneActivity.class.getName(), phoneCheck.getComponent().getClassName());

        AppPreferences preferences = new AppPreferences(app);
        preferences.putString("MAKESHOP_AUTH_PHONE", "010-1234-5678");
        shadowOf(auth).receiveResult(phoneCheck, 1000, null);
        assertTrue(binding.pushSwitch.isChecked());
        assertTrue(preferences.getBoolean("COMPLETE_MAKESHOP_AUTH", false));
        assertEquals(1, ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop("41").getCount());

        binding.textView.performClick();
        assertEquals(SearchMakeShopActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
    }
}
