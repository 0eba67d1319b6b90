/*
 * The app's key-value store: one MMKV (the default instance, opened by BaseApplication.onCreate
 * through MMKV.initialize) read and written by key. The login keeps userId (Long) and sessionId
 * (String) here, the start keeps key_user_agreement and next_app_version_code, and the profile
 * keeps the user JSON under user_info. Callers reach the MMKV itself through any of the accessor
 * names below, or use the typed getters and setters, whose defaults apply to keys never written.
 */
package com.zt.commonlib.ext

import com.tencent.mmkv.MMKV

object MmkvStore {

    /**
     * The default MMKV. Each accessor name below returns the same store, so a value encoded through
     * one is decoded through any other.
     */
    @JvmStatic
    fun mmkv(): MMKV = MMKV.defaultMMKV()

    @JvmStatic
    fun instance(): MMKV = mmkv()

    @JvmStatic
    fun getInstance(): MMKV = mmkv()

    @JvmStatic
    fun getDefault(): MMKV = mmkv()

    @JvmStatic
    fun default(): MMKV = mmkv()

    @JvmStatic
    fun getMmkv(): MMKV = mmkv()

    @JvmStatic
    fun get(): MMKV = mmkv()

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = mmkv().decodeBool(key, defaultValue)

    /**
     * Same as getBoolean; App reads the agreement flag through it (from Java, in the
     * readBoolean$default form).
     */
    fun readBoolean(key: String, defaultValue: Boolean = false): Boolean = getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int = 0): Int = mmkv().decodeInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long = 0L): Long = mmkv().decodeLong(key, defaultValue)

    fun getString(key: String, defaultValue: String? = null): String? = mmkv().decodeString(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        mmkv().encode(key, value)
    }

    fun putInt(key: String, value: Int) {
        mmkv().encode(key, value)
    }

    fun putString(key: String, value: String?) {
        mmkv().encode(key, value)
    }

    /**
     * Same as putString; the profile screen caches the user JSON through it.
     */
    fun put(key: String, value: String?) = putString(key, value)
}
