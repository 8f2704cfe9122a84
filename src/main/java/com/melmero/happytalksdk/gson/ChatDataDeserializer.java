/*
 * Builds a ChatData by hand from one JSON chat object and accepts two or three spellings of each
 * key (snake_case, lowercase and camelCase). Each field's keys are checked in a fixed order, so
 * when several are present the last one checked wins. Keys that are absent leave that field null.
 * The message type and isMe flag are never read from JSON, so they keep their defaults: sender
 * type and false.
 */
package com.melmero.happytalksdk.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmero.happytalksdk.model.ChatData;

import java.lang.reflect.Type;

public class ChatDataDeserializer implements JsonDeserializer<ChatData> {
    @Override
    public ChatData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ChatData data = new ChatData();

        // getAsJsonObject throws IllegalStateException when the element is an array, primitive or
        // null, so the input must be a JSON object.
        JsonObject msg = json.getAsJsonObject();

        // 방번호
        if (msg.has("roomid")) {
            // getAsString is called without checking for JSON null, so a key that is present with
            // a null value throws instead of leaving the field unset.
            data.setRoomId(msg.get("roomid").getAsString());
        }
        // Checked after roomid, so chat_list_id overwrites it; {"roomid":"7","chat_list_id":"9"}
        // yields room "9".
        if (msg.has("chat_list_id")) {
            data.setRoomId(msg.get("chat_list_id").getAsString());
        }

        // 사용자 아이디
        if (msg.has("userid")) {
            data.setUserId(msg.get("userid").getAsString());
        }
        if (msg.has("userId")) {
            data.setUserId(msg.get("userId").getAsString());
        }

        // 사용자 이름
        if (msg.has("username")) {
            data.setUserName(msg.get("username").getAsString());
        }
        if (msg.has("userName")) {
            data.setUserName(msg.get("userName").getAsString());
        }

        // 사용자 메시지
        if (msg.has("contents")) {
            String chatMsg = msg.get("contents").getAsString();
            data.setMsg(chatMsg);
        }
        // The camelCase or short key is checked second in each pair, so here msg overrides
        // contents when both arrive.
        if (msg.has("msg")) {
            data.setMsg(msg.get("msg").getAsString());
        }

        // 사용자 메시지 아이디
        if (msg.has("msg_id")) {
            data.setMsgId(msg.get("msg_id").getAsString());
        }
        // Three spellings are tried in order; {"msg_id":"1","msgid":"3"} ends with msgId "3"
        // because msgid is checked last.
        if (msg.has("msgId")) {
            data.setMsgId(msg.get("msgId").getAsString());
        }
        if (msg.has("msgid")) {
            data.setMsgId(msg.get("msgid").getAsString());
        }

        // 메시지 보낸 날자
        if (msg.has("send_date")) {
            data.setDate(msg.get("send_date").getAsString());
        }
        if (msg.has("date")) {
            data.setDate(msg.get("date").getAsString());
        }

        // 컨텐츠 타입
        if (msg.has("contents_type")) {
            data.setContentsType(msg.get("contents_type").getAsString());
        }
        if (msg.has("contentsType")) {
            data.setContentsType(msg.get("contentsType").getAsString());
        }
        // readDate, imgUrl, fileName and mediaType are not filled here even if their keys are
        // present.
        return data;
    }
}
