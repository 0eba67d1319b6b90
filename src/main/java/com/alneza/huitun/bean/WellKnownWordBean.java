/*
 * Holds one tip's id and text through getter and setter pairs. content starts as an empty string,
 * so an unset tip reads as empty text and not null.
 */
package com.alneza.huitun.bean;

/**
 * One tip of api/WellKnownWord_wellKnownWordList, shown by the loading dialog's banner.
 */
public class WellKnownWordBean {
    private long wellKnownWordId;
    private String content = "";

    public long getWellKnownWordId() {
        return wellKnownWordId;
    }

    public void setWellKnownWordId(long wellKnownWordId) {
        this.wellKnownWordId = wellKnownWordId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
