package app.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.smartparcel.AppRunner;

import crypto.AccountCrypto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The diary's account store: one account a shop, kept encrypted while it logs in automatically. */
@RunWith(AppRunner.class)
public class ShopAccountStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aShopsAccountIsReplacedWhenSavedAgainAndDroppedWithoutAutoLogin() throws Exception {
        ShoppingDiaryManager.getInstance().release();
        ShoppingDiaryManager manager = ShoppingDiaryManager.getInstance();
        manager.initialize(app);
        ShopDiaryCompany shop = new ShopDiaryCompany();
        shop.setCode("12");
        manager.saveAccount(app, new LoginInfo("shopper", "pass1234", true, shop, true, false));
        manager.saveAccount(app, new LoginInfo("shopper", "new5678", true, shop, true, false));
        try (Cursor accounts = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop("12")) {
            assertEquals(1, accounts.getCount());
            accounts.moveToNext();
            assertEquals("new5678", AccountCrypto.getInstance().decrypt("12", accounts.getString(1), accounts.getString(2)).getPw());
        }
        assertEquals(1, ShoppingDiaryManager.getAccountDBAdapter().checkAutoLogin("12"));

        manager.saveAccount(app, new LoginInfo("shopper", "new5678", false, shop, true, false));
        assertEquals(-1, ShoppingDiaryManager.getAccountDBAdapter().checkAutoLogin("12"));
    }
}
