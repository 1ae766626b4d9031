/*
 * Static helpers read and update a user's level list, where each UserLevelBean carries a level
 * type, a level and a score. Lookups return the first bean of the requested type, or 0 when there
 * is none. Setting a score also recomputes that bean's level from LevelManager's score tables,
 * which can start a config load when a table is empty. Setters return the list they changed,
 * creating a new one when given null.
 */
package app.level;

import com.telvavan.yindui.login.bean.UserLevelBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.download2.StaticResourceManager;

public class LevelUtil {
    /**
     * Codes stored in UserLevelBean.levelType. The methods below compare against the literal
     * numbers 1, 2 and 3.
     */
    public static final byte TYPE_CHARM = 2;
    public static final byte TYPE_NOBLE = 3;
    public static final byte TYPE_WEALTH = 1;

    /**
     * Sets the level whose score band contains levelScore, as found by LevelManager's find
     * methods. Any type other than 1, 2 or 3 leaves the bean's level untouched.
     */
    private static void applyLevel(UserLevelBean userLevelBean, int levelType, int levelScore) {
        if (levelType == 1) {
            userLevelBean.level = LevelManager.getInstance().findWealthLevel(levelScore).getLevel();
        } else if (levelType == 2) {
            userLevelBean.level = LevelManager.getInstance().findCharmLevel(levelScore).getLevel();
        } else if (levelType == 3) {
            userLevelBean.level = LevelManager.getInstance().findNobleLevel(levelScore).getLevel();
        }
    }

    public static int getCharmScore(List<UserLevelBean> list) {
        return getScoreOfType(list, (byte) 2);
    }

    /**
     * Returns the level of the first bean with this type. A null or empty list, or no match, gives
     * 0.
     */
    public static int getLevelOfType(List<UserLevelBean> list, byte levelType) {
        if (list != null && list.size() != 0) {
            for (UserLevelBean next : list) {
                if (next.levelType == levelType) {
                    return next.level;
                }
            }
        }
        return 0;
    }

    /**
     * Only wealth (1) and charm (2) have score tables here. Noble and any other type give 0.
     */
    public static int getRequiredScore(int levelType, int level) {
        if (levelType == 1) {
            return LevelManager.getInstance().getWealthScore(level);
        }
        if (levelType != 2) {
            return 0;
        }
        return LevelManager.getInstance().getCharmScore(level);
    }

    /**
     * Same scan as getLevelOfType, but returns the first match's score.
     */
    public static int getScoreOfType(List<UserLevelBean> list, byte levelType) {
        if (list != null && list.size() != 0) {
            for (UserLevelBean next : list) {
                if (next.levelType == levelType) {
                    return next.levelScore;
                }
            }
        }
        return 0;
    }

    public static int getWealthScore(List<UserLevelBean> list) {
        return getScoreOfType(list, (byte) 1);
    }

    public static String joinPath(String fileName, String child) {
        // Places child under fileName with its extension removed by stripExtension, joined with
        // the platform's file separator.
        return StaticResourceManager.getInstance().stripExtension(fileName) + File.separator + child;
    }

    public static void setCharmScore(List<UserLevelBean> list, int score) {
        setScoreOfType(list, 2, score);
    }

    /**
     * Only the first bean of the type is updated. Without one, a new bean with this level and type
     * is appended. A null list is replaced by a new ArrayList, so a caller passing null must keep
     * the returned list.
     */
    public static List<UserLevelBean> setLevelOfType(List<UserLevelBean> list, int levelType, int level) {
        boolean found;
        if (list == null || list.size() <= 0) {
            found = false;
        } else {
            Iterator<UserLevelBean> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    found = false;
                    break;
                }
                UserLevelBean next = it.next();
                if (next.levelType == levelType) {
                    next.level = level;
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            if (list == null) {
                list = new ArrayList<>();
            }
            UserLevelBean userLevelBean = new UserLevelBean();
            userLevelBean.level = level;
            userLevelBean.levelType = levelType;
            list.add(userLevelBean);
        }
        return list;
    }

    /**
     * Works like setLevelOfType but stores the score, then derives the level from it through
     * applyLevel.
     */
    public static List<UserLevelBean> setScoreOfType(List<UserLevelBean> list, int levelType, int levelScore) {
        boolean found;
        if (list == null || list.size() <= 0) {
            found = false;
        } else {
            Iterator<UserLevelBean> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    found = false;
                    break;
                }
                UserLevelBean next = it.next();
                if (next.levelType == levelType) {
                    next.levelScore = levelScore;
                    // Recomputing the level here keeps it matching the new score.
                    applyLevel(next, levelType, levelScore);
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            if (list == null) {
                list = new ArrayList<>();
            }
            UserLevelBean userLevelBean = new UserLevelBean();
            userLevelBean.levelScore = levelScore;
            userLevelBean.levelType = levelType;
            // The new bean gets its level from the score too, before it is added.
            applyLevel(userLevelBean, levelType, levelScore);
            list.add(userLevelBean);
        }
        return list;
    }

    public static void setWealthScore(List<UserLevelBean> list, int score) {
        setScoreOfType(list, 1, score);
    }
}
