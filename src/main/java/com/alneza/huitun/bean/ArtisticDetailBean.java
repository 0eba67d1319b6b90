/*
 * A plain holder for one work: each field has one getter and one setter, with no checks or derived
 * values, and the server fields come before the client-filled ones. It is Serializable, so a whole
 * work can travel in a Bundle or Intent extra, but only while every field type, OrderCreateInfo
 * included, is Serializable too. String fields start as "", but the setters store null unchanged,
 * so "" is only a default. Primitive long and int fields read 0 when absent and cannot tell an
 * unknown value from zero.
 */
package com.alneza.huitun.bean;

import java.io.Serializable;

/**
 * One work (drawing, chat reply, voice, video) as the DrawWork endpoints return it. Texts start
 * as ""; the Integer fields stay null until known, since the lists treat a null status, height
 * or popularity differently from any value. locationHeight, draftNumber, editSelect and
 * orderCreateInfo are filled on the client: the measured cover orientation (1 or 2), the draft
 * count shown on the drafts tile, the edit-mode tick and the order made for a work awaiting
 * payment.
 */
public class ArtisticDetailBean implements Serializable {

    /**
     * Boxed, but it starts at 0L, so an unset id reads 0 and not null; setDrawWorkId(null) would
     * still make it null.
     */
    private Long drawWorkId = 0L;
    private long userId;
    private String workTitle = "";
    private String workImage = "";
    private String workCoverImage = "";
    private String workVideoUrl = "";
    private String workAudioUrl = "";
    private String workText = "";
    private String workInputImage = "";
    private String inputPrompt = "";
    /**
     * workResultStatus, workType, popularity, pollQuantity and locationHeight are Integer, so
     * assigning one of their getters to an int throws NullPointerException when the value is null.
     */
    private Integer workResultStatus;
    private String workResultMsg = "";
    private Integer workType;
    private String createTime = "";
    private String styleConfigData = "";
    private long avatarDrawStyleId;
    private Integer popularity;
    private Integer pollQuantity;
    /**
     * A plain int, so an absent value reads 0.
     */
    private int isSameStyleSource;
    /**
     * These are the client-side fields, and nothing here fills them: a fresh object has
     * locationHeight null, draftNumber 0, editSelect false and orderCreateInfo null.
     */
    private Integer locationHeight;
    private int draftNumber;
    private boolean editSelect;
    /**
     * Must stay Serializable, because serializing the work writes this object as well; a null
     * reference is written as null.
     */
    private OrderCreateInfo orderCreateInfo;

    /**
     * Returns the boxed value, so two ids compared with == are compared as objects; equals or
     * longValue compares the numbers.
     */
    public Long getDrawWorkId() {
        return drawWorkId;
    }

    public void setDrawWorkId(Long drawWorkId) {
        this.drawWorkId = drawWorkId;
    }

    /**
     * Primitive, so a work without an owner id reads 0.
     */
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getWorkTitle() {
        return workTitle;
    }

    public void setWorkTitle(String workTitle) {
        this.workTitle = workTitle;
    }

    public String getWorkImage() {
        return workImage;
    }

    public void setWorkImage(String workImage) {
        this.workImage = workImage;
    }

    public String getWorkCoverImage() {
        return workCoverImage;
    }

    public void setWorkCoverImage(String workCoverImage) {
        this.workCoverImage = workCoverImage;
    }

    public String getWorkVideoUrl() {
        return workVideoUrl;
    }

    public void setWorkVideoUrl(String workVideoUrl) {
        this.workVideoUrl = workVideoUrl;
    }

    public String getWorkAudioUrl() {
        return workAudioUrl;
    }

    public void setWorkAudioUrl(String workAudioUrl) {
        this.workAudioUrl = workAudioUrl;
    }

    public String getWorkText() {
        return workText;
    }

    public void setWorkText(String workText) {
        this.workText = workText;
    }

    public String getWorkInputImage() {
        return workInputImage;
    }

    public void setWorkInputImage(String workInputImage) {
        this.workInputImage = workInputImage;
    }

    public String getInputPrompt() {
        return inputPrompt;
    }

    public void setInputPrompt(String inputPrompt) {
        this.inputPrompt = inputPrompt;
    }

    /**
     * May return null until a result is set.
     */
    public Integer getWorkResultStatus() {
        return workResultStatus;
    }

    public void setWorkResultStatus(Integer workResultStatus) {
        this.workResultStatus = workResultStatus;
    }

    public String getWorkResultMsg() {
        return workResultMsg;
    }

    public void setWorkResultMsg(String workResultMsg) {
        this.workResultMsg = workResultMsg;
    }

    public Integer getWorkType() {
        return workType;
    }

    public void setWorkType(Integer workType) {
        this.workType = workType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStyleConfigData() {
        return styleConfigData;
    }

    public void setStyleConfigData(String styleConfigData) {
        this.styleConfigData = styleConfigData;
    }

    public long getAvatarDrawStyleId() {
        return avatarDrawStyleId;
    }

    public void setAvatarDrawStyleId(long avatarDrawStyleId) {
        this.avatarDrawStyleId = avatarDrawStyleId;
    }

    /**
     * Null and 0 differ here: the value stays null until one is set.
     */
    public Integer getPopularity() {
        return popularity;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    public Integer getPollQuantity() {
        return pollQuantity;
    }

    public void setPollQuantity(Integer pollQuantity) {
        this.pollQuantity = pollQuantity;
    }

    public int getIsSameStyleSource() {
        return isSameStyleSource;
    }

    public void setIsSameStyleSource(int isSameStyleSource) {
        this.isSameStyleSource = isSameStyleSource;
    }

    public Integer getLocationHeight() {
        return locationHeight;
    }

    public void setLocationHeight(Integer locationHeight) {
        this.locationHeight = locationHeight;
    }

    public int getDraftNumber() {
        return draftNumber;
    }

    public void setDraftNumber(int draftNumber) {
        this.draftNumber = draftNumber;
    }

    public boolean isEditSelect() {
        return editSelect;
    }

    public void setEditSelect(boolean editSelect) {
        this.editSelect = editSelect;
    }

    public OrderCreateInfo getOrderCreateInfo() {
        return orderCreateInfo;
    }

    /**
     * Stores the reference and not a copy, so later changes to the OrderCreateInfo show through
     * this work.
     */
    public void setOrderCreateInfo(OrderCreateInfo orderCreateInfo) {
        this.orderCreateInfo = orderCreateInfo;
    }
}
