package crypto;

import android.text.TextUtils;

import com.melmero.encrypt.AesCipher;
import com.melmero.encrypt.model.Account;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Encrypts the shop accounts kept in the account store (key per shop code) and the account backup
 * (key from the user's PIN), with com.melmero.encrypt.AesCipher.
 */
public class AccountCrypto {
    private static final AccountCrypto INSTANCE = new AccountCrypto();

    public static AccountCrypto getInstance() {
        return INSTANCE;
    }

    public static AccountCrypto get() {
        return INSTANCE;
    }

    private static String shopKey(String shopCode) {
        return "account-" + shopCode;
    }

    /** Encrypts id and password for the store; empty values stay empty. */
    public Account encrypt(String shopCode, String id, String pw) throws Exception {
        return new Account(TextUtils.isEmpty(id) ? "" : AesCipher.encrypt(shopKey(shopCode), id),
                TextUtils.isEmpty(pw) ? "" : AesCipher.encrypt(shopKey(shopCode), pw));
    }

    /** Decrypts a stored account; a failure is kept on the returned account. */
    public Account decrypt(String shopCode, String encId, String encPw) {
        try {
            return new Account(TextUtils.isEmpty(encId) ? "" : AesCipher.decrypt(shopKey(shopCode), encId),
                    TextUtils.isEmpty(encPw) ? "" : AesCipher.decrypt(shopKey(shopCode), encPw));
        } catch (Exception e) {
            Account account = new Account();
            account.setException(e);
            return account;
        }
    }

    /** The backup key derived from the user's PIN, or null without one. */
    public String getSecretKey(String pinCode) {
        if (TextUtils.isEmpty(pinCode)) {
            return null;
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(pinCode.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, hash));
        } catch (Exception e) {
            return null;
        }
    }

    public String encrypt(String secretKey, String text) {
        try {
            return AesCipher.encrypt(secretKey, text);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The backup text, or null when the key does not fit. */
    public String decrypt(String secretKey, String data) {
        try {
            return AesCipher.decrypt(secretKey, data);
        } catch (Exception e) {
            return null;
        }
    }
}
