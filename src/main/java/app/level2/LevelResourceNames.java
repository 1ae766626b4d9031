/*
 * Names the asset files and color keys that make up one level's resource folder, and reads that
 * folder's color.txt. LevelResourceInfo joins the file names onto a level's resource root and uses
 * the four keys to pick entries from the JSON text that readColorFile returns.
 */
package app.level2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.download2.StaticResourceManager;

import app.util3.StoragePaths;

public class LevelResourceNames {
    // 头像框素材文件名
    public static String nameplateImageFile = "nameplate.png";
    public static String nameplatePagFile = "nameplate.pag";

    //麦位头像框素材文件名
    public static String micNameplateImageFile = "mic_nameplate.png";
    public static String micNameplatePagFile = "mic_nameplate.pag";

    //用户卡片素材文件名
    public static String userCardBgImageFile = "user_card_bg.png";
    public static String userCardManagerImageFile = "user_card_manager.png";
    public static String userCardBorderImageFile = "user_card_border.png";
    public static String userCardTopImageFile = "user_card_top.png";
    public static String userCardTopPagFile = "user_card_top.pag";
    public static String userCardBottomImageFile = "user_card_bottom.png";
    public static String userCardBottomPagFile = "user_card_bottom.pag";

    //进场pag
    public static String joinRoomTrackPagFile = "join_room_track.pag";

    //升级pag
    public static String upgradePagFile = "upgrade.pag";

    //贵族升级横幅素材文件名
    public static String nobleUpgradeBannerPagFile = "noble_upgrade_banner_bg.pag";
    public static String nobleUpgradeBannerImageFile = "noble_upgrade_banner_bg.png";

    // 礼物面板锁定动态素材文件
    public static String giftLockImageFile = "gift_lock.png";
    // 靓号面板锁定动态素材文件
    public static String goodsUnlockImageFile = "goods_unlock.png";

    /**
     * JSON keys looked up in color.txt by LevelResourceInfo.loadColors.
     */
    public static String nickColorKey = "nick_color";
    public static String micNickColorStartKey = "mic_nick_color_start";
    public static String micNickColorEndKey = "mic_nick_color_end";
    public static String roomNotifyColorKey = "room_notify_color";

    /**
     * Strips the extension from url, appends a separator and color.txt, and resolves that under
     * StoragePaths.getLevelDir(); returns the file's UTF-8 text, or null when opening or reading
     * throws.
     */
    public static String readColorFile(String url) {
        String cleanUrl = StaticResourceManager.getInstance().stripExtension(url);
        url = cleanUrl + File.separator + "color.txt";
        File file = new File(StoragePaths.getLevelDir(), url);
        // File.length() is 0 for a missing file; the open below then throws FileNotFoundException,
        // an IOException, so the method returns null.
        byte[] bytes = new byte[(int) file.length()];
        try {
            FileInputStream inputStream = new FileInputStream(file);
            //读取
            inputStream.read(bytes);
            inputStream.close();
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
