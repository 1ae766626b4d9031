/*
 * Builds the display data for one charm level from a server level entry. The level and score are
 * copied, and when a resource base is present the icon and background URLs are made by joining it
 * with the level-numbered file names from CharmGradeFormats. Otherwise both URLs stay empty
 * strings.
 */
package ralmelia;

import android.text.TextUtils;

import com.telvavan.yindui.common.bean.LevelItemBean;

import java.util.Locale;

import app.level.LevelUtil;

public class CharmGradeInfo {
    private String iconUrl = "";
    private String bgUrl = "";

    private int level;
    private int levelScore;

    public CharmGradeInfo() { }

    public String getBgUrl() { return bgUrl; }
    public String getIconUrl() { return iconUrl; }

    public int getLevel() { return level; }
    public int getLevelScore() { return levelScore; }

    public void setIconUrl(String url) { iconUrl = url; }
    public void setBgUrl(String url) { bgUrl = url; }
    public void setLevel(int level) { this.level = level; }
    public void setLevelScore(int levelScore) { this.levelScore = levelScore; }


    public CharmGradeInfo(LevelItemBean.LevelContentBean charmInfo) {
        level = charmInfo.level;
        levelScore = charmInfo.levelScore;

        // An empty or null resource base leaves both URLs as "".
        if (!TextUtils.isEmpty(charmInfo.levelResource)) {
            iconUrl = LevelUtil.joinPath(
                    charmInfo.levelResource, String.format(Locale.ENGLISH,
                            CharmGradeFormats.ICON_FILE_FORMAT, level));
            bgUrl = LevelUtil.joinPath(
                    charmInfo.levelResource, String.format(Locale.ENGLISH,
                            CharmGradeFormats.BG_FILE_FORMAT, level));
        }
    }
}
