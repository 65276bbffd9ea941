/*
 * Holds a user's profile and payment state: a nickname, a token, int fields such as status, ttype,
 * payType and payRemainDay, a PayOneCount counter, the isPayYear flag with PayYearInvalid and
 * payYearList, and isForever. Every field is public and also has a getter and setter.
 */
package com.gz.bird.model;

import java.util.List;

public class UserInfoModel {


    /**
     * Starts as an empty string rather than null, so getNickname returns "" until setNickname
     * stores something else.
     */
    public String nickname = "";
    /**
     * The field name is capitalised, but its accessors are still named getPayOneCount and
     * setPayOneCount.
     */
    public int PayOneCount;
    /**
     * The boolean is read through isPayYear() and written through setPayYear(), not through
     * getIsPayYear or setIsPayYear.
     */
    public boolean isPayYear;
    public String PayYearInvalid;
    /**
     * Defaults to 1, not 0, when nothing sets it; setIsForever takes the new value as its forever
     * parameter.
     */
    public int isForever = 1;
    public int status;
    public int ttype;
    public String token;
    public int payType;
    public int payRemainDay;
    public List<String> payYearList;


    public int getIsForever() {
        return isForever;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPayOneCount() {
        return PayOneCount;
    }

    public int getPayRemainDay() {
        return payRemainDay;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayYearInvalid() {
        return PayYearInvalid;
    }

    public List<String> getPayYearList() {
        return payYearList;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public int getTtype() {
        return ttype;
    }

    public boolean isPayYear() {
        return isPayYear;
    }

    public void setIsForever(int forever) {
        isForever = forever;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPayOneCount(int payOneCount) {
        PayOneCount = payOneCount;
    }

    public void setPayRemainDay(int payRemainDay) {
        this.payRemainDay = payRemainDay;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayYear(boolean payYear) {
        isPayYear = payYear;
    }

    public void setPayYearInvalid(String payYearInvalid) {
        PayYearInvalid = payYearInvalid;
    }

    public void setPayYearList(List<String> payYearList) {
        this.payYearList = payYearList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTtype(int ttype) {
        this.ttype = ttype;
    }
}
