package com.alneza.huitun.bean;

/**
 * A sound live item: a live room (level 1) or one audio item of a room (level 2).
 * soundLiveItemId and itemStatus stay null until the server sets them (200 = video ready),
 * itemDuration is in milliseconds, avatarConfigData is the room's StyleConfigData as JSON, and
 * the two style beans are filled by the client for display.
 */
public class LiveResourceBean {

    private Long soundLiveItemId;
    private String itemName = "";
    private Integer itemStatus;
    private long itemDuration;
    private String workVideoUrl = "";
    private String avatarConfigData = "";
    private DrawStyleBean avatarDrawStyleBean;
    private DrawStyleBean backgroundDrawStyleBean;

    public Long getSoundLiveItemId() {
        return soundLiveItemId;
    }

    public void setSoundLiveItemId(Long soundLiveItemId) {
        this.soundLiveItemId = soundLiveItemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(Integer itemStatus) {
        this.itemStatus = itemStatus;
    }

    public long getItemDuration() {
        return itemDuration;
    }

    public void setItemDuration(long itemDuration) {
        this.itemDuration = itemDuration;
    }

    public String getWorkVideoUrl() {
        return workVideoUrl;
    }

    public void setWorkVideoUrl(String workVideoUrl) {
        this.workVideoUrl = workVideoUrl;
    }

    public String getAvatarConfigData() {
        return avatarConfigData;
    }

    public void setAvatarConfigData(String avatarConfigData) {
        this.avatarConfigData = avatarConfigData;
    }

    public DrawStyleBean getAvatarDrawStyleBean() {
        return avatarDrawStyleBean;
    }

    public void setAvatarDrawStyleBean(DrawStyleBean avatarDrawStyleBean) {
        this.avatarDrawStyleBean = avatarDrawStyleBean;
    }

    public DrawStyleBean getBackgroundDrawStyleBean() {
        return backgroundDrawStyleBean;
    }

    public void setBackgroundDrawStyleBean(DrawStyleBean backgroundDrawStyleBean) {
        this.backgroundDrawStyleBean = backgroundDrawStyleBean;
    }
}
