/*
 * Manages one Socket.IO connection to the chat server and turns app calls into server events and
 * back. Request methods build a JSONObject and emit it through sendMessage(String, JSONObject).
 * The server answers on the same event name, and the handlers registered in connect() parse each
 * reply. They update the shared state in ChatManager (room id, room map, chat list), mask words
 * from the swear list, and report to the listeners. After a room is joined, the setJoinRoom reply
 * triggers a getRoomInfo request and then either a full getChatData or an incremental
 * getChatData_Latest request, whose replies both feed processChatData.
 */
package com.melmero.happytalksdk;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.melmero.happytalksdk.gson.ChatDataDeserializer;
import com.melmero.happytalksdk.model.ChatData;
import com.melmero.happytalksdk.model.RoomData;

import io.socket.client.IO;
import io.socket.client.Socket;

import io.socket.emitter.Emitter;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import org.json.JSONException;
import org.json.JSONObject;

class SocketManager {

    private static final String TAG = "SocketManager";

    private static SocketManager instance = null;

    /**
     * Returns the single shared instance. The unsynchronized null check skips locking once the
     * instance exists, and getSync repeats the check under the class lock so that concurrent first
     * calls build only one SocketManager.
     */
    public static SocketManager get() {
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    private static synchronized SocketManager getSync() {
        if (instance == null) {
            instance = new SocketManager();
        }
        return instance;
    }

    /**
     * The current Socket.IO client. connect() replaces it with a new one, and getChatServerSocket
     * leaves it null when building the socket fails.
     */
    private Socket mSocket;
    /**
     * Receives the connect and disconnect events. Those handlers call it without a null check, so
     * it must be set before the socket connects.
     */
    private HappyTalkManager.ChatListener mListener;
    /**
     * Receives join, message and leave results. Each use is guarded by a null check, and
     * processChatData does nothing at all while this is null.
     */
    private HappyTalkManager.ChatListListener mChatListener;
    /**
     * Receives room list, room info and user-info results. getRoomList replies only fill the room
     * map while this is set.
     */
    private HappyTalkManager.RoomListListener mRoomListener;

    public static class RelaxedHostNameVerifier implements HostnameVerifier {
        @Override public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

    /**
     * Only builds the socket here. Event handlers are attached later, by connect().
     */
    private SocketManager() {
        mSocket = getChatServerSocket();
    }

    /**
     * Does nothing while connected() is true; isConnected() reports the same value.
     */
    public void connect() {
        // Tears down the old client first: off() drops every handler so none is registered twice,
        // and close() ends its transport.
        if (!getSocket().connected()) {
                getSocket().off();
                getSocket().close();
                // Replaces mSocket as a side effect, so the handlers below attach to the fresh
                // instance and not to the one connected() was checked on.
                getChatServerSocket();

            // All handlers are registered before mSocket.connect() at the end, so no early event
            // arrives without a handler.
            mSocket.on("connect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (HappyTalkManager.get().isDebug()) {
                        Log.e(TAG, "conneced!!!!!!!!!!!");
                        Log.e(TAG, "연결됨!!!!");
                    }
                    // Runs on every successful connection, including reconnections, before
                    // mListener is told.
                    HappyTalkManager.get().setUserInfo();

                    mListener.onConnect();
                }
            }).on("event", new Emitter.Listener() {
                @Override
                public void call(Object... args) {

                }
            }).on("disconnect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    mListener.onDisConnect();
                }
            });


            mSocket.on("connecting", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (HappyTalkManager.get().isDebug()) {
                        Log.e(TAG, "connecting");
                    }
                }
            });


            // setUserinfo reply. If ChatManager still holds a room id, for example after a
            // reconnect, it rejoins that room instead of reporting, so onSetUserInfo fires only
            // when no room is active. The result counts as true only for the exact string "true".
            mSocket.on("setUserinfo", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    JSONObject json = getJsonObject("setUserinfo", args);

                    if (HappyTalkManager.get().isDebug()) {
                        Log.e(TAG, "args : " + json);
                        Log.e(TAG, "ChatManager.get().mRoomId : " + ChatManager.mRoomId);
                    }

                    if (!TextUtils.isEmpty(ChatManager.get().mRoomId)) {
                        joinRoom(ChatManager.get().mRoomId);
                    } else {
                        if (mRoomListener != null) {
                            try {
                                mRoomListener.onSetUserInfo(TextUtils.equals("true", json.getString("result")));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            })
                    .on("getRoomInfo", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            // getRoomInfo reply. "info" holds a JSON array string of rooms; each
                            // room is masked and stored in the room map keyed by room id,
                            // replacing any older entry, and the first element goes to onRoomInfo.
                            JSONObject json = getJsonObject("getRoomInfo", args);
                            if (HappyTalkManager.get().isDebug()) {
                                Log.d(TAG, "getRoomInfo : " + json.toString());
                            }

                            try {
                                if (json.has("result") && TextUtils.equals(json.getString("result"), "true")) {
                                    Gson gson = new GsonBuilder().create();
                                    Type type = new TypeToken<List<RoomData>>(){}.getType();
                                    if (json.has("info")) {
                                        List<RoomData> listRoomData = gson.fromJson(json.getString("info"), type);
                                        for(RoomData roomData : listRoomData) {
                                            roomData.setLastMessage(checkSwearMessage(roomData.getLastMessage()));

                                            ChatManager.get().getRoomDataMap().put(roomData.getRoomId(), roomData);
                                        }

                                        if (mRoomListener != null && (mRoomListener instanceof HappyTalkManager.RoomListListener)) {
                                            mRoomListener.onRoomInfo(listRoomData.get(0));
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    })
                    .on("getRoomList", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            JSONObject json = getJsonObject("getRoomList", args);
                            if (HappyTalkManager.get().isDebug()) {
                                Log.d(TAG, "getRoomList : " + json.toString());
                            }

                            try {
                                if (json.has("result") && TextUtils.equals(json.getString("result"), "true")) {
                                    // The map is cleared even when no room listener is set; in
                                    // that case it stays empty until a getRoomInfo reply refills
                                    // it.
                                    ChatManager.get().getRoomDataMap().clear();

                                    if (mRoomListener != null && (mRoomListener instanceof HappyTalkManager.RoomListListener)) {
                                        Gson gson = new GsonBuilder().create();
                                        Type type = new TypeToken<List<RoomData>>(){}.getType();
                                        List<RoomData> listRoomData = gson.fromJson(json.getString("info"), type);
                                        for(RoomData roomData : listRoomData) {
                                            roomData.setLastMessage(checkSwearMessage(roomData.getLastMessage()));

                                            ChatManager.get().getRoomDataMap().put(roomData.getRoomId(), roomData);
                                        }

                                        // Orders rooms by last-message time, latest first, and
                                        // breaks ties by registration time.
                                        Collections.sort(listRoomData, new TimeChainedComparator(new LaseMessageTimeAscCompare(), new RegTimeAscCompare()));

                                        mRoomListener.onRoomList(listRoomData);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .on("setJoinRoom", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            JSONObject json = getJsonObject("setJoinRoom", args);
                            try {
                                // Room info is requested whatever the join result, using the room
                                // id that joinRoom stored.
                                getRoomInfo(ChatManager.get().mRoomId);

                                if (TextUtils.equals("true", json.getString("result"))) {
                                    if (ChatManager.get().getRoomDataMap() != null
                                            && ChatManager.get().getRoomData() != null
                                            && ChatManager.get().getChatDataList() != null
                                            && ChatManager.get().getChatDataList().size() > 0) {
                                        //동일 방 재접속일 경우 메모리에 있는 마지막 메시지의 msgid 이후 데이터를 조회한다.
                                        getChatData_Latest(ChatManager.get().getChatDataList().get(ChatManager.get().getChatDataList().size() - 1).getMsgId());
                                    } else {
                                        // First join, or an empty cache: fetches the full history,
                                        // whose reply clears the list before refilling it.
                                        getChatList();
                                    }
                                } else {
                                    if (mChatListener != null) {
                                        // A failed join is reported with a null message list.
                                        mChatListener.onJoinRoom(false, ChatManager.get().mRoomId, null);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .on("getChatData", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            JSONObject json = getJsonObject("getChatData", args);
                            if (HappyTalkManager.get().isDebug()) {
                                Log.e(TAG, "getChatData!!!!!!");
                                Log.e(TAG, "getChatData!!!!!!");

                                Log.d(TAG, "object : " + json);
                            }

                            try {
                                if (HappyTalkManager.get().isDebug()) {
                                    Log.d(TAG, "object.getString(\"chatdata\") : " + json.getString("chatdata"));
                                }

                                if (json.has("result") && TextUtils.equals(json.getString("result"), "true")) {
                                    // A full reload clears the cached list first, so
                                    // processChatData rebuilds it from scratch. The
                                    // getChatData_Latest handler appends without clearing.
                                    ChatManager.get().clearChatList();
                                    String chatdata = json.getString("chatdata");
                                    if (HappyTalkManager.get().isDebug()) {
                                        Log.e(TAG, "chatdata : " + chatdata);
                                    }
                                    processChatData(chatdata);
                                } else {
                                    if (HappyTalkManager.get().isDebug()) {
                                        Log.e(TAG, "error!!!");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .on("getChatData_Latest", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            JSONObject json = getJsonObject("getChatData_Latest", args);
                            try {
                                // Appends only the messages after the requested msgid. A reply
                                // whose result is not "true" is dropped, and no onJoinRoom
                                // follows.
                                if (json.has("result") && TextUtils.equals(json.getString("result"), "true")) {
                                    String chatdata = json.getString("chatdata");
                                    processChatData(chatdata);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .on("setMessage", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {

                            JSONObject json = getJsonObject("setMessage", args);

                            // A single pushed message is parsed with ChatDataDeserializer, while
                            // processChatData uses the default Gson mapping.
                            Gson gson = new GsonBuilder().registerTypeAdapter(ChatData.class, new ChatDataDeserializer()).create();

                            final ChatData chatData = gson.fromJson(json.toString(), ChatData.class);

                            // Type codes: 0 for own messages, 1 for other users', and 3 when the
                            // contents type is "normal", which overrides both. Example: another
                            // user's "normal" message is set to 1, then to 3.
                            if (!TextUtils.equals(chatData.getUserId(), ChatManager.mUserId)) {
                                chatData.setType(1);
                            } else {
                                chatData.setType(0);
                            }

                            if (TextUtils.equals(chatData.getContentsType(), "normal")) {
                                chatData.setType(3);
                            }

                            chatData.setMsg(checkSwearMessage(chatData.getMsg()));

                            // The message is cached even without a chat listener; only the
                            // callback and the read receipt depend on mChatListener.
                            ChatManager.get().addChatData(chatData);

                            if (mChatListener != null) {
                                mChatListener.onSendMessage(chatData);
                                // Sends a read receipt for unread incoming messages. The server's
                                // setMsgRead echo is only logged.
                                if (!chatData.isMe() && TextUtils.isEmpty(chatData.getReadDate())) {
                                    setMsgRead(chatData.getMsgId());
                                }
                            }
                        }
                    })
                    .on("setMsgRead", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            getJsonObject("setMsgRead", args);
                        }
                    })
            .on("setLeftRoom", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    JSONObject json = getJsonObject("setLeftRoom", args);

                    try {
                        // On success it requests the left room's info before clearing the room id,
                        // because getRoomInfo takes the id at call time.
                        if (json.has("result") && TextUtils.equals(json.getString("result"), "true")) {
                            getRoomInfo(ChatManager.get().mRoomId);
                            ChatManager.get().mRoomId = null;
                        }

                        if (mChatListener != null) {
                            // Reads the result again. If the key is missing, getString throws, the
                            // catch logs it, and the callback is skipped.
                            mChatListener.onLeftRoom(TextUtils.equals(json.getString("result"), "true"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

            mSocket.connect();
        }
    }

    /**
     * Replaces every occurrence of each swear word with as many asterisks as the word has
     * characters, working through the list in order. Example: with list ["bad"], "so bad, bad"
     * becomes "so ***, ***". A null message, or a null or empty list, returns msg unchanged.
     */
    private String checkSwearMessage(String msg) {
        if (msg != null && HappyTalkManager.get().getSwearList() != null && HappyTalkManager.get().getSwearList().size() != 0) {
            for (String swear : HappyTalkManager.get().getSwearList()) {
                if (msg.contains(swear)) {
                    StringBuilder swearTo = new StringBuilder();
                    for (int i = 0; i < swear.length(); i++) {
                        swearTo.append("*");
                    }
                    msg = msg.replace(swear, swearTo.toString());
                }
            }
        }
        return msg;
    }

    /**
     * Handlers stay registered. A later connect() replaces the socket, while reconnect() reuses
     * it.
     */
    public void disconnect() {
        getSocket().disconnect();
    }

    /**
     * RoomList 갱신을 위한 요청
     */
    public void getRoomList(String type) {

        JSONObject object = new JSONObject();
        try {
            object.put("userid", ChatManager.mUserId);
            object.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply is handled by the getRoomList handler, which sorts the rooms and passes them
        // to onRoomList.
        sendMessage("getRoomList", object);
    }

    /***
     * Room 정보 요청
     */
    public void getRoomInfo(String roomId) {
        JSONObject object = new JSONObject();
        try {
            object.put("roomid", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendMessage("getRoomInfo", object);
    }

    /***
     * 채팅방 입장
     */
    public void joinRoom(String roomId) {
        // Stored before emitting, because the setJoinRoom handler, getChatList and later sends all
        // read the room id from ChatManager.
        ChatManager.get().mRoomId = roomId;

        final JSONObject object = new JSONObject();
        try {
            object.put("roomid", roomId);
            object.put("ver", "1.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendMessage("setJoinRoom", object);
    }

    /**
     * Requests the full history of the current room; the getChatData handler takes the reply.
     */
    private void getChatList() {
        JSONObject object = new JSONObject();
        try {
            object.put("roomid", ChatManager.mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendMessage("getChatData", object);
    }

    /**
     * Requests only the messages after msgId in the current room, for rejoining a room whose
     * messages are already cached.
     */
    private void getChatData_Latest(String msgId) {
        JSONObject object = new JSONObject();
        try {
            object.put("roomid", ChatManager.mRoomId);
            object.put("msgid", msgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendMessage("getChatData_Latest", object);
    }

    public void leftRoom() {
        // Returns without emitting when no room is joined. The room id itself is cleared only by a
        // successful setLeftRoom reply.
        if(TextUtils.isEmpty(ChatManager.get().mRoomId)) {
            return;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("roomid", ChatManager.mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendMessage("setLeftRoom", object);
    }

    public void sendImage(String url, String fileName, String fileType) {
        // notFindRoomId() only shows a toast; this method then returns without sending.
        if(TextUtils.isEmpty(ChatManager.mRoomId)) {
            notFindRoomId();
            return;
        }

        JSONObject object = new JSONObject();
        JSONObject objectMsg = new JSONObject();

        // Refreshes the sender identity from StateData before every send.
        ChatManager.mUserId = StateData.userId;
        ChatManager.mUsername = StateData.userName;

        try {
            objectMsg.put("url", url);
            objectMsg.put("filename", fileName);
            objectMsg.put("mediatype", fileType);

            object.put("roomid", ChatManager.mRoomId);
            // For images, msg is a nested object with url, filename and mediatype; text messages
            // send msg as a plain string.
            object.put("msg", objectMsg);
            object.put("contentstype", "image");
            object.put("userid", ChatManager.mUserId);
            object.put("username", ChatManager.mUsername);
            object.put("usertype", "C");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendMessage("setMessage", object);
    }

    public void sendMessage(String msg) {
        if(TextUtils.isEmpty(ChatManager.mRoomId)) {
            notFindRoomId();
            return;
        }

        JSONObject object = new JSONObject();

        ChatManager.mUserId = StateData.userId;
        ChatManager.mUsername = StateData.userName;

        try {
            object.put("roomid", ChatManager.mRoomId);
            object.put("msg", msg);
            object.put("contentstype", "text");
            object.put("userid", ChatManager.mUserId);
            object.put("username", ChatManager.mUsername);
            object.put("usertype", "C");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendMessage("setMessage", object);
    }

    /**
     * Called for each unread incoming message by processChatData and by the setMessage handler.
     */
    public void setMsgRead(String msgId) {
        if(TextUtils.isEmpty(ChatManager.mRoomId)) {
            notFindRoomId();
        }

        JSONObject object = new JSONObject();
        try {
            object.put("roomid", ChatManager.mRoomId);
            object.put("msgid", msgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendMessage("setMsgRead", object);
    }

    /**
     * Writes through the static instance rather than this; both are the same object when reached
     * through get().
     */
    public SocketManager setOnChatListener(HappyTalkManager.ChatListener listener) {
        instance.mListener = listener;
        return instance;
    }

    /**
     * Stores the room listener, then passes it to the setOnChatListener overload that matches its
     * declared type, so it is also stored as mListener.
     */
    public SocketManager setOnRoomListener(HappyTalkManager.RoomListListener listener) {
        mRoomListener = listener;

        return setOnChatListener(listener);
    }

    /**
     * Stores the listener as mChatListener and, cast to ChatListener, as mListener, so one object
     * receives both connection and chat callbacks.
     */
    public SocketManager setOnChatListener(HappyTalkManager.ChatListListener listener) {
        mChatListener = listener;
        return setOnChatListener((HappyTalkManager.ChatListener) listener);
    }

    /**
     * Calls connect() before emitting whenever connected() is false. The object is passed as given, so any
     * JSONException above only leaves fields out.
     */
    public void sendMessage(String event, JSONObject object) {
        // Uses the Socket's own connect(), not SocketManager.connect(), so no handlers are
        // registered here.
        if (!mSocket.connected()) {
            mSocket.connect();
        }

        if (HappyTalkManager.get().isDebug()) {
            Log.e(TAG, ">> :: " + event + "::" + object);
        }

        mSocket.emit(event, object);
    }

    private Socket getSocket() {
        return mSocket;
    }

    @NonNull
    private JSONObject getJsonObject(String event, Object[] array) {
        JSONObject object = new JSONObject();
        Object first = array[0];
        if (first instanceof JSONObject) {
            object = (JSONObject) first;
        }

        if (HappyTalkManager.get().isDebug()) {
            Log.w(TAG, "---------------------------------   " + event);
            Log.e(TAG, "object : " + object);
        }

        return object;
    }

    /**
     * Parses a JSON array string of messages. For each element it sets isMe by comparing from_id
     * with ChatManager.mUserId, sends a read receipt if the message is unread and incoming, sets
     * the type code, masks swear words and appends the message to the cache. onJoinRoom then
     * receives the whole cached list, not only the new items.
     */
    private void processChatData(String chatdata) {
        if (mChatListener != null) {
            JsonArray jsonArray = new JsonParser().parse(chatdata).getAsJsonArray();

            final Gson gson = new GsonBuilder().create();


            for (JsonElement jsonElement : jsonArray) {
                final ChatData chatData;

                chatData = gson.fromJson(jsonElement, ChatData.class);

                boolean isMe = TextUtils.equals(jsonElement.getAsJsonObject().get("from_id").getAsString(), ChatManager.mUserId);
                chatData.setIsMe(isMe);

                if (!chatData.isMe() && TextUtils.isEmpty(chatData.getReadDate())) {
                    setMsgRead(chatData.getMsgId());
                }

                if (isMe) {
                    chatData.setType(0);
                } else {
                    chatData.setType(1);
                }

                if (TextUtils.equals(chatData.getContentsType(), "normal")) {
                    chatData.setType(3);
                }

                chatData.setMsg(checkSwearMessage(chatData.getMsg()));

                ChatManager.get().addChatData(chatData);
            }

            if (mChatListener != null) {
                mChatListener.onJoinRoom(true, ChatManager.get().getRoomId(), ChatManager.get().getChatDataList());
            }
        }
    }

    /**
     * Reports the state of the current client, which connect() may have replaced.
     */
    public boolean isConnected() {
        return getSocket().connected();
    }

    public void setType(String usertype) {
        if(TextUtils.isEmpty(ChatManager.mRoomId)) {
            notFindRoomId();
        }

        // Unlike sendMessage(String, JSONObject), this skips sending while connected() is false instead of
        // calling connect().
        if(!mSocket.connected()) {
            return;
        }

        JSONObject object = new JSONObject();
        try {
            // Sends the current room id and the given usertype as the "type" field.
            object.put("roomid", ChatManager.mRoomId);
            object.put("type", usertype);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendMessage("setType", object);
    }

    /***
     * 채팅 서버에 접속 할 경우 최초에 보내야 유저 정보 Message
     */
    public void setUserInfo() {
        // Identity is copied from StateData so the values sent match the ones later compared with
        // incoming from_id and user ids.
        ChatManager.mUserId = StateData.userId;
        ChatManager.mUsername = StateData.userName;

        JSONObject object = new JSONObject();
        try {
            object.put("userid", ChatManager.mUserId);
            object.put("username", ChatManager.mUsername);
            object.put("usertype", "C");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply is handled by the setUserinfo handler, which either rejoins the stored room or
        // calls onSetUserInfo.
        sendMessage("setUserinfo", object);
    }

    /**
     * Sorts by registration value, largest first, because it compares rhs to lhs. Example: values
     * x < y give a positive result for compare(x, y), so y sorts ahead of x.
     */
    static class RegTimeAscCompare implements Comparator<RoomData> {

        @Override
        public int compare(RoomData lhs, RoomData rhs) {
            return rhs.getRegDate().compareTo(lhs.getRegDate());
        }
    }

    /**
     * Sorts by last-message time, largest first, using the same reversed comparison as
     * RegTimeAscCompare.
     */
    static class LaseMessageTimeAscCompare implements Comparator<RoomData> {

        @Override
        public int compare(RoomData lhs, RoomData rhs) {
            return rhs.getLastMessageTime().compareTo(lhs.getLastMessageTime());
        }
    }

    /**
     * Applies its comparators in the order given and returns the first non-zero result, or 0 only
     * when every comparator ties. Example: two rooms with equal last-message times are ordered by
     * registration value.
     */
    public class TimeChainedComparator implements Comparator<RoomData> {
        private List<Comparator<RoomData>> listComparators;

        @SafeVarargs
        public TimeChainedComparator(Comparator<RoomData>... comparators) {
            this.listComparators = Arrays.asList(comparators);
        }

        @Override
        public int compare(RoomData lhs, RoomData rhs) {
            for (Comparator<RoomData> comparator : listComparators) {
                int result = comparator.compare(lhs, rhs);
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        }
    }

    /**
     * True from joinRoom until a successful setLeftRoom reply clears the room id.
     */
    public boolean isJoinRoom() {
        return !TextUtils.isEmpty(ChatManager.mRoomId);
    }


    /**
     * Shows a short toast using StateData.AppContext, so that context must be set first. It
     * returns nothing to the caller.
     */
    public void notFindRoomId() {
        Toast.makeText(StateData.AppContext, "메시지 전송을 실패하였습니다", Toast.LENGTH_SHORT).show();
    }

    /**
     * Calls connect() on the existing socket without re-registering the handlers.
     */
    public void reconnect() {
        getSocket().connect();
    }

    /**
     * Sets mSocket to null, then builds a TLS context with the default key and trust managers. It
     * installs that context and the platform's default hostname verifier as IO-wide defaults and
     * creates a socket on port 443 for the host from HostManager, without connecting it. On a
     * NoSuchAlgorithm, KeyManagement or URISyntax error it logs the error and returns null,
     * leaving mSocket null.
     */
    private Socket getChatServerSocket() {
        mSocket = null;
        try {
            IO.Options options = new IO.Options();

            SSLContext mySLLContext = null;
            try {
                mySLLContext = SSLContext.getInstance("TLS");
                mySLLContext.init(null, null, new java.security.SecureRandom());
                HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

                IO.setDefaultSSLContext(mySLLContext);
                IO.setDefaultHostnameVerifier(hostnameVerifier);
                options.sslContext = mySLLContext;
                options.port = 443;

                mSocket = IO.socket(HostManager.get().getChatServerHost(), options);

                return mSocket;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

}
