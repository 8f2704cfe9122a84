package com.melmero.shopping.safelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import com.VeltaVio.safecon.lib.connector.ISafeConnectCallback;
import com.VeltaVio.safecon.lib.connector.SafeConnectManager;
import com.VeltaVio.safecon.lib.entity.PartnerEntity;
import com.VeltaVio.safecon.lib.entity.PartnerSiteEntity;

import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.model.LoginInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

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

    @Test
    public void withNoAccountKeptInTheSafeAppTheQueryAnswersOnceWithAnEmptyList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingDiaryManager.getInstance().release();
        ShoppingDiaryManager.getInstance().initialize(app);
        new AppPreferences(app).putString("shop_security_status", "Y");
        List<Message> answers = new ArrayList<>();
        SafeLoginManager.getInstance(app).getAccount(msg -> answers.add(Message.obtain(msg)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertEquals(1, answers.get(0).arg1);
        assertEquals(List.of(), answers.get(0).obj);
    }

    @Test
    public void theAccountEnteredOnTheSiteScreenIsKeptInTheSafeApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent("com.VeltaVio.safecon.SAFE_CONNECTOR").setPackage("com.VeltaVio.safecon"),
                new ComponentName("com.VeltaVio.safecon", "com.VeltaVio.safecon.SafeConnector"), new SafeConnectApp());
        SiteAddModifyActivity screen = Robolectric.buildActivity(SiteAddModifyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(com.melmero.shopping.R.id.id_text)).setText("shopper");
        ((EditText) screen.findViewById(com.melmero.shopping.R.id.pw_text)).setText("pass1234");
        ViewGroup form = (ViewGroup) screen.findViewById(com.melmero.shopping.R.id.id_text).getParent();
        form.getChildAt(2).performClick();
        for (int i = 0; i < 250 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // the spId the safe app gave back reads the account from it again
        String spId = new PartnerEntity().fromJson(shadowOf(screen).getResultIntent().getStringExtra("message")).getSpIdList().get(0).getSpId();
        SafeConnectManager connector = SafeConnectManager.newInstance(app);
        String[] read = {null};
        connector.getPartnerInfos("{\"spIdList\":[{\"spId\":\"" + spId + "\"}]}", (error, message) -> read[0] = message);
        for (int i = 0; i < 250 && read[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        PartnerSiteEntity kept = new PartnerEntity().fromJson(read[0]).getSpIdList().get(0);
        assertEquals("shopper", kept.getUserID());
        assertEquals("pass1234", kept.getUserPW());
    }

    @Test
    public void aRequestIsAnsweredWhenTheSafeAppRefusesTheBinding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareActionUnbindable("com.VeltaVio.safecon.SAFE_CONNECTOR");
        Integer[] flag = {null};
        SafeConnectManager.newInstance(app).getPartnerInfos("{\"spIdList\":[{\"spId\":\"SP1\"}]}", (error, message) -> flag[0] = error);
        for (int i = 0; i < 50 && flag[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Integer.valueOf(ISafeConnectCallback.FLAG_DISCONNECT), flag[0]);
    }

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
        // saved while connected, the account goes to the safe app, and the shop's row keeps the spId it gave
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
