/*
 * Holds one wealth grade's level, score and the paths to its icon and background resources, either
 * built from a level bean or filled through setters.
 */
package app.wealth.grade;

import android.text.TextUtils;

import com.telvavan.yindui.common.bean.LevelItemBean;

import java.util.Locale;

import app.level.LevelUtil;

public class WealthGradeInfo {
    private int level;
    private int levelScore;
    private String icon = "";
    private String background = "";

    public int getLevel() {
        return level;
    }

    public int getLevelScore() {
        return levelScore;
    }

    public String getBackground() {
        return background;
    }

    public String getIcon() {
        return icon;
    }

    public void setLevelScore(int levelScore) {
        this.levelScore = levelScore;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Level and score are always copied; when levelResource is empty, icon and background stay
     * empty strings. Otherwise each file name is formatted with Locale.ENGLISH so the digits stay
     * ASCII; for example, level 5 gives grade_wealth_icon_5.png and grade_wealth_bg_5.pag, each
     * joined onto levelResource.
     */
    public WealthGradeInfo(LevelItemBean.LevelContentBean levelBean) {
        this.level = levelBean.level;
        this.levelScore = levelBean.levelScore;
        if (TextUtils.isEmpty(levelBean.levelResource)) {
            return;
        }
        this.icon = LevelUtil.joinPath(levelBean.levelResource, String.format(Locale.ENGLISH, WealthGradeFormats.ICON_FORMAT, level));
        this.background = LevelUtil.joinPath(levelBean.levelResource, String.format(Locale.ENGLISH, WealthGradeFormats.BG_FORMAT, level));
    }

    public WealthGradeInfo() {
    }
}
