package com.melmero.commonlibrary.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melmero.commonlibrary.http.core.ParcelServiceWrapper;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The courier catalogue: remote config first, the bundled ParcelCompanyList.json when it has none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreDataRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearRemoteValues() {
        FirebaseRemoteConfig.getInstance().setValues(Collections.emptyMap());
    }

    @Test
    public void withoutRemoteListTheBundledListIsUsed() {
        assertEquals(16, CoreDataRepository.Companion.getInstance().getParcelCompanies(context).size());
        assertEquals("05", ParcelServiceWrapper.getStrCode(context, "한진택배"));
        // code 03 is looked up as 04
        assertEquals(ParcelServiceWrapper.getRegex(context, "04"), ParcelServiceWrapper.getRegex(context, "03"));
        assertEquals("", ParcelServiceWrapper.getRegex(context, "99"));
    }

    @Test
    public void remoteListWinsOverTheBundledOne() {
        FirebaseRemoteConfig.getInstance().setValues(Collections.singletonMap("parcelCompanyList",
                "{\"77\":{\"code\":\"77\",\"name\":\"새택배\",\"regex\":\"\\\\d{9}\",\"use\":true,\"tracking\":true,\"international\":false,\"isNumber\":true}}"));
        assertEquals(1, CoreDataRepository.Companion.getInstance().getParcelCompanies(context).size());
        assertEquals("새택배", ParcelServiceWrapper.getParcelCompany(context, "77").getName());
        // a code the remote list lacks is still found in the bundled list
        assertEquals("한진택배", ParcelServiceWrapper.getParcelCompany(context, "05").getName());
    }
}
