package device;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * The app's own serial number for this install, and the hash used for the PIN.
 */
public class DeviceInfoHelper2 {
    private static final String PREFS = "device_info";
    private static final String KEY_SERIAL = "serial_number";

    /** The stored serial, made once from a random UUID. */
    public static synchronized String getSerialNumber(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String serial = prefs.getString(KEY_SERIAL, null);
        if (serial == null) {
            serial = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString(KEY_SERIAL, serial).apply();
        }
        return serial;
    }

    /** Forgets the stored device info, so a new serial is made on the next read. */
    public static void clearDeviceInfo(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /** SHA-256 of the value as lower-case hex. */
    public static String hash(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
