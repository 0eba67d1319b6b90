package com.alneza.huitun.bean;

/**
 * Reply of the create-work endpoints: the id to poll the new work by.
 */
public class DrawWorkResult {

    private long drawWorkId;

    public long getDrawWorkId() {
        return drawWorkId;
    }

    public void setDrawWorkId(long drawWorkId) {
        this.drawWorkId = drawWorkId;
    }
}
