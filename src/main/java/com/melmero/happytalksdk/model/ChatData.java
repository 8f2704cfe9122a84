/*
 * Models one chat message. It is filled either by Gson through the @SerializedName keys, by
 * ChatDataDeserializer with its extra key spellings, or by the three-argument constructor. mType
 * picks one of the four TYPE_ kinds, and isMe marks a message from the local user. imgUrl,
 * fileName and mediaType have getters but no setters here, so in this class they change only
 * through JSON mapping. LinkType and Link are read-only inner holders for a link-style payload
 * with text, an image and a named URL.
 */
package com.melmero.happytalksdk.model;

import com.google.gson.annotations.SerializedName;

public class ChatData {

    /**
     * Values meant for setType and getType; setType accepts any int, so nothing limits mType to
     * these four.
     */
    public static final int TYPE_SENDER = 0;
    public static final int TYPE_RECEIVER = 1;
    public static final int TYPE_DATE = 2;
    public static final int TYPE_LINK = 3;

    /**
     * Starts as TYPE_SENDER for both constructors; only setType changes it.
     */
    private int mType = TYPE_SENDER;

    /** Default 값이 없는 경우 Integer 인 경우는 0 처리 됨. */
    @SerializedName("chat_list_id")
    String roomId;
    @SerializedName("userid")
    String userId;
    @SerializedName("username")
    String userName;

    @SerializedName("contents")
    String msg;
    @SerializedName("msg_id")
    String msgId;

    @SerializedName("send_date")
    String date;
    @SerializedName("read_date")
    String readDate;

    @SerializedName("contents_type")
    String contentsType;
    String imgUrl;

    String fileName;
    String mediaType;

    /**
     * Paired with setIsMe and isMe; neither constructor path through the deserializer sets it, so
     * parsed messages start as false.
     */
    boolean isMe;

    public ChatData() {
    }

    /**
     * Leaves every other field null and the type at TYPE_SENDER.
     */
    public ChatData(String msg, String date, boolean isMe) {
        this.msg = msg;
        this.date = date;
        this.isMe = isMe;
    }

    public String getContentsType() {
        return contentsType;
    }

    public String getDate() {
        return date;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getReadDate() {
        return readDate;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getType() {
        return mType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isMe() {
        return isMe;
    }

    public void setContentsType(String contentsType) {
        this.contentsType = contentsType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIsMe(boolean isMe) {
        this.isMe = isMe;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setReadDate(String readDate) {
        this.readDate = readDate;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "ChatData{" +
                "mType=" + mType +
                ", roomId='" + roomId + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", msg='" + msg + '\'' +
                ", msgId='" + msgId + '\'' +
                ", date='" + date + '\'' +
                ", readDate='" + readDate + '\'' +
                ", contentsType='" + contentsType + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", fileName='" + fileName + '\'' +
                ", mediaType='" + mediaType + '\'' +
                ", isMe=" + isMe +
                '}';
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing ChatData; its fields are
     * read from text, image_url and link.
     */
    public class LinkType {

        String text;
        @SerializedName("image_url")
        String imageUrl;
        Link link;

        public String getImageUrl() {
            return imageUrl;
        }

        public Link getLink() {
            return link;
        }

        public String getText() {
            return text;
        }

        @Override
        public String toString() {
            return "LinkType{" +
                    "text='" + text + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", link=" + link +
                    '}';
        }

        /**
         * Also non-static, so each Link belongs to a LinkType instance; it exposes only the link's
         * name and url.
         */
        public class Link {
            String name;
            String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            @Override
            public String toString() {
                return "Link{" +
                        "name='" + name + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }
        }
    }
}
