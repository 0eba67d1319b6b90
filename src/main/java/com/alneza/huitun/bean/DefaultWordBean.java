/*
 * Holds one default word as a non-null String that starts empty. Its setter throws at once if a
 * Java caller passes null.
 */
package com.alneza.huitun.bean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DefaultWordBean {
    @NotNull
    private String defaultWord = "";

    @NotNull
    public final String getDefaultWord() {
        return defaultWord;
    }

    public final void setDefaultWord(@NotNull String defaultWord) {
        Intrinsics.checkNotNullParameter(defaultWord, "<set-?>");
        this.defaultWord = defaultWord;
    }
}
