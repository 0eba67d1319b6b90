/*
 * A flat holder of the institution's switches, read by getters and written by setters with no
 * checks. The open* fields are raw ints, so callers compare them with 1. A missing flag reads 0
 * and counts as off, and so does any other value, such as 2. The reward amount and its currency
 * type are separate fields, so code that formats the amount must read both.
 */
package com.alneza.huitun.bean;

/**
 * Features the OEM institution has switched on. Each open* flag counts as on only when it is 1.
 * oemInstitutionNo stays null until loaded, so AppViewModel fetches again. currencyUnitType picks
 * the symbol of shareRegRewardMoney (1 yuan, 2 dollar, 3 diamond).
 */
public class OemInstitutionAuthBean {

    /**
     * A boxed Long: getOemInstitutionNo returns null before a load, and unboxing it to long at
     * that point throws NullPointerException.
     */
    private Long oemInstitutionNo;
    private int openEmailVerifyLogin;
    private int openWebIndexAvatar;
    private int openShareRegReward;
    private int openVideoToText;
    private int openAiGenChat;
    private int openAvatarCard;
    private int openAiGenImage;
    private int openAldaTor;
    private int openAiGenAvatar;
    private int openAvatarBgClone;
    /**
     * Defaults to 0, which is none of the three listed types.
     */
    private int currencyUnitType;
    /**
     * A double, so an amount such as 0.1 is held approximately, and sums of such amounts can gain
     * extra digits.
     */
    private double shareRegRewardMoney;

    /**
     * Null here is the only sign that no reply was stored, since every int flag reads 0 either
     * way.
     */
    public Long getOemInstitutionNo() {
        return oemInstitutionNo;
    }

    public void setOemInstitutionNo(Long oemInstitutionNo) {
        this.oemInstitutionNo = oemInstitutionNo;
    }

    public int getOpenEmailVerifyLogin() {
        return openEmailVerifyLogin;
    }

    public void setOpenEmailVerifyLogin(int openEmailVerifyLogin) {
        this.openEmailVerifyLogin = openEmailVerifyLogin;
    }

    public int getOpenWebIndexAvatar() {
        return openWebIndexAvatar;
    }

    public void setOpenWebIndexAvatar(int openWebIndexAvatar) {
        this.openWebIndexAvatar = openWebIndexAvatar;
    }

    public int getOpenShareRegReward() {
        return openShareRegReward;
    }

    public void setOpenShareRegReward(int openShareRegReward) {
        this.openShareRegReward = openShareRegReward;
    }

    public int getOpenVideoToText() {
        return openVideoToText;
    }

    public void setOpenVideoToText(int openVideoToText) {
        this.openVideoToText = openVideoToText;
    }

    public int getOpenAiGenChat() {
        return openAiGenChat;
    }

    public void setOpenAiGenChat(int openAiGenChat) {
        this.openAiGenChat = openAiGenChat;
    }

    public int getOpenAvatarCard() {
        return openAvatarCard;
    }

    public void setOpenAvatarCard(int openAvatarCard) {
        this.openAvatarCard = openAvatarCard;
    }

    public int getOpenAiGenImage() {
        return openAiGenImage;
    }

    public void setOpenAiGenImage(int openAiGenImage) {
        this.openAiGenImage = openAiGenImage;
    }

    public int getOpenAldaTor() {
        return openAldaTor;
    }

    public void setOpenAldaTor(int openAldaTor) {
        this.openAldaTor = openAldaTor;
    }

    public int getOpenAiGenAvatar() {
        return openAiGenAvatar;
    }

    public void setOpenAiGenAvatar(int openAiGenAvatar) {
        this.openAiGenAvatar = openAiGenAvatar;
    }

    public int getOpenAvatarBgClone() {
        return openAvatarBgClone;
    }

    public void setOpenAvatarBgClone(int openAvatarBgClone) {
        this.openAvatarBgClone = openAvatarBgClone;
    }

    public int getCurrencyUnitType() {
        return currencyUnitType;
    }

    /**
     * Stores any int; nothing here limits it to 1, 2 or 3.
     */
    public void setCurrencyUnitType(int currencyUnitType) {
        this.currencyUnitType = currencyUnitType;
    }

    public double getShareRegRewardMoney() {
        return shareRegRewardMoney;
    }

    public void setShareRegRewardMoney(double shareRegRewardMoney) {
        this.shareRegRewardMoney = shareRegRewardMoney;
    }
}
