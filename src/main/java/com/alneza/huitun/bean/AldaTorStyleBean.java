package com.alneza.huitun.bean;

/**
 * One sample sentence of a voice clone. The server sends audioId and text; audioPath is the
 * uploaded recording, and the check result is kept twice: isPass as the server's int code
 * (getIsPass/setIsPass) and pass as the boolean the list reads (isPass/setPass), with reason
 * holding the server's text when the recording is rejected.
 */
public class AldaTorStyleBean {

    private long audioId;
    private String text = "";
    private String audioPath = "";
    private int isPass;
    private boolean pass;
    private String reason = "";

    public long getAudioId() {
        return audioId;
    }

    public void setAudioId(long audioId) {
        this.audioId = audioId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
