package com.alneza.huitun.bean;

/**
 * Number of drafts; the name keeps the server's spelling (publicDarwWorkCount).
 */
public class DrawDraftCount {

    private int publicDarwWorkCount;

    public int getPublicDarwWorkCount() {
        return publicDarwWorkCount;
    }

    public void setPublicDarwWorkCount(int publicDarwWorkCount) {
        this.publicDarwWorkCount = publicDarwWorkCount;
    }
}
