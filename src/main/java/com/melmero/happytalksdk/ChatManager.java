/*
 * Keeps chat room state and makes the chat REST calls through a lazily created singleton. Rooms
 * live in a LinkedHashMap keyed by room id. The current room, user id and nickname are static
 * fields, so every current-room accessor needs mRoomId set through setmRoomId and a RoomData
 * stored under that id. Requests go through HappyTalkCommonFunction, or through a private
 * AsyncHttpClient for uploads. Results reach the caller as a Message passed to its
 * Handler.Callback, and some calls also update the room map or ask SocketManager for fresh room
 * info.
 */
package com.melmero.happytalksdk;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.melmero.happytalksdk.model.ChatData;
import com.melmero.happytalksdk.model.RoomData;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ChatManager extends HappyTalkManager {

    private static final String TAG = "ChatManager";

    /**
     * volatile lets threads that skip the lock in get() still see a fully constructed instance.
     */
    private static volatile ChatManager instance;
    /**
     * 현재 유저 ID
     */
    public static String mUserId = StateData.userId;
    /**
     * 현재 유저 닉네임
     */
    public static String mUsername = null;
    /**
     * 현재 방 ID
     */
    public static String mRoomId = null;
    /**
     * 방 정보 Map
     */
    private Map<String, RoomData> mRoomDataMap = new LinkedHashMap<String, RoomData>();

    private ChatManager() {
        // 싱글톤 패턴으로 클래스 내부에서만 생성자 호출이 가능하게 함
    }

    /**
     * Only calls made while instance is null enter the synchronized getSync, which checks again so
     * that racing threads end up sharing one object.
     */
    public static ChatManager get() {
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    private static synchronized ChatManager getSync() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    /**
     * 사용자의 정보를 초기화 함
     */
    public void clearData() {
        // These static fields are written through this, so the reset applies to every user of the
        // class. The room map is left as it is.
        this.mRoomId = null;
        this.mUsername = null;
        this.mUserId = null;
    }

    /***
     * 대화 목록 가져옴
     */
    public List<ChatData> getChatDataList() {
        // Returns null when no room is stored under mRoomId, which also covers a null mRoomId,
        // since LinkedHashMap accepts a null key. If a room's list is null it first gets a new
        // empty ArrayList, so callers with a known room never receive null.
        RoomData roomData = getRoomDataMap().get(mRoomId);

        if (roomData == null) {
            return null;
        } else {
            if (getRoomDataMap().get(mRoomId).getChatDataList() == null) {
                clearChatList();
            }
        }

        return getRoomDataMap().get(mRoomId).getChatDataList();
    }

    /**
     * Room id에 해당하는 RoomData 반환
     */
    public RoomData getRoomData(String roomId) {
        return mRoomDataMap.get(roomId);
    }

    /**
     * 방 삭제 요청
     */
    public void requestDeleteRoom(final String roomId, final Handler.Callback callback) {

        // roomId must already be in the map, because the request reads its counselor id, customer
        // id and status.
        RoomData roomData = getRoomDataMap().get(roomId);
        String url = HostManager.get().getAPIHost() + "/chat/delete/format/json";
        RequestParams params = new RequestParams();
        params.put("uuid", StateData.uuid);
        params.put("chat_list_id", roomId);
        params.put("room_counselor_id", roomData.getCounselorId());
        params.put("customer_id", roomData.getCustomerId());
        params.put("recent_status", roomData.getStatus());

        // sendPostData reports only successful HTTP responses, so after a transport error this
        // callback is never reached.
        HappyTalkCommonFunction.sendPostData(url, params, new HappyTalkCommonFunction.OnJSONResponseCallback() {
            @Override
            public void onJSONResponse(boolean success, JSONObject response) {
                try {
                    // The local entry is removed only after the server reports success, and the
                    // callback gets that same check as a Boolean in msg.obj.
                    if (TextUtils.equals(response.getString("code"), "success")) {
                        getRoomDataMap().remove(roomId);
                    }

                    Message msg = new Message();
                    msg.obj = (TextUtils.equals(response.getString("code"), "success"));
                    callback.handleMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * FAQ 목록 요청
     */
    @Override
    public void requestFaqList(String roomId, final Handler.Callback callback) {
        String url = HostManager.get().getChatHost() + "/user/api/get_template/format/json";

        RequestParams params = new RequestParams();
        params.put("room_id", roomId);
        params.put("usergb", "S");

        HappyTalkCommonFunction.getData(url, params, new HappyTalkCommonFunction.OnJSONResponseCallback() {
            @Override
            public void onJSONResponse(boolean success, JSONObject response) {
                try {
                    // On success msg.obj holds the raw results value. Otherwise the callback
                    // receives null instead of a Message, so it must handle a null argument.
                    if (TextUtils.equals(response.getString("code"), "success")) {
                        Message msg = new Message();
                        msg.obj = response.get("results");
                        callback.handleMessage(msg);
                    } else {
                        callback.handleMessage(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 상담방 종료 요청
     */
    public void requestFinishRoom(final String roomId, final Handler.Callback callback) {

        RoomData roomData = getRoomDataMap().get(roomId);

        String url = HostManager.get().getAPIHost() + "/chat/put/format/json";

        RequestParams params = new RequestParams();
        params.put("room_id", roomId);
        params.put("room_counselor_id", roomData.getCounselorId());
        params.put("customer_id", roomData.getCustomerId());

        HappyTalkCommonFunction.getData(url, params, new HappyTalkCommonFunction.OnJSONResponseCallback() {
            @Override
            public void onJSONResponse(boolean success, JSONObject response) {
                try {
                    // A successful finish leaves the local room untouched. The request to
                    // SocketManager for the room's info is issued before the callback fires.
                    if (TextUtils.equals(response.getString("code"), "success")) {
                        SocketManager.get().getRoomInfo(roomId);
                    }

                    Message msg = new Message();
                    msg.obj = (TextUtils.equals(response.getString("code"), "success"));
                    callback.handleMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void requestNotice(String roomId, final Handler.Callback callback) {
        String url = HostManager.get().getChatHost() + "/user/api/get_notice/format/json";

        RequestParams params = new RequestParams();
        params.put("room_id", roomId);

        HappyTalkCommonFunction.getData(url, params, new HappyTalkCommonFunction.OnJSONResponseCallback() {
            @Override
            public void onJSONResponse(boolean success, JSONObject response) {
                try {
                    // Same reply handling as requestFaqList: results on success, null otherwise.
                    if (TextUtils.equals(response.getString("code"), "success")) {
                        Message msg = new Message();
                        msg.obj = response.get("results");
                        callback.handleMessage(msg);
                    } else {
                        callback.handleMessage(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * 이미지 파일 서버에 업로드
     */
    public void sendImageToServer(String file_path, final Handler.Callback callback) {

        String url = HostManager.get().getAPIHost() + "/upload/payload2/format/json";

        File file = new File(file_path);

        RequestParams params = new RequestParams();
        // If the file is missing the exception is ignored, and the request still goes out with
        // usertag and uuid but without upload_file.
        try {
            params.put("upload_file", file);
        } catch (FileNotFoundException e) {
        }

        params.put("usertag", "111");
        params.put("uuid", StateData.uuid);

        if (isDebug()) {
            Log.e(TAG, "url : " + url);
            Log.e(TAG, "params : " + params);
        }
        // Uses its own client and handler instead of sendPostData and registers no onFailure, so a
        // failed upload never reaches the callback. The arguments pass false first, then HTTP port
        // 80 and HTTPS port 443.
        AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);

        client.post(url, params, new JsonHttpResponseHandler() {

            public void onProgress(int bytesWritten, int totalSize) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (isDebug()) {
                    Log.e(TAG, "response : " + response);
                }

                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                // The Gson Map is used only to test whether errors has a non-null value. The
                // strings handed on are read from the org.json response.
                Map map = gson.fromJson(response.toString(), Map.class);

                try {
                    Message msg = new Message();

                    // what 2 marks a server error, with the errors string in obj. what 1 marks
                    // success, with the data string in obj, so a reply holding only data gives
                    // what 1. If the chosen key is missing, getString throws and the callback is
                    // skipped.
                    if (map.get("errors") != null) {
                        msg.what = 2;
                        msg.obj = response.getString("errors");
                        callback.handleMessage(msg);
                    } else {
                        msg.what = 1;
                        msg.obj = response.getString("data");
                        callback.handleMessage(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });

    }

    /***
     * 현재 방정보 가져옴
     */
    public RoomData getRoomData() {
        // Looks up the room for the static mRoomId and returns null when nothing is stored for it.
        return mRoomDataMap.get(mRoomId);
    }

    public static String getRoomId() {
        return mRoomId;
    }

    public static void setmRoomId(String roomId) {
        mRoomId = roomId;
    }

    /**
     * Needs a RoomData stored under mRoomId, since getChatDataList returns null otherwise.
     */
    public void addChatData(ChatData data) {
        getChatDataList().add(data);
    }

    public void clearChatList() {
        // Gives the current room a new empty list. The room under mRoomId must exist.
        getRoomDataMap().get(mRoomId).setChatDataList(new ArrayList<ChatData>());
    }

    public Map<String, RoomData> getRoomDataMap() {
        return mRoomDataMap;
    }

    public void setmRoomDataMap(Map<String, RoomData> mRoomDataMap) {
        // Stores the caller's map reference itself, so later lookups and removals act on that same
        // map.
        this.mRoomDataMap = mRoomDataMap;
    }

}
