package com.alneza.huitun.bean;

import as.l0_2;

import dv.d_2;

public final class DefaultWordBean {
    /**
     * Starts as an empty string, not null, until the setter runs.
     */
    @d_2
    private String defaultWord = "";

    @d_2
    public final String getDefaultWord() {
        return defaultWord;
    }

    public final void setDefaultWord(@d_2 String defaultWord) {
        l0_2.p(defaultWord, "<set-?>");
        this.defaultWord = defaultWord;
    }
}
