/*
 * Stand-in, not the real cipher: the resolver plug-in's shop table ("shopping_shops") ships encrypted,
 * and neither the table nor its key is part of this build, so AES_Decode refuses every input. The
 * plug-in then starts with no shop table (ShoppingCoreInfo.setShopMap can hand it one).
 */
package com.melmero.commons.shopping.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class AES256Cipher {

    public static String AES_Decode(String text) throws UnsupportedEncodingException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        throw new InvalidKeyException("the shop table's key is not part of this build");
    }
}
