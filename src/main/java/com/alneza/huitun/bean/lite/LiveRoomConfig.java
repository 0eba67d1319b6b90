package com.alneza.huitun.bean.lite;

import org.litepal.crud.LitePalSupport;

/**
 * A live room's decoration settings, kept on the device (LitePal) for one user and one room
 * (soundLiveItemId): which backgrounds the room plays (bannerType 101 images, 201 videos) and the
 * places of its sticker layers (layerDataJson: a JSON list of layer.LayerData).
 */
public class LiveRoomConfig extends LitePalSupport {

    private Long soundLiveItemId;
    private long userId;
    private int bannerType = 101;
    private String layerDataJson;

    public Long getSoundLiveItemId() {
        return soundLiveItemId;
    }

    public void setSoundLiveItemId(Long soundLiveItemId) {
        this.soundLiveItemId = soundLiveItemId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getLayerDataJson() {
        return layerDataJson;
    }

    public void setLayerDataJson(String layerDataJson) {
        this.layerDataJson = layerDataJson;
    }
}
