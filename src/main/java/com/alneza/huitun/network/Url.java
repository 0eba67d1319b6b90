/*
 * Holds the service base URLs and builds H5 page links. The query suffix BAS_H5_END_URL is
 * computed once in the static initializer from the stored userId, sessionId, app version and
 * language. It therefore reflects the session at class load until setBAS_H5_END_URL replaces it.
 * NOTICE_H5 reads the suffix on each call, while Sundry_Ethics copied it at load time.
 */
package com.alneza.huitun.network;

import appinfo.LanguageInfo;

import as.l0_2;

import com.blankj.utilcode.util.h_2;

import dv.d_2;

import ow.b_2;
import ow.c_2;

import storage.PrefStore;

import yr.f_2;

public final class Url {
    @d_2
    public static final Url INSTANCE = new Url();

    @d_2
    @b_2
    @f_2
    public static String baseUrl = "https://www.service.example/";

    @d_2
    @c_2(name = "UploadUrl")
    @f_2
    public static String uploadUrl = "https://img.upload.example/";

    @d_2
    @c_2(name = "WebUrl")
    @f_2
    public static String webUrl = "https://www.service.example/";

    @d_2
    private static String BAS_H5_END_URL;

    @d_2
    private static String MoBangLive;

    @d_2
    private static String Sundry_Ethics;

    private Url() {
    }

    static {
        // Here a missing userId defaults to 0 and is written into the suffix as "0".
        PrefStore prefs = PrefStore.INSTANCE;
        // Query string with the stored user session appended to H5 pages
        BAS_H5_END_URL = "?userId=" + PrefStore.getLong$default(prefs, "userId", 0L, 2, null) + "&sessionId=" + PrefStore.getString$default(prefs, "sessionId", null, 2, null) + "&pfDevice=Android&pfAppVersion=" +
                h_2.G() + "&pfAppType=3003&oemInstitutionNo=424766&pfLang=" + LanguageInfo.getLanguage();

        MoBangLive = "https://www.pgyer.com/YOUR_APP_KEY";
        // The suffix is concatenated now, so a later setBAS_H5_END_URL call does not change this
        // value.
        Sundry_Ethics = "https://www.service.example/api/SundryWeb_ethics" + BAS_H5_END_URL;
    }
    @d_2
    public final String MEMBER_SHARE(long mId) {
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        sb.append("shopMemberCard/");
        sb.append(mId);
        sb.append(".html");
        return sb.toString();
    }

    @d_2
    public final String NOTICE_H5(long noticeId) {
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        sb.append("edcmanageapi/Shop_noticeInfoUI?newsId=");
        sb.append(noticeId);
        sb.append(BAS_H5_END_URL);
        return sb.toString();
    }

    @d_2
    public final String getBAS_H5_END_URL() {
        return BAS_H5_END_URL;
    }

    @d_2
    public final String getMoBangLive() {
        return MoBangLive;
    }

    @d_2
    public final String getSundry_Ethics() {
        return Sundry_Ethics;
    }

    /**
     * The new suffix affects only later NOTICE_H5 calls and getters; Sundry_Ethics keeps the old
     * value unless it is set as well.
     */
    public final void setBAS_H5_END_URL(@d_2 String url) {
        l0_2.p(url, "<set-?>");
        BAS_H5_END_URL = url;
    }

    public final void setMoBangLive(@d_2 String url) {
        l0_2.p(url, "<set-?>");
        MoBangLive = url;
    }

    public final void setSundry_Ethics(@d_2 String url) {
        l0_2.p(url, "<set-?>");
        Sundry_Ethics = url;
    }
}
