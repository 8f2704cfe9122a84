package com.melmero.shopping.data.information;

import com.melmero.encrypt.AesCipher;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

final class ShopListDataReader<T, R> implements Function<String, String> {
    public static final ShopListDataReader INSTANCE = new ShopListDataReader<>();

    ShopListDataReader() {
    }

    /**
     * Parses the body as a JSON object and passes its "data" string to AesCipher.decrypt. A non-JSON body, a
     * missing "data" key or any listed exception fails the Single, and ShopListErrorFallback turns that
     * into an empty string.
     */
    public final String apply(String body) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        Intrinsics.checkNotNullParameter(body, "it");
        return AesCipher.decrypt("", new JSONObject(body).getString("data"));
    }
}
