package com.melmero.commonlibrary.presentation.parcelselect;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.melmero.commons.resolver.model.ParcelCompany;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Which couriers the pick screen offers for an invoice number: length, first digit, mod-7 check digit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectPresenterTest {
    private final SelectPresenter presenter = new SelectPresenter(RuntimeEnvironment::getApplication);

    private List<String> codes(String invoice) {
        List<String> codes = new ArrayList<>();
        for (ParcelCompany company : presenter.getRecommendList(invoice)) codes.add(company.getCode());
        return codes;
    }

    @Test
    public void recommendationsFollowTheCheckDigit() {
        // 12 digits: CJ checks digits 3 to 11 against the last one, mod 7 (123456789 % 7 = 1)
        assertEquals(Arrays.asList("04", "23", "32"), codes("991234567891"));
        assertEquals(Arrays.asList("23", "32"), codes("991234567892"));
        // 10 digits starting with 8: the convenience-store post, with no check digit
        assertEquals(Arrays.asList("24"), codes("8000000009"));
        // 13 characters matching EMS's pattern: EMS alone
        assertEquals(Arrays.asList("12"), codes("EE123456789KR"));
        assertEquals(Arrays.asList("01", "22", "23", "32"), codes("1234567890123"));
    }

    @Test
    public void inboundAndOutboundListsSplitByInternational() {
        assertEquals(12, presenter.getInboundList().size());
        assertEquals(4, presenter.getOutboundList().size());
    }
}
