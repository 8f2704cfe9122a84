/*
 * Holds one chat room as described by JSON. Most fields map from snake_case keys through
 * @SerializedName, while title, flag, status, nickname and name use their field names. Every value
 * is kept as a raw string, including dates and status codes, and none is parsed or checked here.
 * Only roomId, title, lastMessage, lastMessageTime and chatDataList have setters; the other fields
 * change only through JSON mapping or package code. The one constructor fills just the four fields
 * a room list row needs.
 */
package com.melmero.happytalksdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomData {
    /**
     * JSON key "id" fills roomId.
     */
    @SerializedName("id")
    String roomId;
    String title;
    /**
     * The JSON key is spelled "complate_date" and must match the incoming data exactly; correcting
     * the spelling here would stop this value from being read.
     */
    @SerializedName("complate_date")
    String completeDate;
    @SerializedName("counselor_id")
    String counselorId;
    @SerializedName("customer_id")
    String customerId;
    @SerializedName("manager_id")
    String managerId;
    @SerializedName("delete_date")
    String deleteDate;

    String flag;

    /**
     * Taken from last_message_date as text; setLastMessageTime replaces it directly.
     */
    @SerializedName("last_message_date")
    String lastMessageTime;
    @SerializedName("last_message_description")
    String lastMessage;

    @SerializedName("reg_date")
    String regDate;
    @SerializedName("site_id")
    String siteId;
    /**
     * status and the three *_status fields below are stored verbatim with no mapping to meaning.
     */
    String status;
    @SerializedName("archive_status")
    String archiveStatus;
    @SerializedName("end_status")
    String endStatus;
    @SerializedName("ing_status")
    String ingStatus;
    @SerializedName("category_id")
    String categoryId;
    @SerializedName("division_id")
    String divisionId;
    @SerializedName("etc_assign")
    String etcAssign;

    String nickname;
    String name;

    /**
     * Not annotated and not set by the constructor, so it stays null until setChatDataList is
     * called or a matching key is parsed.
     */
    List<ChatData> chatDataList;

    /**
     * Leaves every field other than these four null, including chatDataList.
     */
    public RoomData(String roomId, String title, String lastMessage, String lastMessageTime) {
        this.roomId = roomId;
        this.title = title;
        this.lastMessage = lastMessage;
        this.lastMessageTime = lastMessageTime;
    }

    public String getArchiveStatus() {
        return archiveStatus;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public List<ChatData> getChatDataList() {
        return chatDataList;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public String getCounselorId() {
        return counselorId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public String getEndStatus() {
        return endStatus;
    }

    public String getEtcAssign() {
        return etcAssign;
    }

    public String getFlag() {
        return flag;
    }

    public String getIngStatus() {
        return ingStatus;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public String getLastMessageTime() {
        return lastMessageTime;
    }

    public String getManagerId() {
        return managerId;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through
     * getChatDataList.
     */
    public void setChatDataList(List<ChatData> chatDataList) {
        this.chatDataList = chatDataList;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageTime(String lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Includes chatDataList, which prints each ChatData in full, so the output grows with the
     * number of messages.
     */
    @Override
    public String toString() {
        return "RoomData{" +
                "roomId='" + roomId + '\'' +
                ", title='" + title + '\'' +
                ", completeDate='" + completeDate + '\'' +
                ", counselorId='" + counselorId + '\'' +
                ", customerId='" + customerId + '\'' +
                ", managerId='" + managerId + '\'' +
                ", deleteDate='" + deleteDate + '\'' +
                ", flag='" + flag + '\'' +
                ", lastMessageTime='" + lastMessageTime + '\'' +
                ", lastMessage='" + lastMessage + '\'' +
                ", regDate='" + regDate + '\'' +
                ", siteId='" + siteId + '\'' +
                ", status='" + status + '\'' +
                ", archiveStatus='" + archiveStatus + '\'' +
                ", endStatus='" + endStatus + '\'' +
                ", ingStatus='" + ingStatus + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", divisionId='" + divisionId + '\'' +
                ", etcAssign='" + etcAssign + '\'' +
                ", nickname='" + nickname + '\'' +
                ", name='" + name + '\'' +
                ", chatDataList=" + chatDataList +
                '}';
    }
}
