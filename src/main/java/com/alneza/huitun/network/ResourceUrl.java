package com.alneza.huitun.network;

/**
 * What an upload returns: the URL the server keeps the file under.
 */
public class ResourceUrl {
    private String url = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
