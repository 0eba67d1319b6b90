package com.alneza.huitun.bean;

/**
 * Result of a log-in: the user id and the session both kept for later requests.
 */
public class LoginInfo {

    private long id;
    private String sessionId = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
