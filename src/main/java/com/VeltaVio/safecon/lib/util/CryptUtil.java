/*
 * Encrypts and decrypts strings with AES in CBC mode and PKCS5 padding. The key and the IV both
 * come from seeded java.util.Random byte streams. encrypt turns text into default-charset bytes,
 * encrypts them, and Base64-encodes the result without line breaks; decrypt reverses those steps.
 * The IV is computed once at class load and shared by every call, while the key bytes are rebuilt
 * from KEY on each call.
 */
package com.VeltaVio.safecon.lib.util;

import android.util.Base64;

import java.security.Key;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptUtil {

    private static String KEY = "REPLACE_WITH_KEY";
    private static byte[] IV = new byte[16];

    // The IV is derived deterministically from a fixed seed
    static {
        // java.util.Random gives the same sequence for the same seed, so every process fills the
        // same 16 bytes and encrypt and decrypt agree.
        Random r = new Random();
        r.setSeed(547953478542343242L);
        r.nextBytes(IV);
    }

    public static String decrypt(String message) {
        // Null when the input is not valid Base64 or decryption fails, because both cases reach
        // decryptCBC's null result.
        byte[] bytes = decryptCBC(toBytes(KEY), decodeBase64(message));
        return bytes == null ? null : new String(bytes);
    }

    public static byte[] decryptCBC(byte[] key, byte[] message) {
        if (key == null || message == null)
            return null;

        byte[] cipherText = null;
        try {
            Key k = generatorKey(key);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, k, generatorIV());
            // A wrong key or corrupted input usually fails here as a padding exception, which is
            // printed and leaves the result null.
            cipherText = cipher.doFinal(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipherText;
    }

    public static String encrypt(String message) {
        byte[] bytes = message.getBytes();
        return encodeBase64(encryptCBC(toBytes(KEY), bytes));
    }

    public static byte[] encryptCBC(byte[] key, byte[] message) {
        if (key == null || message == null)
            return null;

        byte[] cipherText = null;
        try {
            Key k = generatorKey(key);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, k, generatorIV());
            cipherText = cipher.doFinal(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipherText;
    }

    // Derives a 16-byte key by seeding a Random with the sum of the string's bytes
    private static byte[] toBytes(String s) {
        byte[] b = new byte[16];
        Random r = new Random();
        byte[] bb = s.getBytes();
        long total = 0;
        // Only the sum of the bytes matters, so the same bytes in any order give the same key;
        // "ab" and "ba" both sum to 195. Bytes are signed, so non-ASCII bytes lower the total.
        for (byte aBb : bb) {
            total += aBb;
        }
        r.setSeed(total);
        r.nextBytes(b);
        return b;
    }

    public static byte[] decodeBase64(String s) {
        try {
            // NO_WRAP matches encodeBase64. Malformed input makes Base64.decode throw
            // IllegalArgumentException, which becomes null here.
            return Base64.decode(s, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String encodeBase64(byte[] b) {
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    public static IvParameterSpec generatorIV() {
        return new IvParameterSpec(IV);
    }

    public static Key generatorKey(byte[] key) {
        // The 16-byte array from toBytes selects AES-128.
        return new SecretKeySpec(key, "AES");
    }
}
