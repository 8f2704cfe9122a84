/*
 * Gets a user identity from the OAuth host. getAuthUUID posts a social type and uid, stores the
 * returned uuid or users_id in StateData and in the preferences, and passes users_id to the
 * caller's callback. The singleton accessors only guard creation, because the request is static
 * and keeps no instance state.
 */
package com.melmero.happytalksdk;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

class AuthManager {
    private static AuthManager instance;

    private static synchronized AuthManager getSync() {
        if (instance == null)
            instance = new AuthManager();
        return instance;
    }

    /**
     * Takes the lock in getSync only while no instance exists, so later calls return without
     * synchronizing.
     */
    public static AuthManager get() {
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    private AuthManager() {

    }

    static void getAuthUUID(String uid, String vendor, String device_ey, final Handler.Callback callback) {

        String url = HostManager.get().getOAuthHost() + "/accounts/auth/format/json";

        RequestParams params = new RequestParams();
        // sns_type joins vendor and device_ey and upper-cases the result, e.g. vendor "abc" and
        // device_ey "def" give "ABCDEF".
        params.put("sns_type", String.format("%s%s", vendor, device_ey).toUpperCase());
        params.put("uid", uid);

        HappyTalkCommonFunction.sendPostData(url, params, new HappyTalkCommonFunction.OnJSONResponseCallback() {
            @Override
            public void onJSONResponse(boolean success, JSONObject response) {
                try {
                    // The callback runs only when code is "success". Any other code, or a missing
                    // key that throws JSONException, leaves it uncalled.
                    if (TextUtils.equals("success", response.getString("code"))) {

                        String uuid = response.getJSONObject("results").getString("uuid");
                        String users_id = response.getJSONObject("results").getString("users_id");

                        // A non-empty uuid takes priority, and users_id is stored only when uuid
                        // is empty. The message below still carries users_id in either case.
                        if (!TextUtils.isEmpty(uuid)) {
                            StateData.uuid = uuid;
                            HappyTalkPreference.getInstance(StateData.AppContext).put(Constant.UUID, uuid);
                        } else if (!TextUtils.isEmpty(users_id)) {
                            StateData.userId = users_id;
                            HappyTalkPreference.getInstance(StateData.AppContext).put(Constant.USER_ID, users_id);
                        }

                        Message msg = new Message();
                        msg.obj = users_id;
                        callback.handleMessage(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
