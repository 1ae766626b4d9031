/*
 * Serializable bean holding one person's account record: account, account id, bound mobile, id
 * number, name, two page URLs, an expiry start and end, and an int state. Every field is public
 * and also reachable through a getter and setter that copy the value in or out with no checks, so
 * both routes read and write the same data.
 */
package com.telvavan.yindui.userCenter.bean.resp;

import java.util.List;

public class WithdrawSignBean implements java.io.Serializable {

    /**
     * Public fields let callers skip the setters; since the setters add no logic, either path
     * gives the same result.
     */
    public String account;
    public String accountId;
    public String bindMobile;
    public String emblemPageUrl;
    /**
     * Expiry bounds are kept as plain strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    public String expiryEnd;
    public String expiryStart;
    public String idNumber;
    public String infoPageUrl;
    public String name;
    /**
     * Starts at 0 until set; no state codes are defined in this class.
     */
    public int state;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public String getEmblemPageUrl() {
        return emblemPageUrl;
    }

    public void setEmblemPageUrl(String emblemPageUrl) {
        this.emblemPageUrl = emblemPageUrl;
    }

    public String getExpiryEnd() {
        return expiryEnd;
    }

    public void setExpiryEnd(String expiryEnd) {
        this.expiryEnd = expiryEnd;
    }

    public String getExpiryStart() {
        return expiryStart;
    }

    public void setExpiryStart(String expiryStart) {
        this.expiryStart = expiryStart;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getInfoPageUrl() {
        return infoPageUrl;
    }

    public void setInfoPageUrl(String infoPageUrl) {
        this.infoPageUrl = infoPageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
