/*
 * Holds the service base URLs and builds H5 page links. The query suffix BAS_H5_END_URL is
 * computed once in the static initializer from the stored userId, sessionId, app version and
 * language. It therefore reflects the session at class load until setBAS_H5_END_URL replaces it.
 * NOTICE_H5 reads the suffix on each call, while Sundry_Ethics copied it at load time.
 */
package com.alneza.huitun.network;

import util.LocaleHelper;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.AppUtils;

import org.jetbrains.annotations.NotNull;

import rxhttp.wrapper.annotation.DefaultDomain;
import rxhttp.wrapper.annotation.Domain;

import com.zt.commonlib.ext.MmkvStore;

import kotlin.jvm.JvmField;

public final class Url {
    @NotNull
    public static final Url INSTANCE = new Url();

    @NotNull
    @DefaultDomain
    @JvmField
    public static String baseUrl = "https://www.service.example/";

    @NotNull
    @Domain(name = "UploadUrl")
    @JvmField
    public static String uploadUrl = "https://img.upload.example/";

    @NotNull
    @Domain(name = "WebUrl")
    @JvmField
    public static String webUrl = "https://www.service.example/";

    @NotNull
    private static String BAS_H5_END_URL;

    @NotNull
    private static String MoBangLive;

    @NotNull
    private static String Sundry_Ethics;

    private Url() {
    }

    static {
        // Here a missing userId defaults to 0 and is written into the suffix as "0".
        MmkvStore prefs = MmkvStore.INSTANCE;
        // Query string with the stored user session appended to H5 pages
        BAS_H5_END_URL = "?userId=" + MmkvStore.getLong$default(prefs, "userId", 0L, 2, null) + "&sessionId=" + MmkvStore.getString$default(prefs, "sessionId", null, 2, null) + "&pfDevice=Android&pfAppVersion=" +
                AppUtils.getAppVersionName() + "&pfAppType=3003&oemInstitutionNo=424766&pfLang=" + LocaleHelper.getLanguage();

        MoBangLive = "https://www.pgyer.com/YOUR_APP_KEY";
        // The suffix is concatenated now, so a later setBAS_H5_END_URL call does not change this
        // value.
        Sundry_Ethics = "https://www.service.example/api/SundryWeb_ethics" + BAS_H5_END_URL;
    }
    @NotNull
    public final String MEMBER_SHARE(long mId) {
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        sb.append("shopMemberCard/");
        sb.append(mId);
        sb.append(".html");
        return sb.toString();
    }

    @NotNull
    public final String NOTICE_H5(long noticeId) {
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        sb.append("edcmanageapi/Shop_noticeInfoUI?newsId=");
        sb.append(noticeId);
        sb.append(BAS_H5_END_URL);
        return sb.toString();
    }

    @NotNull
    public final String getBAS_H5_END_URL() {
        return BAS_H5_END_URL;
    }

    @NotNull
    public final String getMoBangLive() {
        return MoBangLive;
    }

    @NotNull
    public final String getSundry_Ethics() {
        return Sundry_Ethics;
    }

    /**
     * The new suffix affects only later NOTICE_H5 calls and getters; Sundry_Ethics keeps the old
     * value unless it is set as well.
     */
    public final void setBAS_H5_END_URL(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        BAS_H5_END_URL = url;
    }

    public final void setMoBangLive(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        MoBangLive = url;
    }

    public final void setSundry_Ethics(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        Sundry_Ethics = url;
    }
}
