/*
 * Stand-in, not the real cipher: the resolver plug-in's shop table ("shopping_shops") ships encrypted,
 * and neither the table nor its key is part of this build, so AES_Decode refuses every input. The
 * plug-in then starts with no shop table (ShoppingCoreInfo.setShopMap can hand it one).
 * AES_Encode (the halibut upload's phone number) is AES-256/CBC under a placeholder key, the servers' key
 * not being part of this build either; its IV is the key's first 16 bytes, the result Base64.
 */
package com.melmero.commons.shopping.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES256Cipher {

    private static final String KEY = "placeholder-key-0123456789abcdef";

    public static String AES_Encode(String text) throws UnsupportedEncodingException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        byte[] key = KEY.getBytes("UTF-8");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(key, 16)));
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String AES_Decode(String text) throws UnsupportedEncodingException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        throw new InvalidKeyException("the shop table's key is not part of this build");
    }
}
