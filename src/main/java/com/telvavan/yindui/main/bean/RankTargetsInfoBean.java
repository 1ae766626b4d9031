/*
 * Holds one RankTargetInfoBean and a list of them, each with its own setter. The nested type
 * describes a ranked target by id, name, picture string, room id, score, total score and a list of
 * UserLevelBean levels. The nested type has getters only, so code outside it cannot change its
 * fields through methods. The outer fields stay null until set and are returned by reference.
 */
package com.telvavan.yindui.main.bean;

import com.telvavan.yindui.login.bean.UserLevelBean;

import java.util.List;

public class RankTargetsInfoBean {

    public static class RankTargetInfoBean {
        /**
         * The same entry type that UserInfo keeps as levelList, one entry per level type.
         */
        private List<UserLevelBean> levelInfoList;
        private String name;
        private String pic;
        private int roomId;
        private int score;
        private int targetId;
        private int totalScore;

        public List<UserLevelBean> getLevelInfoList() {
            return levelInfoList;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getRoomId() {
            return roomId;
        }

        public int getScore() {
            return score;
        }

        public int getTargetId() {
            return targetId;
        }

        public int getTotalScore() {
            return totalScore;
        }
    }

    /**
     * A single target, set independently of the list; nothing here ties it to any list element.
     */
    private RankTargetInfoBean rankTargetInfoBean;
    private List<RankTargetInfoBean> rankTargetInfoBeanList;

    public RankTargetInfoBean getRankTargetInfoBean() {
        return rankTargetInfoBean;
    }

    public void setRankTargetInfoBean(RankTargetInfoBean rankTargetInfoBean) {
        this.rankTargetInfoBean = rankTargetInfoBean;
    }

    public List<RankTargetInfoBean> getRankTargetInfoBeanList() {
        return rankTargetInfoBeanList;
    }

    public void setRankTargetInfoBeanList(List<RankTargetInfoBean> rankTargetInfoBeanList) {
        this.rankTargetInfoBeanList = rankTargetInfoBeanList;
    }

}
