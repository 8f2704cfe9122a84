package com.melmero.shopping.safelogin.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.melmero.shopping.commons.ShoppingDiaryUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The carrier safe-connection sign-up: service check, SMS code request and check, and join or
 * leave, on the safe-login server. Each answer reaches the callback on the main thread with arg1 1
 * for success and the server's text (or Y/N for the check) in obj.
 */
public class SafeLoginUtils {
    private static final String HOST = "http://safelogin.example/safelogin/";
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build();

    /** The carrier of the SIM: SKT, KT or LGU, or "" for another. */
    public static String getCarrier(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null || manager.getSimOperator() == null ? "" : manager.getSimOperator();
        switch (operator) {
            case "45005":
            case "45011":
                return "SKT";
            case "45002":
            case "45004":
            case "45008":
                return "KT";
            case "45006":
                return "LGU";
            default:
                return "";
        }
    }

    public static void serviceCheck(Context context, String phone, Handler.Callback callback)
            throws NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, UnsupportedEncodingException,
            InvalidAlgorithmParameterException, JSONException, BadPaddingException, NoSuchAlgorithmException {
        post(context, "serviceCheck", new FormBody.Builder().add("phone", phone == null ? "" : phone)
                .add("carrier", getCarrier(context)), "status", callback);
    }

    public static void reqSmsNo(Context context, Handler.Callback callback)
            throws NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, UnsupportedEncodingException,
            InvalidAlgorithmParameterException, JSONException, BadPaddingException, NoSuchAlgorithmException {
        post(context, "reqSmsNo", new FormBody.Builder().add("phone", phone(context)), "message", callback);
    }

    public static void verifySmsNo(Context context, String smsNo, Handler.Callback callback)
            throws NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, UnsupportedEncodingException,
            InvalidAlgorithmParameterException, JSONException, BadPaddingException, NoSuchAlgorithmException {
        post(context, "verifySmsNo", new FormBody.Builder().add("phone", phone(context)).add("smsNo", smsNo), "message", callback);
    }

    /** Joins (join true) or leaves the service. */
    public static void serviceJoin(Context context, String phone, boolean join, Handler.Callback callback)
            throws NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, UnsupportedEncodingException,
            InvalidAlgorithmParameterException, JSONException, BadPaddingException, NoSuchAlgorithmException {
        post(context, "serviceJoin", new FormBody.Builder().add("phone", phone == null ? "" : phone)
                .add("carrier", getCarrier(context)).add("join", join ? "Y" : "N"), "message", callback);
    }

    private static String phone(Context context) {
        String phone = ShoppingDiaryUtils.getPhoneNumber(context);
        return phone == null ? "" : phone;
    }

    private static void post(Context context, String path, FormBody.Builder form, String field, Handler.Callback callback) {
        Handler handler = new Handler(Looper.getMainLooper(), callback);
        new Thread(() -> {
            Message message = handler.obtainMessage();
            try (Response response = CLIENT.newCall(new Request.Builder().url(HOST + path).post(form.build()).build()).execute()) {
                JSONObject json = new JSONObject(response.body() == null ? "{}" : response.body().string());
                message.arg1 = "Y".equals(json.optString("result")) ? 1 : 0;
                message.obj = json.optString(field, "");
            } catch (Exception e) {
                message.arg1 = 0;
                message.obj = "";
            }
            handler.sendMessage(message);
        }).start();
    }
}
