/*
 * Holds a server ip string, a map of named entries from string to string and a version string.
 * Each field is public and also has a plain getter and setter that neither copy nor check the
 * value.
 */
package com.telvavan.yindui.base.db.bean;

import java.util.Map;

public class HostUrlBean {

    public String ip;
    public Map<String, String> navs;
    public String version;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Map<String, String> getNavs() {
        return navs;
    }

    public void setNavs(Map<String, String> navs) {
        this.navs = navs;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
