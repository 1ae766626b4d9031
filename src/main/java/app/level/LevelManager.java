/*
 * Keeps three level tables (noble, wealth and charm) in one shared instance and answers lookups by
 * level number or by score. Each table maps a level number to its info object. loadLevelConfig
 * fills the tables from the fetchLevels callback, sorting each list with LevelComparator first, so
 * the map order is that sorted order. A lookup that finds its table empty calls loadLevelConfig
 * and then reads the map at once, so it sees entries only if onSuccess has already run by then.
 * Missing or gated results come back as new default objects instead of null.
 */
package app.level;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.LevelItemBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.callback.ApiObserver;

import app.download2.StaticResourceManager;

import app.session2.ChatModuleHolder;

import app.level2.LevelResourceInfo;

import app.session.UserSession;

import ralmelia.CharmGradeInfo;

import app.wealth.grade.WealthGradeInfo;

public class LevelManager {
    private static final LevelManager INSTANCE = new LevelManager();
    /**
     * All three maps are keyed by level number and keep insertion order. The find methods walk
     * that order, so they depend on loadLevelConfig inserting entries already sorted.
     */
    private Map<Integer, CharmGradeInfo> charmLevels = new LinkedHashMap();
    private Map<Integer, LevelResourceInfo> nobleLevels = new LinkedHashMap();
    private Map<Integer, WealthGradeInfo> wealthLevels = new LinkedHashMap();

    private LevelManager() {}

    // 0 stays 0, levels 1-9 map to 1, higher levels are rounded down to tens.
    private int normalizeLevel(int level) {
        if (level == 0) {
            return level;
        } else if (level <= 9) {
            return 1;
        } else {
            // Integer division drops the units, so 27 becomes 20 and 100 stays 100. Charm and
            // wealth lookups therefore only ever use 0, 1 or multiples of ten as keys.
            return (level / 10) * 10;
        }
    }

    public static LevelManager getInstance() {
        return INSTANCE;
    }

    public LevelResourceInfo getNobleLevel(int level) {
        // With noble disabled, no load is attempted and a default object is returned.
        if (!ChatModuleHolder.getInstance().getModule().isNobleEnabled()) {
            return new LevelResourceInfo();
        }
        if (this.nobleLevels.size() == 0) {
            loadLevelConfig();
        }
        // Unlike the charm and wealth lookups, the noble key is the raw level, not the normalized
        // one.
        LevelResourceInfo levelResourceInfo = this.nobleLevels.get(Integer.valueOf(level));
        return levelResourceInfo == null ? new LevelResourceInfo() : levelResourceInfo;
    }

    public boolean hasReachedLevel(int level) {
        // Reads the session's type-3 score, which is 0 when that type is absent, and tests it
        // against the argument as a threshold.
        return isScoreAtLeast(level, LevelUtil.getScoreOfType(UserSession.getInstance().getUserLevels(), (byte) 3));
    }

    private boolean isScoreAtLeast(int required, int score) {
        return score >= required;
    }

    // Returns the exact match, otherwise the last entry before the first one whose score reaches the given score.
    public CharmGradeInfo findCharmLevel(int score) {
        if (this.charmLevels.size() == 0) {
            loadLevelConfig();
        }
        // This default is returned when the table is empty, or when its first entry already scores
        // above the given score without matching it.
        CharmGradeInfo charmGradeInfo = new CharmGradeInfo();
        Iterator<CharmGradeInfo> it = this.charmLevels.values().iterator();
        while (it.hasNext()) {
            CharmGradeInfo next = it.next();
            // Worked example with scores 0, 100 and 300 in map order: score 250 keeps 0, then 100,
            // stops at 300 and returns the 100 entry. Score 100 returns that entry at once. Score
            // 500 runs off the end and returns the 300 entry.
            if (next.getLevelScore() == score) {
                return next;
            }
            // Stopping here assumes later entries score no lower, which holds only if the load
            // inserted them in ascending score order.
            if (next.getLevelScore() >= score) {
                break;
            }
            charmGradeInfo = next;
        }
        return charmGradeInfo;
    }

    public CharmGradeInfo getCharmLevel(int level) {
        // When not logged in, a default object is returned and no load is started.
        if (!ChatModuleHolder.getInstance().getModule().isLoggedIn()) {
            return new CharmGradeInfo();
        }
        if (this.charmLevels.size() == 0) {
            loadLevelConfig();
        }
        CharmGradeInfo charmGradeInfo = this.charmLevels.get(Integer.valueOf(normalizeLevel(level)));
        return charmGradeInfo == null ? new CharmGradeInfo() : charmGradeInfo;
    }

    public int getCharmScore(int level) {
        // Uses the raw level, starts no load, and returns 0 when the table is empty or has no such
        // key.
        CharmGradeInfo charmGradeInfo = this.charmLevels.get(Integer.valueOf(level));
        if (charmGradeInfo != null) {
            return charmGradeInfo.getLevelScore();
        }
        return 0;
    }

    // Returns the exact match, otherwise the last entry before the first one whose score reaches the given score.
    public LevelResourceInfo findNobleLevel(int score) {
        if (this.nobleLevels.size() == 0) {
            loadLevelConfig();
        }
        // Same walk as findCharmLevel over the noble table, with a new default object when no
        // entry scores below the given score.
        LevelResourceInfo levelResourceInfo = new LevelResourceInfo();
        Iterator<LevelResourceInfo> it = this.nobleLevels.values().iterator();
        while (it.hasNext()) {
            LevelResourceInfo next = it.next();
            if (next.getLevelScore() == score) {
                return next;
            }
            if (next.getLevelScore() >= score) {
                break;
            }
            levelResourceInfo = next;
        }
        return levelResourceInfo;
    }

    public int getWealthScore(int level) {
        // Same as getCharmScore: raw level key, no load, and 0 when absent.
        WealthGradeInfo wealthGradeInfo = this.wealthLevels.get(Integer.valueOf(level));
        if (wealthGradeInfo != null) {
            return wealthGradeInfo.getLevelScore();
        }
        return 0;
    }

    public WealthGradeInfo getWealthLevel(int level) {
        // When not logged in, a default object is returned and no load is started.
        if (!ChatModuleHolder.getInstance().getModule().isLoggedIn()) {
            return new WealthGradeInfo();
        }
        if (this.wealthLevels.size() == 0) {
            loadLevelConfig();
        }
        WealthGradeInfo wealthGradeInfo = this.wealthLevels.get(Integer.valueOf(normalizeLevel(level)));
        return wealthGradeInfo == null ? new WealthGradeInfo() : wealthGradeInfo;
    }

    public void loadLevelConfig() {
        // The result is applied only in onSuccess. An API error is ignored and leaves all three
        // tables as they were.
        StaticResourceManager.getInstance().fetchLevels(new ApiObserver<LevelItemBean>() {
            @Override
            public void onApiError(ApiException apiException) {
            }

            @Override
            public void onSuccess(LevelItemBean levelItemBean) {
                if (levelItemBean != null) {
                    // Each table is cleared and rebuilt only when its list is non-empty, so a null
                    // or empty list keeps the entries loaded before.
                    if (levelItemBean.nobleLevelList != null && levelItemBean.nobleLevelList.size() > 0) {
                        LevelManager.this.nobleLevels.clear();
                        // Sorting before insertion fixes the order the find methods walk. If two
                        // items share a level, the later one replaces the value, but the key keeps
                        // its first position.
                        Collections.sort(levelItemBean.nobleLevelList, new LevelItemBean.LevelComparator());
                        for (LevelItemBean.LevelContentBean content : levelItemBean.nobleLevelList) {
                            LevelResourceInfo levelResourceInfo = new LevelResourceInfo(content);
                            LevelManager.this.nobleLevels.put(Integer.valueOf(content.level), levelResourceInfo);
                        }
                    }
                    if (levelItemBean.wealthList != null && levelItemBean.wealthList.size() > 0) {
                        LevelManager.this.wealthLevels.clear();
                        Collections.sort(levelItemBean.wealthList, new LevelItemBean.LevelComparator());
                        for (LevelItemBean.LevelContentBean content : levelItemBean.wealthList) {
                            WealthGradeInfo wealthGradeInfo = new WealthGradeInfo(content);
                            LevelManager.this.wealthLevels.put(Integer.valueOf(content.level), wealthGradeInfo);
                        }
                    }
                    if (levelItemBean.charmList != null && levelItemBean.charmList.size() > 0) {
                        LevelManager.this.charmLevels.clear();
                        Collections.sort(levelItemBean.charmList, new LevelItemBean.LevelComparator());
                        for (LevelItemBean.LevelContentBean content : levelItemBean.charmList) {
                            CharmGradeInfo charmGradeInfo = new CharmGradeInfo(content);
                            LevelManager.this.charmLevels.put(Integer.valueOf(content.level), charmGradeInfo);
                        }
                    }
                }
            }
        });
    }

    // Returns the exact match, otherwise the last entry before the first one whose score reaches the given score.
    public WealthGradeInfo findWealthLevel(int score) {
        if (this.wealthLevels.size() == 0) {
            loadLevelConfig();
        }
        // Same walk as findCharmLevel over the wealth table. This default is returned when no
        // entry scores below the given score.
        WealthGradeInfo wealthGradeInfo = new WealthGradeInfo();
        Iterator<WealthGradeInfo> it = this.wealthLevels.values().iterator();
        while (it.hasNext()) {
            WealthGradeInfo next = it.next();
            if (next.getLevelScore() == score) {
                return next;
            }
            if (next.getLevelScore() >= score) {
                break;
            }
            wealthGradeInfo = next;
        }
        return wealthGradeInfo;
    }
}
