package com.melmero.shopping.safelogin;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.model.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.SafeConnectApp;

/** A shop account saved while the safe connection is on goes into the safe app, and its row keeps the spId. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SafeAccountSaveTest {

    @Test
    public void anAccountSavedWhileConnectedIsMarkedSafeUnderItsSpId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().release();
        new AppPreferences(app).putString("shop_security_status", "Y");
        for (String name : new String[] {"com.VeltaVio.safecon", "com.skp.seio"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(installed);
        }
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator("45005");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent("com.VeltaVio.safecon.SAFE_CONNECTOR").setPackage("com.VeltaVio.safecon"),
                new ComponentName("com.VeltaVio.safecon", "com.VeltaVio.safecon.SafeConnector"), new SafeConnectApp());
        SafeLoginManager.getInstance(app);
        shadowOf(Looper.getMainLooper()).idle();

        ShopDiaryCompany shop = new ShopDiaryCompany();
        shop.setCode("12");
        ShoppingDiaryManager.getInstance().saveAccount(app, new LoginInfo("shopper", "pass1234", true, shop, true, false));
        String spid = "";
        for (int i = 0; i < 250 && TextUtils.isEmpty(spid); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            spid = ShoppingDiaryManager.getAccountDBAdapter().fetchSafeLoginSpid("12");
        }

        assertFalse(TextUtils.isEmpty(spid));
    }
}
