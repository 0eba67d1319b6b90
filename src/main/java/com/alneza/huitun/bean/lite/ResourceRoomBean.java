package com.alneza.huitun.bean.lite;

import org.litepal.crud.LitePalSupport;

/**
 * One decoration resource of a live room, kept on the device (LitePal) for one user and one room
 * (soundLiveItemId). type: 101 background image, 201 background video, 301 sticker, 401 the
 * room's default sticker (its avatar image). resourcePath and thumbnailPath are the uploaded URLs,
 * locationPath the downloaded copy ("" until fetched); rank orders a type's rows (stickers 301 and
 * 401 share one order); isCheck marks the resources the room shows. id is the row id (0 = not
 * stored, as the lists' leading "add" entry).
 */
public class ResourceRoomBean extends LitePalSupport {

    private long id;
    private Long soundLiveItemId;
    private long userId;
    private String resourcePath = "";
    private String thumbnailPath = "";
    private String locationPath = "";
    private int type;
    private int rank;
    private boolean isCheck;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getLocationPath() {
        return locationPath;
    }

    public void setLocationPath(String locationPath) {
        this.locationPath = locationPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
