package com.melmero.shopping.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.binding.AbstractFormBinding;

import com.melmero.shopping.R;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.model.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The shop login: the intro pages on the first visit, then the id and password go to the gathering screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewLoginActivityTest {
    @Test
    public void theIntroShowsOnceAndTheAccountGoesToTheGathering() {
        Application app = RuntimeEnvironment.getApplication();
        new AppPreferences(app).putBoolean("TERM_AGREE", true);
        Intent start = new Intent(app, NewLoginActivity.class).putExtra("type", "choice").putExtra("shopDiaryCompany", ShopLoginScreensTest.shop(""));
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, start).setup().get();

        Intent intro = shadowOf(login).getNextStartedActivity();
        assertEquals(PopupActivity.class.getName(), intro.getComponent().getClassName());
        PopupActivity pages = Robolectric.buildActivity(PopupActivity.class, intro).setup().get();
        ViewPager pager = pages.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        pages.findViewById(R.id.btnThird).performClick();
        assertEquals(2, pager.getCurrentItem());
        pages.findViewById(R.id.login_popup_view).performClick();
        assertTrue(pages.isFinishing());

        AbstractFormBinding form = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        form.editText1.setText("shopper");
        form.editText2.setText("pass1234");
        form.checkBox3.setChecked(true);
        form.textView6.performClick();

        Intent gathering = shadowOf(login).getNextStartedActivity();
        assertEquals(ShopDiaryProcessActivity.class.getName(), gathering.getComponent().getClassName());
        assertEquals("gathering", gathering.getStringExtra("type"));
        LoginInfo account = gathering.getParcelableExtra("login");
        assertEquals("shopper", account.getId());
        assertEquals("pass1234", account.getPassword());
        assertEquals("12", account.getShopDiaryCompany().getCode());

        NewLoginActivity again = Robolectric.buildActivity(NewLoginActivity.class, start).setup().get();
        assertTrue("the intro shows on the first visit only", shadowOf(again).getNextStartedActivity() == null);
    }

    @Test
    public void theSecurityMenuOpensTheServicePageOverHttps() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences preferences = new AppPreferences(app);
        preferences.putBoolean("TERM_AGREE", true);
        preferences.putBoolean("shop_security_used", true);
        preferences.putBoolean("shop_security_device_check", true);
        preferences.putString("shop_security_status", "Y");
        Intent start = new Intent(app, NewLoginActivity.class).putExtra("type", "choice").putExtra("shopDiaryCompany", ShopLoginScreensTest.shop(""));
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, start).setup().get();
        shadowOf(login).clearNextStartedActivities();

        shadowOf(login).clickMenuItem(R.id.security);
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(ShoppingWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith("https://"));
    }

    /** A control a user needs: shown, of a size a finger can press, within the window. */
    public static void assertShownInWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view + " is shown", view.isShown() && view.getWidth() > 0 && view.getHeight() >= 40 * view.getResources().getDisplayMetrics().density);
        assertTrue(view + " lies within the window", at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight());
    }

    @Test
    public void theFormShowsItsLabelledFieldsAndButtonInTheWindow() {
        Application app = RuntimeEnvironment.getApplication();
        new AppPreferences(app).putBoolean("TERM_AGREE", true);
        Intent start = new Intent(app, NewLoginActivity.class).putExtra("type", "choice").putExtra("shopDiaryCompany", ShopLoginScreensTest.shop(""));
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, start).setup().visible().get();
        AbstractFormBinding form = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));

        for (TextView control : new TextView[] {form.editText1, form.editText2, form.checkBox2, form.checkBox3, form.textView6}) {
            assertShownInWindow(control);
        }
        for (TextView worded : new TextView[] {form.checkBox2, form.textView5, form.textView6}) {
            assertFalse(worded + " has its word", worded.getText().toString().isEmpty());
        }
        assertFalse(form.editText1.getHint().toString().isEmpty());
        assertFalse(form.editText2.getHint().toString().isEmpty());
    }

    @Test
    public void theIncludedSectionsBindWithTheForm() {
        Application app = RuntimeEnvironment.getApplication();
        new AppPreferences(app).putBoolean("TERM_AGREE", true);
        Intent start = new Intent(app, NewLoginActivity.class).putExtra("type", "choice").putExtra("shopDiaryCompany", ShopLoginScreensTest.shop(""));
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, start).setup().get();
        AbstractFormBinding form = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        form.executePendingBindings();
        assertFalse(form.formSection.hasPendingBindings());
        assertFalse(form.formHeader.hasPendingBindings());
    }
}
