/*
 * The caller's own entry and each list row share the nested UserLuckRankInfoBean type, which pairs
 * a user with an int score.
 */
package com.telvavan.yindui.lantaren.bean.resp;

import com.telvavan.yindui.login.bean.UserInfo;
import java.util.List;

/**
 * 用户幸运榜：自己的名次和榜单
 */
public class UserLuckRanksInfoBean {
    private UserLuckRankInfoBean userLuckRankInfoBean;
    private List<UserLuckRankInfoBean> rankInfoBeanList;

    public UserLuckRankInfoBean getUserLuckRankInfoBean() {
        return userLuckRankInfoBean;
    }

    public void setUserLuckRankInfoBean(UserLuckRankInfoBean userLuckRankInfoBean) {
        this.userLuckRankInfoBean = userLuckRankInfoBean;
    }

    public List<UserLuckRankInfoBean> getRankInfoBeanList() {
        return rankInfoBeanList;
    }

    public void setRankInfoBeanList(List<UserLuckRankInfoBean> rankInfoBeanList) {
        this.rankInfoBeanList = rankInfoBeanList;
    }

    /**
     * Has getters but no setters, so only code inside the enclosing class or field-level
     * reflection can fill its private fields.
     */
    public static class UserLuckRankInfoBean {
        private UserInfo user;
        private int score;

        public UserInfo getUser() {
            return user;
        }

        public int getScore() {
            return score;
        }
    }
}
