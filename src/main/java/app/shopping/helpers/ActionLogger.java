package app.shopping.helpers;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Log of the shopping-diary actions of the current run. The lines go with a user's problem report
 * (ReportActivity) to the log server; background receivers also append them to a file.
 */
public class ActionLogger {
    private static final String TAG = "ActionLogger";
    static final String REPORT_URL = "https://log.service.example/userReport";
    private static final int MAX_LINES = 500;
    private static final ActionLogger INSTANCE = new ActionLogger();

    private static boolean debuggable;

    private final List<String> lines = new ArrayList<>();
    private boolean cycle;

    public static ActionLogger getInstance() {
        return INSTANCE;
    }

    /** Debuggable builds also print each line to logcat. */
    public static void init(boolean isDebuggable) {
        debuggable = isDebuggable;
    }

    /** Marks whether the lines come from a background polling run. */
    public void setCycle(boolean isCycle) {
        cycle = isCycle;
    }

    public synchronized void log(String message) {
        String line = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US).format(new Date())
                + (cycle ? " [cycle] " : " ") + message;
        if (lines.size() >= MAX_LINES) {
            lines.remove(0);
        }
        lines.add(line);
        if (debuggable) {
            Log.d(TAG, line);
        }
    }

    /** Logs the line and appends it to the action log file of the app. */
    public synchronized void log(Context context, String message) {
        log(message);
        if (context == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "action_log.txt"), true)) {
            writer.write(lines.get(lines.size() - 1) + "\n");
        } catch (IOException e) {
            Log.e(TAG, "action log file", e);
        }
    }

    /** Starts the log of a new run. */
    public synchronized void reset() {
        lines.clear();
    }

    public synchronized String getLog() {
        return String.join("\n", lines);
    }

    /** Sends a user's problem report with the current log; emits whether the server accepted it. */
    public Single<Boolean> sendUserReport(String userId, String phoneNumber, String appType, String reportType,
                                          String shopCode, String osVersion, String appVersion, String serviceKey) {
        final String body;
        try {
            body = new JSONObject().put("userId", userId).put("phoneNumber", phoneNumber).put("appType", appType)
                    .put("reportType", reportType).put("shopCode", shopCode).put("osVersion", osVersion)
                    .put("appVersion", appVersion).put("serviceKey", serviceKey).put("log", getLog()).toString();
        } catch (JSONException e) {
            return Single.error(e);
        }
        return Single.fromCallable(() -> {
            Request request = new Request.Builder().url(REPORT_URL)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                return response.isSuccessful();
            }
        }).subscribeOn(Schedulers.io());
    }
}
