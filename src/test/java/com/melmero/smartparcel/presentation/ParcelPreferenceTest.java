package com.melmero.smartparcel.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.preference.Preference;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The older settings page shows its support row only to a user that remote config names, and that row removes duplicate parcels. */
@RunWith(AppRunner.class)
public class ParcelPreferenceTest extends StandInTest {

    private static ParcelPreference open() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ParcelPreference settings = new ParcelPreference();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        return settings;
    }

    @Test
    public void supportRowRemovesDuplicateParcelsForANamedUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("parcelalarm", 0).edit().putString("USER_ID", "someone").commit();
        assertNull(open().findPreference("distinct_user_preference"));

        app.getSharedPreferences("parcelalarm", 0).edit().putString("USER_ID", "dup-user").commit();
        FirebaseRemoteConfig.getInstance().setValues(Map.of("distinct", "{\"userID\":[\"dup-user\"]}"));
        ParcelDatabaseRepository parcels = ParcelDatabaseRepository.getInstance(app);
        for (int i = 0; i < 2; i++) {
            parcels.insertParcel("coat", "04", "", "765432109876", "", "", "2026/12/01 10:00:00",
                    true, "", "", "SMS", "carrier", "").blockingGet();
        }
        Preference distinct = open().findPreference("distinct_user_preference");
        FirebaseRemoteConfig.getInstance().setValues(Map.of());
        assertNotNull(distinct);
        distinct.getOnPreferenceClickListener().onPreferenceClick(distinct);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForMain(() -> parcels.getParcelList("765432109876", "04").blockingGet().size() == 1);
        assertEquals(1, parcels.getParcelList("765432109876", "04").blockingGet().size());
        parcels.deleteAllToObservable().blockingGet();
    }
}
