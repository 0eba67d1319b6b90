package com.alneza.huitun.bean;

/**
 * One feedback of the user with the reply. images is a comma-separated list of URLs; an empty
 * replyTime means no reply yet.
 */
public class FeedBackBean {

    private String content = "";
    private String images = "";
    private String createTime = "";
    private String replyTime = "";
    private String replyContent = "";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    /**
     * Number of image URLs in images: 0 when it is null or empty, so "a.jpg,b.jpg" gives 2.
     */
    public int getImageSize() {
        if (images == null || images.length() == 0) {
            return 0;
        }
        return images.split(",").length;
    }
}
