package com.melmero.smartparcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.ContextThemeWrapper;

import com.melmero.commonlibrary.presentation.flowlayout.SmartParcelFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The app's resources reach the code under the ids that the first commit's R.java files hold. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppResourcesTest {
    @Test
    public void appNameResolvesThroughTheFirstCommitsR() {
        assertEquals(0x7f12005c, R.string.app_name);
        assertEquals("SmartParcel", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    /** Types that aapt v1 numbers otherwise (array, anim) hold the R.java ids too. */
    @Test
    public void stringArrayAndAnimationLoadThroughTheFirstCommitsR() {
        Application app = RuntimeEnvironment.getApplication();
        assertArrayEquals(new String[] {"택배예약", "예약내역", "주소록"},
                app.getResources().getStringArray(R.array.parcel_reserve_tab));
        assertEquals(TranslateAnimation.class, AnimationUtils.loadAnimation(app,
                com.melmero.commonlibrary.R.anim.common_anim_slideup).getClass());
    }

    /** Where two R classes give one id to two names (action_settings, zipcode_check), the resource that exists takes it. */
    @Test
    public void sharedIdGoesToTheDefinedResource() {
        assertEquals(R.string.action_settings, com.melmero.commonlibrary.R.string.zipcode_check);
        assertEquals("주소를 검색해 주세요.", RuntimeEnvironment.getApplication()
                .getString(com.melmero.commonlibrary.R.string.zipcode_check));
    }

    /** R.styleable's attribute ids are the APK's: the diary search's recent terms get delete buttons from the layout. */
    @Test
    public void flowLayoutReadsItsAttributeFromTheLayout() {
        View screen = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar))
                .inflate(com.melmero.shopping.R.layout.activity_diary_search, null);
        SmartParcelFlowLayout terms = screen.findViewById(com.melmero.shopping.R.id.flow_layout);
        terms.setItems(new ArrayList<>(Arrays.asList("shoes")));
        assertEquals(View.VISIBLE,
                terms.getChildAt(0).findViewById(com.melmero.commonlibrary.R.id.delete).getVisibility());
    }
}
