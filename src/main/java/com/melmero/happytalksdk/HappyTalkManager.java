/*
 * Singleton front end for a chat SDK. It keeps login state in StateData and fetches the category,
 * custom-parameter and swear-word lists over HTTP through HappyTalkCommonFunction.getData. It also
 * creates consultation rooms and forwards socket and chat actions to SocketManager and
 * ChatManager. One-shot results reach the caller as a Handler.Callback Message, usually with a
 * Boolean success flag in obj. Ongoing events go to listener objects registered with the
 * setOn...Listener methods and handed to SocketManager. A login method must run before
 * requestCreateRoom, because it needs StateData.uuid and AppContext, and requestParamCheck must
 * succeed first, because paramCheckList is only assigned there.
 */
package com.melmero.happytalksdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.melmero.happytalksdk.model.CategoryModel;
import com.melmero.happytalksdk.model.ChatData;
import com.melmero.happytalksdk.model.RoomData;
import com.melmero.happytalksdk.model.SubCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Obtain the shared object through get(); the setters return that same instance so calls can be
 * chained.
 */
public class HappyTalkManager {
    private final static String TAG = "HappyTalkManager";
    /**
     * Singleton 방식으로 구현하기 위한 변수
     */
    private static HappyTalkManager instance;

    /**
     * When true, HostManager hands out the development hosts; set it before logging in, because
     * the login methods fire requestSwear, which reads the host at once.
     */
    private boolean isTest = false;

    /**
     * Gates the Log.d output of the login paths.
     */
    private boolean isDebug = false;

    /**
     * Holds the last listener passed to any setOn...Listener; Connect's socket callbacks call
     * onConnect and onDisConnect on it, so one must be registered before logging in.
     */
    private ChatListener mListener;
    private ChatListListener mChatListener;
    private RoomListListener mRoomListener;
    /**
     * Receives onSetUserInfo from the room listeners that Connect installs.
     */
    private ConnectListener mConnectListener;

    /**
     * Holds the custom parameter names the server requires; it stays null until requestParamCheck
     * gets a success code.
     */
    private List<String> paramCheckList;

    /**
     * Only stored and returned here; nothing in this class reads it otherwise.
     */
    private Level logLevel = Level.OFF;

    /**
     * Category name mapped to its model, with the subcategories merged in; it is null until
     * requestCategory succeeds.
     */
    private HashMap<String, CategoryModel> categoryMap;

    /**
     * Stays null until the first requestSwear response has been parsed.
     */
    private List<String> swearList;

    /**
     * The unlocked null check skips locking once the instance exists, and getSync repeats the
     * check while holding the class lock before constructing.
     */
    public static HappyTalkManager get() {
        if (instance == null) {
            instance = getSync();
        }

        return instance;
    }

    private static synchronized HappyTalkManager getSync() {
        if (instance == null) {
            instance = new HappyTalkManager();
        }
        return instance;
    }


    /**
     * The listener must implement ChatListListener, because it is cast; a disconnected socket is
     * told to reconnect before the listener is handed over.
     */
    public HappyTalkManager setOnChatListener(ChatListener listener) {
        instance.mListener = listener;
        instance.mChatListener = (ChatListListener) listener;
        if (!SocketManager.get().isConnected()) {
            SocketManager.get().reconnect();
        }
        SocketManager.get().setOnChatListener(instance.mChatListener);
        return instance;
    }

    /**
     * The listener must implement ConnectListener, because it is cast; SocketManager receives it
     * as a plain ChatListener.
     */
    public HappyTalkManager setOnConnectListener(ChatListener listener) {
        instance.mListener = listener;
        instance.mConnectListener = (ConnectListener) listener;
        SocketManager.get().setOnChatListener(listener);
        return instance;
    }

    /**
     * The listener must implement RoomListListener; requestFinishRoom and requestDeleteRoom report
     * their results to it.
     */
    public HappyTalkManager setOnRoomListener(ChatListener listener) {
        instance.mListener = listener;
        instance.mRoomListener = (RoomListListener) listener;
        SocketManager.get().setOnRoomListener(instance.mRoomListener);
        return instance;
    }

    public HappyTalkManager setDebug(boolean isDebug) {
        this.isDebug = isDebug;
        return instance;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public HappyTalkManager setTest(boolean isTest) {
        this.isTest = isTest;
        return instance;
    }

    public boolean isTest() {
        return isTest;
    }

    /**
     * UUID를 통한 SDK를 이용한 로그인
     */
    public void onLoginUUID(Context context, String uuid, String userId, String userName) {
        // AppContext has to be stored before requestSwear, which opens preferences through it; the
        // same uuid later identifies the user in requestCreateRoom.
        StateData.AppContext = context;
        StateData.uuid = uuid;

        if (get().isDebug) {
            Log.d(TAG, "onLoginUUID!!!!");
        }
        // The swear request is asynchronous, so Connect proceeds without waiting for it.
        requestSwear();
        Connect(userName, userId);
    }

    /**
     * OAuth 를 통한 로그인
     */
    public void onOAuthRequestUUID(Context context, String uid, String type, String code, final String name) {
        StateData.AppContext = context;

        StateData.uid = uid;
        StateData.type = type;
        StateData.code = code;

        requestSwear();


        // A uuid and user id cached in preferences skip the auth round trip; if either is empty,
        // AuthManager is asked, and the String in its reply's obj becomes the user id passed to
        // Connect.
        String uuid = HappyTalkPreference.getInstance(context).getValue("UUID", "");
        String userId = HappyTalkPreference.getInstance(context).getValue("USER_ID", "");

        if (get().isDebug()) {
            Log.d(TAG, "uuid : " + uuid);
            Log.d(TAG, "userId : " + userId);
        }

        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(userId)) {
            AuthManager.getAuthUUID(uid, type, code, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    String uuid = (String) message.obj;
                    if (get().isDebug)
                        Log.d(TAG, "AuthManager.getAuthUUID");
                    Connect(name, uuid);
                    return false;
                }
            });
        } else {
            if (get().isDebug)
                Log.d(TAG, "AuthManager.getAuthUUID else !!!!!");
            Connect(name, userId);
        }
    }

    /**
     * Stores the name and id in StateData, then connects the socket with a room listener that
     * forwards connection events. If the socket is already up, it disconnects and reconnects 1000
     * ms later. On that reconnect it calls setUserInfo itself instead of reporting onConnect to
     * mListener.
     */
    private void Connect(String name, String uuid) {
        StateData.userName = name;
        StateData.userId = uuid;
        if (!SocketManager.get().isConnected()) {
            SocketManager.get().setOnRoomListener(new RoomListListener() {
                @Override
                public void onConnect() {
                    HappyTalkManager.this.mListener.onConnect();
                }

                @Override
                public void onDisConnect() {
                    // ChatManager's data is cleared before the app hears of the disconnect, so the
                    // app sees no data left over from the closed session.
                    ChatManager.get().clearData();
                    HappyTalkManager.this.mListener.onDisConnect();
                }

                @Override
                public void onError(String error) {

                }

                @Override
                public void onRoomList(List<RoomData> list) {

                }

                @Override
                public void onRoomInfo(RoomData data) {

                }

                @Override
                public void onFinishRoom(boolean success) {

                }

                @Override
                public void onSetUserInfo(boolean success) {
                    // Requires setOnConnectListener to have been called, or this call fails on a
                    // null field.
                    mConnectListener.onSetUserInfo(success);
                }


                @Override
                public void onDeleteRoom(boolean success, String roomId) {

                }


            }).connect();
        } else {
            // 이미 연결된 경우 연결을 끊고 잠시 후 다시 연결
            SocketManager.get().disconnect();
            // Handler() binds to the calling thread's Looper, so this branch has to run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    SocketManager.get().setOnRoomListener(new RoomListListener() {
                        @Override
                        public void onConnect() {

                            // After the reconnect, user info is sent again; the server's answer
                            // arrives in onSetUserInfo below.
                            SocketManager.get().setUserInfo();
                        }

                        @Override
                        public void onDisConnect() {
                            ChatManager.get().clearData();
                            HappyTalkManager.this.mListener.onDisConnect();
                        }

                        @Override
                        public void onError(String error) {

                        }

                        @Override
                        public void onRoomList(List<RoomData> list) {

                        }

                        @Override
                        public void onRoomInfo(RoomData data) {

                        }

                        @Override
                        public void onFinishRoom(boolean success) {

                        }

                        @Override
                        public void onSetUserInfo(boolean success) {
                            mConnectListener.onSetUserInfo(success);
                        }

                        @Override
                        public void onDeleteRoom(boolean success, String roomId) {

                        }


                    }).connect();
                }
            }, 1000);
        }
    }

    /**
     * 서버에서 카테고리 리스트를 가져옴
     */
    public void requestCategory(String siteId, final Handler.Callback callback) {
        // The callback's obj is true once categoryMap has been rebuilt, and false on HTTP failure,
        // a non-success code or a JSON error.
        RequestParams params = new RequestParams();
        params.put("site_id", siteId);
        String url = HostManager.get().getAPIHost() + "/assign/get_category/format/json/";
        HappyTalkCommonFunction.getData(url, params, new HappyTalkCommonFunction.OnJSONResponseCallback() {
            @Override
            public void onJSONResponse(boolean success, JSONObject result) {
                if (!success) {
                    Message msg = new Message();
                    msg.obj = false;
                    callback.handleMessage(msg);
                    return;
                }

                try {
                    String code = result.getString("code");

                    if (TextUtils.equals("success", code)) {
                        // Each row of results.assign pairs one category with one subcategory
                        // (id2/name2), and rows are merged by category name. For example, two rows
                        // named A with id2 1 and 2 give one A entry holding two subcategories. The
                        // fields kept are those of the first A row.
                        JSONArray resultJson = result.getJSONObject("results").getJSONArray("assign");

                        // The map is replaced before parsing, so a JSON error partway leaves a
                        // partly filled map in place.
                        categoryMap = new HashMap<>();

                        for (int i = 0; i < resultJson.length(); i++) {
                            JSONObject json = resultJson.getJSONObject(i);

                            CategoryModel category = new Gson().fromJson(json.toString(), CategoryModel.class);

                            String subId = json.getString("id2");
                            String subName = json.getString("name2");

                            SubCategory subCategory = new SubCategory(subId, subName);

                            if (categoryMap.get(category.getName()) == null) {
                                categoryMap.put(category.getName(), category);
                            }

                            categoryMap.get(category.getName()).addSubCategoryList(subCategory);
                        }

                        Message msg = new Message();
                        msg.obj = true;
                        callback.handleMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.obj = false;
                        callback.handleMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.obj = false;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * Fetches the names of the custom parameters that requestCreateRoom must receive; the callback
     * gets true or false as in requestCategory.
     */
    public void requestParamCheck(String uuid, String company_type, String company_code, final Handler.Callback callback) {
        RequestParams params = new RequestParams();
        params.put("uuid", uuid);
        params.put("company_type", company_type);
        params.put("company_code", company_code);
        String url = HostManager.get().getAPIHost() + "/parameter/get_custom_list/format/json/";
        HappyTalkCommonFunction.getData(url, params, new HappyTalkCommonFunction.OnJSONResponseCallback() {
            @Override
            public void onJSONResponse(boolean success, JSONObject result) {
                if (!success) {
                    Message msg = new Message();
                    msg.obj = false;
                    callback.handleMessage(msg);

                    return;
                }

                try {
                    String code = result.getString("code");
                    if (TextUtils.equals("success", code)) {
                        JSONArray resultJSON = result.getJSONArray("results");
                        // Only a success code replaces the previous list.
                        paramCheckList = new ArrayList<>();

                        for (int i = 0; i < resultJSON.length(); i++) {
                            paramCheckList.add(resultJSON.getString(i));
                        }

                        Message msg = new Message();
                        msg.obj = true;
                        callback.handleMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.obj = false;
                        callback.handleMessage(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.obj = false;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * Returns true when every required name is a key of the map; extra keys are allowed, and an
     * empty required list gives true. For example, with required [a, b], the map {a, b, c} passes
     * and {a} fails. Both paramCheckList and the map must be non-null.
     */
    public boolean checkParamList(Map<String, String> map) {
        for (String param : paramCheckList) {
            if (!map.containsKey(param)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Sends the locally stored list version, "1" if none is stored. On change "Y" it saves the new
     * version and JSON array to preferences and uses that array; otherwise it keeps the cached
     * array. An HTTP failure returns early and leaves swearList unchanged.
     */
    public void requestSwear() {
        String version = HappyTalkPreference.getInstance(StateData.AppContext).getValue("SWEAR_VERSION", "1");
        RequestParams params = new RequestParams();
        params.put("version", version);
        String url = HostManager.get().getAPIHost() + "/etc/get_swear/format/json";
        HappyTalkCommonFunction.getData(url, params, new HappyTalkCommonFunction.OnJSONResponseCallback() {
            @Override
            public void onJSONResponse(boolean success, JSONObject result) {
                if (!success) {

                    return;
                }

                // Starting from the cached string means a non-success code or a JSON error still
                // falls back to the cached array.
                String swearString = HappyTalkPreference.getInstance(StateData.AppContext).getValue("SWEAR_DATA", "");

                try {
                    String code = result.getString("code");

                    if (TextUtils.equals("success", code)) {
                        JSONObject json = result.getJSONObject("results");

                        String change = json.getString("change");

                        if (TextUtils.equals("Y", change)) {
                            HappyTalkPreference.getInstance(StateData.AppContext).put("SWEAR_VERSION", json.getString("version"));
                            HappyTalkPreference.getInstance(StateData.AppContext).put("SWEAR_DATA", json.getString("swear_array"));
                            swearString = json.getString("swear_array");
                        } else {
                            swearString = HappyTalkPreference.getInstance(StateData.AppContext).getValue("SWEAR_DATA", "");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Type type = new TypeToken<List<String>>() {
                }.getType();
                // The stored value is a JSON array of strings, parsed here into a List<String>.
                List<String> swearList = new Gson().fromJson(swearString, type);

                HappyTalkManager.this.swearList = swearList;
            }
        });
    }

    /**
     * Returns null until a swear response has been handled.
     */
    public List<String> getSwearList() {
        return swearList;
    }

    /**
     * 서버로 상담요청을 함
     *
     * @param orderNumber  주문번호
     * @param title        상담제목
     * @param appHash      앱 해시
     * @param categoryId   상담 카테고리 아이디
     * @param divisionId   상담 카테고리 서브 아이디
     * @param customs      추가 파라미터
     * @param callback
     */
    public void requestCreateRoom(String orderNumber, String title, String appHash, String categoryId, String divisionId, Map<String, String> customs, final Handler.Callback callback) {
        // Convenience overload that fills the parcel company code and parcel number with fixed
        // values and takes the company type and code from StateData, which onOAuthRequestUUID
        // sets; the wrapper callback only forwards the message.
        requestCreateRoom(orderNumber, title, "02", "1234", StateData.type, StateData.code, appHash, categoryId, divisionId, customs, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                callback.handleMessage(msg);
                return false;
            }
        });
    }

    /**
     * 서버로 상담요청을 함
     *
     * @param orderNumber       주문번호
     * @param title             상담제목
     * @param parcelCompanyCode 택배사 코드
     * @param parcelNumber      송장번호
     * @param company_type      회사 타입
     * @param company_code      회사 코드
     * @param appHash           앱 해시
     * @param categoryId        상담 카테고리 아이디
     * @param divisionId        상담 카테고리 서브 아이디
     * @param lCustoms          추가 파라미터
     * @param callback
     */
    public void requestCreateRoom(String orderNumber, String title, String parcelCompanyCode, String parcelNumber, String company_type, String company_code, String appHash, String categoryId, String divisionId, Map<String, String> lCustoms, final Handler.Callback callback) {
        // Without a stored uuid the method returns before the callback is called, so the caller
        // gets no reply in that case.
        String uuid = StateData.uuid;
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        RequestParams params = new RequestParams();

        params.put("uuid", uuid);
        params.put("company_type", company_type);
        params.put("company_code", company_code);
        params.put("usergb", "S");
        params.put("title", title);


        // The payload wraps the title in a fixed request sentence.
        params.put("payload", String.format("%s 상담 요청 드립니다.", title));
        params.put("type", "C");
        params.put("category_id", categoryId);
        params.put("division_id", divisionId);

        params.put("parcel_number", parcelNumber);
        params.put("parcel_company_type", "D");
        params.put("parcel_company_code", parcelCompanyCode);
        params.put("order_number", orderNumber);
        params.put("product_number", "abcd");

        // getSystemService uses the AppContext that a login method stored; an empty operator name
        // is sent as "none".
        TelephonyManager telephonyManager = ((TelephonyManager) StateData.AppContext.getSystemService(Context.TELEPHONY_SERVICE));
        params.put("app_ver", HappyTalkCommonFunction.getApplicationVersion());
        params.put("phone_os", "A");
        params.put("phone_model", Build.MODEL);
        params.put("phone_os_ver", android.os.Build.VERSION.RELEASE);
        params.put("phone_telecomm", TextUtils.isEmpty(telephonyManager.getNetworkOperatorName()) ? "none" : telephonyManager.getNetworkOperatorName());
        params.put("app_hash", appHash);
        params.put("ver", "1.0");

        // The custom map is validated before any of it is added; if a required key is missing, the
        // callback gets false and no request is sent.
        if (checkParamList(lCustoms)) {
            for (Map.Entry<String, String> entry : lCustoms.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        } else {
            Message msg = new Message();
            msg.obj = false;
            callback.handleMessage(msg);
            return;
        }

        params.put("userid", uuid);

        // Room creation goes to the chat host, not the API host used by the other requests.
        String url = HostManager.get().getChatHost() + "/user/api/room_create_v2/format/json";

        HappyTalkCommonFunction.getData(url, params, new HappyTalkCommonFunction.OnJSONResponseCallback() {
            @Override
            public void onJSONResponse(boolean success, JSONObject result) {
                if (!success) {
                    Message msg = new Message();
                    msg.obj = false;
                    callback.handleMessage(msg);
                    return;
                }

                try {
                    String roomId = null, code = result.getString("code");

                    // The callback is only ever invoked with false; on success the code fetches
                    // the room info and joins the room over the socket instead.
                    if (TextUtils.equals("success", code)) {
                        if (result.getJSONObject("results").has("room_id")) {
                            roomId = result.getJSONObject("results").getString("room_id");
                            SocketManager.get().getRoomInfo(roomId);
                        } else {
                            Log.e(TAG, "오류!!!  " + result.getJSONObject("results"));
                        }
                    }
                    // roomId stays null both for a non-success code and for results without
                    // room_id, and both cases report false.
                    if (roomId == null) {
                        Message msg = new Message();
                        msg.obj = false;
                        callback.handleMessage(msg);
                        return;
                    }
                    SocketManager.get().joinRoom(roomId);
                } catch (JSONException e) {
                    Log.e(TAG, "여기에서 에러가 났지요...... ");
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.obj = false;
                    callback.handleMessage(msg);
                }
            }
        });


    }

    public boolean isJoinRoom() {
        return SocketManager.get().isJoinRoom();
    }

    public boolean isConnected() {
        return SocketManager.get().isConnected();
    }

    public void leftRoom() {
        SocketManager.get().leftRoom();
    }

    /**
     * Passes ChatManager's Boolean result to the room listener; the result is dropped when obj is
     * null or no room listener is set.
     */
    public void requestFinishRoom(String roomId) {
        ChatManager.get().requestFinishRoom(roomId, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.obj != null && mRoomListener != null) {
                    mRoomListener.onFinishRoom((Boolean) message.obj);
                }
                return false;
            }
        });
    }

    /**
     * 서버로 공지사항 요청
     *
     * @param currPage 현재 페이지 번호
     * @param handler  결과값 핸들러
     */
    public void requestNotice(String currPage, Handler.Callback handler) {
        ChatManager.get().requestNotice(currPage, handler);
    }

    /**
     * 서버로 FAQ 요청
     *
     * @param categoryId FAQ의 카테고리 번호
     * @param handler    결과값 핸들러
     */
    public void requestFaqList(String categoryId, final Handler.Callback handler) {
        ChatManager.get().requestFaqList(categoryId, handler);
    }

    /**
     * 서버로 채팅방(상담) 목록(리스트)를 요청
     *
     * @param type 받고싶은 상담 타입
     */
    public void requestRoomList(String type) {
        SocketManager.get().getRoomList(type);
    }

    /**
     * 서버로 상담 삭제를 요청
     *
     * @param roomId 해당 상담의 roomId
     */
    public void requestDeleteRoom(final String roomId) {
        // roomId is final so the anonymous callback can pass it to onDeleteRoom with the result.
        ChatManager.get().requestDeleteRoom(roomId, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.obj != null && mRoomListener != null) {
                    mRoomListener.onDeleteRoom((Boolean) msg.obj, roomId);
                }

                return false;
            }
        });
    }

    /**
     * 상담방 입장
     *
     * @param roomId 상담방 id
     */
    public void joinRoom(String roomId) {
        SocketManager.get().joinRoom(roomId);
    }

    /**
     * 서버 연결
     */
    public void connect() {
        SocketManager.get().connect();
    }

    /**
     * 서버 연결 해제
     */
    public void disconnect() {
        SocketManager.get().disconnect();
    }

    /**
     * 서버로 메세지 전송
     *
     * @param message 메세지 내용
     */
    public void sendMessage(String message) {
        SocketManager.get().sendMessage(message);
    }

    /**
     * 서버로 텍스트타이핑상태 전송
     *
     * @param type 타이핑 상태
     */
    public void setType(String type) {
        SocketManager.get().setType(type);
    }

    public void setUserInfo() {
        SocketManager.get().setUserInfo();
    }

    /**
     * 서버로 이미지 전송
     */

    public void sendImage(String filePath) {
        // ChatManager uploads the file and answers with what 1 or what 2; other codes are ignored.
        // Error reports go to mChatListener.onFail with empty contents, so setOnChatListener must
        // have been called first.
        ChatManager.get().sendImageToServer(filePath, new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1 :
                        try {
                            // For what 1, obj holds JSON whose contents, file_name and media_type
                            // are relayed to the socket as the image message.
                            JSONObject jsonObj = new JSONObject(String.valueOf(msg.obj));
                            String imgCode = jsonObj.getString("contents");
                            String fileName = jsonObj.getString("file_name");
                            String mediaType = jsonObj.getString("media_type");

                            SocketManager.get().sendImage(imgCode, fileName, mediaType);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mChatListener.onFail("", e.getMessage());
                        }
                        break;
                    case 2 :
                        mChatListener.onFail("", String.valueOf(msg.obj));
                        break;

                }
                return false;
            }
        });
    }

    /**
     * 서버로 메세지 읽음처리를 요청
     * @param roomId 상담방 id
     */
    public void requestMsgRead(String roomId) {
        SocketManager.get().setMsgRead(roomId);
    }

    public Level getLogLevel() {
        return logLevel;
    }

    public HappyTalkManager setLogLevel(Level logLevel) {
        this.logLevel = logLevel;
        return instance;
    }

    public HashMap<String, CategoryModel> getCategoryMap() {
        return categoryMap;
    }

    /**
     * Requires a successful requestCategory first; the returned collection is a live view of the
     * map's values.
     */
    public Collection<CategoryModel> getCategoryTypeList() {
        return categoryMap.values();
    }

    /**
     * Events for an open room; setOnChatListener requires the listener to implement this.
     */
    public interface ChatListListener extends ChatListener {
        void onJoinRoom(boolean result, String RoomId, List<ChatData> chatData);

        void onLeftRoom(boolean result);

        void onType(boolean result);

        void onSendMessage(ChatData jsonObject);

        void onFail(String contents, String msg);

        void onFinishRoom(boolean result);
    }

    /**
     * Room-list and room-management events; setOnRoomListener and the login reconnect path rely on
     * it.
     */
    public interface RoomListListener extends ChatListener {
        void onDeleteRoom(boolean result, String roomId);

        void onRoomList(List<RoomData> roomList);

        void onRoomInfo(RoomData roomData);

        void onFinishRoom(boolean result);

        void onSetUserInfo(boolean result);

    }

    /**
     * Only adds the user-info result; setOnConnectListener casts to it.
     */
    public interface ConnectListener extends ChatListener {

        void onSetUserInfo(boolean result);

    }


    /**
     * Base connection events, package-private, so apps implement them through the public
     * sub-interfaces above.
     */
    interface ChatListener {

        void onDisConnect();

        void onConnect();

        void onError(String error);

    }

    public String getHappyTalkSDKVersion() {
        return StateData.SDKVersion;
    }
}
