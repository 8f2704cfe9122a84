package com.melmero.shopping.safelogin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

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

/** The carrier safe connection keeps a shop's account in its own app; the diary's login gets it back from there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SafeLoginManagerTest {
    private static Message await(Message[] answer) throws InterruptedException {
        for (int i = 0; i < 250 && answer[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return answer[0];
    }

    @Test
    public void aShopAccountKeptInTheSafeAppIsGivenBackForTheLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().release();
        ShopDiaryCompany shop = new ShopDiaryCompany();
        shop.setCode("12");
        ShoppingDiaryManager.getInstance().saveAccount(app, new LoginInfo("shopper", "pass1234", true, shop, true, false));
        // the user joined the safe connection; its app and the SIM carrier's USIM app are on the phone
        new AppPreferences(app).putString("shop_security_status", "Y");
        for (String name : new String[] {"com.VeltaVio.safecon", "com.skp.seio"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(installed);
        }
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator("45005");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent("com.VeltaVio.safecon.SAFE_CONNECTOR").setPackage("com.VeltaVio.safecon"),
                new ComponentName("com.VeltaVio.safecon", "com.VeltaVio.safecon.SafeConnector"), new SafeConnectApp());
        SafeLoginManager manager = SafeLoginManager.getInstance(app);
        shadowOf(Looper.getMainLooper()).idle();

        Message[] kept = {null};
        manager.setSafeAccount(app, "12", "shopper", "pass1234", "12", false, msg -> {
            kept[0] = Message.obtain(msg);
            return false;
        });
        assertEquals(1, await(kept).arg1);
        String spid = ShoppingDiaryManager.getAccountDBAdapter().fetchSafeLoginSpid("12");

        Message[] account = {null};
        manager.getAccount(app, spid, msg -> {
            account[0] = Message.obtain(msg);
            return false;
        });
        PartnerInfo partner = (PartnerInfo) await(account).obj;
        assertEquals("shopper", partner.getUserId());
        assertEquals("pass1234", partner.getUserPwd());
    }
}
