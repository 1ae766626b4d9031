/*
 * Holds the display assets and colors of one user level. The bean constructor copies the name,
 * score, level and resource root, then builds each asset path by joining that root with a fixed
 * file name from LevelResourceNames. It then calls loadColors, which parses the level's color file
 * as JSON into four color fields. The color getters that check roomNotifyColor run loadColors
 * again while it is empty, so colors missing at construction can appear once the file is readable.
 * The no-argument constructor leaves strings empty and numbers zero.
 */
package app.level2;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.telvavan.yindui.common.bean.LevelItemBean;

import java.util.HashMap;

import app.level.LevelUtil;

import app.util3.JsonUtils;

public class LevelResourceInfo {
    /**
     * Root of this level's resources; it has no setter, so every derived path and each color
     * reload use the value given at construction.
     */
    private String levelResource = "";
    private String levelName = "";
    private int levelScore;
    private int level;
    private String upgradePag = "";
    private String nameplateImage = "";
    private String nameplatePag = "";
    private String micNameplateImage = "";
    private String micNameplatePag = "";
    private String userCardBgImage = "";
    private String userCardManagerImage = "";
    private String userCardBorderImage = "";
    private String userCardTopImage = "";
    private String userCardTopPag = "";
    private String userCardBottomImage = "";
    private String userCardBottomPag = "";
    private String joinRoomTrackPag = "";
    private String nobleUpgradeBannerImage = "";
    private String nobleUpgradeBannerPag = "";
    /**
     * Filled from the color file, not from the bean; it becomes null if the parsed file lacks its
     * key.
     */
    private String nickColor = "";
    private String micNickColorStart = "";
    private String micNickColorEnd = "";
    /**
     * An empty value here is what makes the reloading color getters read the file again.
     */
    private String roomNotifyColor = "";
    private String giftLockImage = "";
    private String goodsUnlockImage = "";

    public LevelResourceInfo(LevelItemBean.LevelContentBean bean) {
        this.levelName = bean.levelName;
        this.levelScore = bean.levelScore;
        this.level = bean.level;

        // Must be assigned before the joins below, which all read this field.
        this.levelResource = bean.levelResource;

        this.nameplateImage = LevelUtil.joinPath(this.levelResource, LevelResourceNames.nameplateImageFile);
        this.nameplatePag = LevelUtil.joinPath(this.levelResource, LevelResourceNames.nameplatePagFile);

        this.micNameplateImage = LevelUtil.joinPath(this.levelResource, LevelResourceNames.micNameplateImageFile);
        this.micNameplatePag = LevelUtil.joinPath(this.levelResource, LevelResourceNames.micNameplatePagFile);

        this.userCardBgImage = LevelUtil.joinPath(this.levelResource, LevelResourceNames.userCardBgImageFile);
        this.userCardManagerImage = LevelUtil.joinPath(this.levelResource, LevelResourceNames.userCardManagerImageFile);
        this.userCardBorderImage = LevelUtil.joinPath(this.levelResource, LevelResourceNames.userCardBorderImageFile);
        this.userCardTopImage = LevelUtil.joinPath(this.levelResource, LevelResourceNames.userCardTopImageFile);
        this.userCardTopPag = LevelUtil.joinPath(this.levelResource, LevelResourceNames.userCardTopPagFile);
        this.userCardBottomImage = LevelUtil.joinPath(this.levelResource, LevelResourceNames.userCardBottomImageFile);
        this.userCardBottomPag = LevelUtil.joinPath(this.levelResource, LevelResourceNames.userCardBottomPagFile);

        this.joinRoomTrackPag = LevelUtil.joinPath(this.levelResource, LevelResourceNames.joinRoomTrackPagFile);

        this.upgradePag = LevelUtil.joinPath(this.levelResource, LevelResourceNames.upgradePagFile);

        this.nobleUpgradeBannerPag = LevelUtil.joinPath(this.levelResource, LevelResourceNames.nobleUpgradeBannerPagFile);
        this.nobleUpgradeBannerImage = LevelUtil.joinPath(this.levelResource, LevelResourceNames.nobleUpgradeBannerImageFile);
        this.giftLockImage = LevelUtil.joinPath(this.levelResource, LevelResourceNames.giftLockImageFile);
        this.goodsUnlockImage = LevelUtil.joinPath(this.levelResource, LevelResourceNames.goodsUnlockImageFile);

        // Runs last; a missing or unparseable color file leaves the four colors unchanged, which
        // are empty strings by default.
        this.loadColors();
    }

    /**
     * Reads color.txt through LevelResourceNames.readColorFile and maps four keys onto fields.
     * Fields change only when the parsed map is non-empty, and then all four are reassigned at
     * once. A JsonSyntaxException is ignored, which keeps the earlier values.
     */
    private void loadColors() {
        String colorString = LevelResourceNames.readColorFile(this.levelResource);
        try {
            HashMap<String, String> colorMap = JsonUtils.fromJson(colorString, HashMap.class);
            if (colorMap != null && colorMap.size() > 0) {
                this.nickColor = colorMap.get(LevelResourceNames.nickColorKey);
                this.micNickColorStart = colorMap.get(LevelResourceNames.micNickColorStartKey);
                this.micNickColorEnd = colorMap.get(LevelResourceNames.micNickColorEndKey);
                this.roomNotifyColor = colorMap.get(LevelResourceNames.roomNotifyColorKey);
            }

        } catch (JsonSyntaxException e) {
        }
    }

    /**
     * Unlike getMicNickColors, this getter never reloads colors, so it can return a value the
     * reloading getters would refresh.
     */
    public String getMicNickColorEnd() {
        return micNickColorEnd;
    }

    public String getGiftLockImage() {
        return giftLockImage;
    }

    public String getGoodsUnlockImage() {
        return goodsUnlockImage;
    }

    public String getJoinRoomTrackPag() {
        return joinRoomTrackPag;
    }

    public int getLevel() {
        return level;
    }

    public String getMicNameplatePag() {
        return micNameplatePag;
    }

    public int getLevelScore() {
        return this.levelScore;
    }

    public String getMicNameplateImage() {
        return micNameplateImage;
    }

    /**
     * @return 返回数组的0下表为渐变色开始颜色，1下标为渐变色结束颜色
     */
    public String[] getMicNickColors() {
        // The reload is triggered by roomNotifyColor, not by the mic colors. A file that gives mic
        // colors but no room notify color is therefore read again on every call.
        if (TextUtils.isEmpty(roomNotifyColor))
            loadColors();
        // Builds a new two-element array on each call, so changing it does not affect the fields.
        return new String[]{micNickColorStart, micNickColorEnd};
    }

    public String getMicNickColorStart() {
        return micNickColorStart;
    }

    public String getNameplatePag() {
        return nameplatePag;
    }

    public String getNameplateImage() {
        return nameplateImage;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getNickColor() {
        // Same reload rule as getMicNickColors, so the nick color can change between calls.
        if (TextUtils.isEmpty(roomNotifyColor))
            loadColors();
        return nickColor;
    }

    public String getRoomNotifyColor() {
        if (TextUtils.isEmpty(roomNotifyColor))
            loadColors();
        return roomNotifyColor;
    }

    public String getUpgradePag() {
        return upgradePag;
    }

    public String getNobleUpgradeBannerImage() {
        return nobleUpgradeBannerImage;
    }

    public String getNobleUpgradeBannerPag() {
        return nobleUpgradeBannerPag;
    }

    public String getUserCardBgImage() {
        return userCardBgImage;
    }

    public String getUserCardTopPag() {
        return userCardTopPag;
    }

    public String getUserCardBottomPag() {
        return userCardBottomPag;
    }

    public String getUserCardBorderImage() {
        return userCardBorderImage;
    }

    public String getUserCardBottomImage() {
        return userCardBottomImage;
    }

    public String getUserCardManagerImage() {
        return userCardManagerImage;
    }

    public String getUserCardTopImage() {
        return userCardTopImage;
    }

    /**
     * Setters replace stored paths only; levelResource stays as constructed, so a later color
     * reload still reads the original root.
     */
    public void setGiftLockImage(String giftLockImage) {
        this.giftLockImage = giftLockImage;
    }

    public void setJoinRoomTrackPag(String joinRoomTrackPag) {
        this.joinRoomTrackPag = joinRoomTrackPag;
    }

    public void setGoodsUnlockImage(String goodsUnlockImage) {
        this.goodsUnlockImage = goodsUnlockImage;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelScore(int levelScore) {
        this.levelScore = levelScore;
    }

    public void setNobleUpgradeBannerPag(String nobleUpgradeBannerPag) {
        this.nobleUpgradeBannerPag = nobleUpgradeBannerPag;
    }

    public void setMicNickColorStart(String micNickColorStart) {
        this.micNickColorStart = micNickColorStart;
    }

    public void setMicNameplatePag(String micNameplatePag) {
        this.micNameplatePag = micNameplatePag;
    }

    public void setMicNameplateImage(String micNameplateImage) {
        this.micNameplateImage = micNameplateImage;
    }

    public void setMicNickColorEnd(String micNickColorEnd) {
        this.micNickColorEnd = micNickColorEnd;
    }

    public void setNameplatePag(String nameplatePag) {
        this.nameplatePag = nameplatePag;
    }

    public void setNameplateImage(String nameplateImage) {
        this.nameplateImage = nameplateImage;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * A value set here is replaced the next time a reload parses a non-empty color map, which
     * happens while roomNotifyColor is empty.
     */
    public void setNickColor(String nickColor) {
        this.nickColor = nickColor;
    }

    /**
     * Setting a non-empty value stops the reloads in the color getters; setting an empty one turns
     * them back on.
     */
    public void setRoomNotifyColor(String roomNotifyColor) {
        this.roomNotifyColor = roomNotifyColor;
    }

    public void setUpgradePag(String upgradePag) {
        this.upgradePag = upgradePag;
    }

    public void setUserCardBottomPag(String userCardBottomPag) {
        this.userCardBottomPag = userCardBottomPag;
    }

    public void setUserCardBgImage(String userCardBgImage) {
        this.userCardBgImage = userCardBgImage;
    }

    public void setNobleUpgradeBannerImage(String nobleUpgradeBannerImage) {
        this.nobleUpgradeBannerImage = nobleUpgradeBannerImage;
    }

    public void setUserCardBorderImage(String userCardBorderImage) {
        this.userCardBorderImage = userCardBorderImage;
    }

    public void setUserCardBottomImage(String userCardBottomImage) {
        this.userCardBottomImage = userCardBottomImage;
    }

    public void setUserCardTopPag(String userCardTopPag) {
        this.userCardTopPag = userCardTopPag;
    }

    public void setUserCardTopImage(String userCardTopImage) {
        this.userCardTopImage = userCardTopImage;
    }

    public void setUserCardManagerImage(String userCardManagerImage) {
        this.userCardManagerImage = userCardManagerImage;
    }

    /**
     * Leaves levelResource empty, so any reload from a color getter passes an empty root to
     * readColorFile.
     */
    public LevelResourceInfo() {
    }
}
