package com.melmero.smartparcel.halibut;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.melmero.smartparcel.util.MyPreference;

import java.io.File;
import java.io.IOException;

/**
 * The halibut report's helpers: the disk I/O since the last report (the counters it saved as "{disk}_READ" and
 * "{disk}_WRITE"), memory and storage sizes, carrier and network, the report files that HalibutSendJobService lists,
 * and the times of the next report (hourly) and of the next upload (daily).
 */
public class Utils {

    static long getReadDifference(Context context, String type, String read) {
        return difference(MyPreference.getInstance(context).getValue(type + "_READ", 0L), Long.parseLong(read));
    }

    static long getWriteDifference(Context context, String type, String write) {
        return difference(MyPreference.getInstance(context).getValue(type + "_WRITE", 0L), Long.parseLong(write));
    }

    /** The counters start again at boot: a value below the saved one counts from zero. */
    private static long difference(long previous, long now) {
        return now >= previous ? now - previous : now;
    }

    /** WIFI, or the mobile network's kind (LTE, NR, ...); null without a network. */
    static String getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null) return null;
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? info.getSubtypeName() : info.getTypeName();
    }

    static String getCarrier(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
    }

    /** The device's RAM: total and available bytes. */
    static String[] getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        return new String[]{String.valueOf(memory.totalMem), String.valueOf(memory.availMem)};
    }

    static String getAvailableMemorySize() {
        return String.valueOf(new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes());
    }

    static String getTotalExternalMemorySize() {
        return String.valueOf(new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes());
    }

    static String getTotalExternalSDMemorySize() {
        File card = sdCard();
        return card == null ? "0" : String.valueOf(new StatFs(card.getPath()).getTotalBytes());
    }

    static String getAvailableExternalSDMemorySize() {
        File card = sdCard();
        return card == null ? "0" : String.valueOf(new StatFs(card.getPath()).getAvailableBytes());
    }

    /** A removable card is mounted under /storage beside the phone's own storage (emulated, self). */
    private static File sdCard() {
        File[] volumes = new File("/storage").listFiles();
        if (volumes == null) return null;
        for (File volume : volumes) {
            if (!volume.getName().equals("emulated") && !volume.getName().equals("self") && volume.canRead()) return volume;
        }
        return null;
    }

    /** A report is a file under smartParcel/nand whose name holds the report. */
    static void makeFile(String name) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory() + "/smartParcel/nand");
        folder.mkdirs();
        new File(folder, name).createNewFile();
    }

    static void setNextHalibutAlarmTime(Context context) {
        MyPreference.getInstance(context).put("TIME_HALIBUT_ALARM", System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR);
    }

    static void setNextSendHalibutAlarmTime(Context context) {
        MyPreference.getInstance(context).put("TIME_SEND_HALIBUT_ALARM", System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
    }
}
