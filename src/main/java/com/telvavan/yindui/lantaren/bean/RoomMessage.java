/*
 * Carries one chat-room message for display: a kind code taken from the TYPE_ constants, the text
 * or a prebuilt SpannableStringBuilder, the sender and receiver, the @-mentions, and extra fields
 * that only some kinds fill (gift count, emoji id, luck bag name, contract info, roll results,
 * treasure box goods id). Through MessageContent2 it exposes the content, the mention list and
 * bubble data read from the sender. Callers fill it field by field through setters, and nothing
 * here checks that the filled fields match the chosen kind.
 */
package com.telvavan.yindui.lantaren.bean;

import android.text.SpannableStringBuilder;

import com.telvavan.yindui.common.bean.RoomRollUpdateItem;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.message2.MessageContent2;

public class RoomMessage implements MessageContent2 {

    /**
     * Kind codes; the numbers skip 25 and 41, so never treat them as a dense 0..N range when
     * indexing arrays or looping.
     */
    public static final int TYPE_WELCOME = 0;
    public static final int TYPE_CHAT = 1;
    public static final int TYPE_EMOJ = 2;
    public static final int TYPE_PIC = 3;
    public static final int TYPE_LOCK_ROOM = 4;
    public static final int TYPE_FOLLOW = 5;
    public static final int TYPE_GIFT = 6;
    public static final int TYPE_FIRST_ENTER_ROOM = 7;
    public static final int TYPE_ROOM_ANNOUNCE = 8;
    public static final int TYPE_ANNOUNCE = 9;
    public static final int TYPE_CLOSE_CHAT = 10;
    public static final int TYPE_OPEN_CHAT = 11;
    public static final int TYPE_OPEN_TOPIC_CARD = 12;
    public static final int TYPE_REFUSE = 13;
    public static final int TYPE_GIFT_ALL_MICS = 14;
    public static final int TYPE_PIC_RES = 15;
    public static final int TYPE_UNLOCK_ROOM = 16;
    public static final int TYPE_ROOM_IS_LOCKED = 17;
    public static final int TYPE_ANNOUNCE_CONTRACT_APPLY = 18;
    public static final int TYPE_ANNOUNCE_CONTRACT_ACCEPT = 19;
    public static final int TYPE_CONTRACT_APPLY_REJECT = 20;

    public static final int TYPE_ROLL_GLOBAL_NOTIFY = 21;
    public static final int TYPE_ROOM_ROLL_GLOBAL_NOTIFY_LOWER = 22;    // 幸运小窗报喜
    public static final int TYPE_ROOM_ROLL_GLOBAL_NOTIFY_HIGH = 23;    // 中奖大窗报喜
    public static final int TYPE_ROOM_REQUEST_FOLLOW = 24;

    public static final int TYPE_OPEN_CHANGE_VOICE = 26;
    public static final int TYPE_CLOSE_CHANGE_VOICE = 27;
    public static final int TYPE_OPEN_REVERBERATION = 28;
    public static final int TYPE_CLOSE_REVERBERATION = 29;
    public static final int TYPE_ROOM_RED_ENVELOPES = 30;
    public static final int TYPE_LUCK_BAG = 31;
    public static final int TYPE_GLOBAL_NOTIFY_LUCK_BAG = 32;
    public static final int TYPE_JOIN_ROOM = 33;
    public static final int TYPE_NOBLE_UPGRADE = 34;
    public static final int TYPE_NOBLE_EXP_TIP = 35;
    public static final int TYPE_WEALTH_UPGRADE = 36;
    public static final int TYPE_CHARM_UPGRADE = 37;
    public static final int TYPE_GRAFFITI_GIFT = 38;
    public static final int TYPE_GRAFFITI_NOTICE = 39;
    public static final int TYPE_FACE = 40;
    public static final int TYPE_MESSAGE_BAN = 42;//聊天禁止
    public static final int TYPE_TREASURE_MESSAGE = 43;//藏宝盒消息
    public static final int TYPE_TREASURE_GLOBAL_MESSAGE = 44;//藏宝盒全服中奖消息
    public static final int TYPE_ROOM_ROLL_UPDATE = 45;//幸运礼物抽中后告知简略消息

    /**
     * The setter keeps the caller's instance, so later edits to that builder show up in this
     * message.
     */
    private SpannableStringBuilder spannableStringBuilder;
    /**
     * type and messageType are separate ints with their own setters; setting one never changes the
     * other.
     */
    private int type;
    private int messageType;
    private String content;
    private UserInfo sender;
    private UserInfo receiver;
    /**
     * Null until setAtUserList is called.
     */
    private List<AtUser> atUserList;
    private String luckBagName;
    private int num;
    private int mxIconResource;
    private int emojId;
    private RoomContractInfo contractInfo;
    /**
     * Public as well as behind the getter and setter, so it can be changed directly without going
     * through setWhereabouts.
     */
    public int whereabouts;
    /**
     * The setter keeps the caller's list as is, unlike atUserList, which is copied.
     */
    private List<RoomRollUpdateItem> roomRollUpdateItems;
    private int boxGoodsId;

    /**
     * Uses the sender's user id as the bubble flag; with no sender set, getSender supplies a blank
     * UserInfo, so this returns that default object's id instead of throwing.
     */
    @Override
    public int getBubbleFlag() {
        return getSender().getUserId();
    }

    /**
     * Falls back to a blank UserInfo the same way when no sender is set.
     */
    @Override
    public int getChatBubbleId() {
        return getSender().getChatBubbleId();
    }

    public SpannableStringBuilder getSpannableStringBuilder() {
        return spannableStringBuilder;
    }

    public void setSpannableStringBuilder(SpannableStringBuilder spannableStringBuilder) {
        this.spannableStringBuilder = spannableStringBuilder;
    }

    public String getLuckBagName() {
        return luckBagName;
    }

    public void setLuckBagName(String luckBagName) {
        this.luckBagName = luckBagName;
    }

    /**
     * Hands out the stored list itself, so a caller that edits it changes this message.
     */
    @Override
    public List<AtUser> getAtUserList() {
        return atUserList;
    }

    /**
     * Copies the list so later changes to the caller's list do not reach the message; a null
     * argument makes the ArrayList constructor throw NullPointerException, so pass an empty list
     * to clear the mentions.
     */
    public void setAtUserList(List<AtUser> atUserList) {
        this.atUserList = new ArrayList<>(atUserList);
    }

    public int getMxIconResource() {
        return mxIconResource;
    }

    public void setMxIconResource(int mxIconResource) {
        this.mxIconResource = mxIconResource;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Never returns null: with no sender set it builds a fresh UserInfo on each call and never
     * stores it, so edits to the returned object are lost.
     */
    public UserInfo getSender() {
        if (sender == null) {
            return new UserInfo();
        }
        return sender;
    }

    public void setSender(UserInfo sender) {
        this.sender = sender;
    }

    /**
     * Unlike getSender, this returns null when no receiver has been set.
     */
    public UserInfo getReceiver() {
        return receiver;
    }

    public void setReceiver(UserInfo receiver) {
        this.receiver = receiver;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getEmojId() {
        return emojId;
    }

    public void setEmojId(int emojId) {
        this.emojId = emojId;
    }

    public RoomContractInfo getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(RoomContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

    public int getWhereabouts() {
        return whereabouts;
    }

    public void setWhereabouts(int whereabouts) {
        this.whereabouts = whereabouts;
    }

    public List<RoomRollUpdateItem> getRoomRollUpdateItems() {
        return roomRollUpdateItems;
    }

    public void setRoomRollUpdateItems(List<RoomRollUpdateItem> roomRollUpdateItems) {
        this.roomRollUpdateItems = roomRollUpdateItems;
    }

    public int getBoxGoodsId() {
        return boxGoodsId;
    }

    public void setBoxGoodsId(int boxGoodsId) {
        this.boxGoodsId = boxGoodsId;
    }
}
