/*
 * Wraps a list of invited users. Each entry is an InviteUserInfo with ids for the user, a parent
 * agent and a superior user, plus nickname, phone number, registration time and an activity type
 * code.
 */
package com.alneza.huitun.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请收入下级列表
 */
public class InviteRewardUserBean {

    /**
     * list starts as an empty ArrayList, so a fresh instance can be iterated without a null check.
     * setList replaces the list outright, and passing null makes getList return null.
     */
    private List<InviteUserInfo> list=new ArrayList<>();


    public List<InviteUserInfo> getList() {
        return list;
    }

    public void setList(List<InviteUserInfo> list) {
        this.list = list;
    }

    /**
     * Keeps three user ids side by side without checking or relating them. Its String fields stay
     * null and its numbers stay 0 until set.
     */
    public static class InviteUserInfo {
        private String nickName;
        private long parentAgenterUserId;
        private String phoneNum;
        private int regActivityType;
        private String registTime;
        private long superUserId;
        private long userId;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public long getParentAgenterUserId() {
            return parentAgenterUserId;
        }

        public void setParentAgenterUserId(long parentAgenterUserId) {
            this.parentAgenterUserId = parentAgenterUserId;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public int getRegActivityType() {
            return regActivityType;
        }

        public void setRegActivityType(int regActivityType) {
            this.regActivityType = regActivityType;
        }

        public String getRegistTime() {
            return registTime;
        }

        public void setRegistTime(String registTime) {
            this.registTime = registTime;
        }

        public long getSuperUserId() {
            return superUserId;
        }

        public void setSuperUserId(long superUserId) {
            this.superUserId = superUserId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }

}
