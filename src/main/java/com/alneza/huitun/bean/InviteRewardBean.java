/*
 * Holds one invite reward entry: the money and work count awarded, the creation time, a
 * description of where the reward came from, and the nickname, avatar and phone number of the
 * source user. All String fields start null and every setter stores its value unchecked, so
 * readers must handle null for any field left unset.
 */
package com.alneza.huitun.bean;

public class InviteRewardBean {
    /**
     * rewardMoney and rewardWorkCount start at 0. A 0 here cannot be told apart from a value that
     * was never set.
     */
    private double rewardMoney;

    public double getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(double rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public int getRewardWorkCount() {
        return rewardWorkCount;
    }

    public void setRewardWorkCount(int rewardWorkCount) {
        this.rewardWorkCount = rewardWorkCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSourceNickName() {
        return sourceNickName;
    }

    public void setSourceNickName(String sourceNickName) {
        this.sourceNickName = sourceNickName;
    }

    public String getSourceHeadLogo() {
        return sourceHeadLogo;
    }

    public void setSourceHeadLogo(String sourceHeadLogo) {
        this.sourceHeadLogo = sourceHeadLogo;
    }

    public String getRewardSourceDesc() {
        return rewardSourceDesc;
    }

    public void setRewardSourceDesc(String rewardSourceDesc) {
        this.rewardSourceDesc = rewardSourceDesc;
    }

    private int rewardWorkCount;
    private String createTime;
    private String sourceNickName;
    private String sourceHeadLogo;
    private String rewardSourceDesc;


    public String getSourcePhoneNum() {
        return sourcePhoneNum;
    }

    public void setSourcePhoneNum(String sourcePhoneNum) {
        this.sourcePhoneNum = sourcePhoneNum;
    }

    private String sourcePhoneNum;
}
