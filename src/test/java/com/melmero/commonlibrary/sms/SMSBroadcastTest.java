package com.melmero.commonlibrary.sms;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SMS code receiver hands on the text between the first "[" and the last "]". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SMSBroadcastTest {

    private List<String> receive(int statusCode, String message) {
        List<String> heard = new ArrayList<>();
        SMSBroadcast receiver = new SMSBroadcast();
        receiver.setSMSBroadcastListener(new SMSBroadcast.SMSBroadcastListener() {
            @Override public void onReceived(String otp) { heard.add(otp); }
            @Override public void onError() { heard.add("error"); }
        });
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(statusCode))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
        return heard;
    }

    @Test
    public void codeBetweenBracketsIsHandedOn() {
        assertEquals(List.of("482913"), receive(CommonStatusCodes.SUCCESS, "[Web발신]\n인증번호 [482913] 를 입력하세요"));
        assertEquals(List.of("error"), receive(CommonStatusCodes.SUCCESS, "[Web발신] 인증번호 482913"));
        assertEquals(List.of("error"), receive(CommonStatusCodes.TIMEOUT, ""));
    }
}
