/*
 * Keeps at most one unfinished sound-clone draft in the private SharedPreferences file
 * AldaTorPrefs. saveState writes the name, image header, sex and the fastjson-serialized list,
 * and marks the draft unfinished. loadState turns those keys back into a AldaTorState, or
 * returns null when no draft is marked. clear2 deletes every key, flag included, so the next
 * loadState returns null.
 */
package app.aldator;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alneza.huitun.bean.AldaTorStyleBean;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class AldaTorPrefs {
    @NotNull
    public static final AldaTorPrefs INSTANCE = new AldaTorPrefs();

    @NotNull
    public static final String PREFS_NAME = "AldaTorPrefs";
    @NotNull
    public static final String KEY_SOUND_NAME = "soundName";
    @NotNull
    public static final String KEY_SOUND_IMAGE_HEADER = "soundImageHeader";
    @NotNull
    public static final String KEY_SOUND_SEX = "soundSex";
    @NotNull
    public static final String KEY_SOUND_LIST = "soundList";
    @NotNull
    public static final String KEY_HAS_UNFINISHED = "hasUnfinished";

    @Nullable
    public AldaTorState loadState(@NotNull Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        boolean hasUnfinished = preferences.getBoolean(KEY_HAS_UNFINISHED, false);
        // The flag gates everything: stored values are ignored unless saveState has run since the
        // last clear2.
        if (!hasUnfinished) return null;
        String soundName = preferences.getString(KEY_SOUND_NAME, null);
        String soundImageHeader = preferences.getString(KEY_SOUND_IMAGE_HEADER, null);
        // Default 1 matches the value saveState stores for a null sex.
        int soundSex = preferences.getInt(KEY_SOUND_SEX, 1);
        String listJson = preferences.getString(KEY_SOUND_LIST, null);
        List<AldaTorStyleBean> soundList = null;
        if (listJson != null) {
            soundList = JSON.parseArray(listJson, AldaTorStyleBean.class);
        }
        // Both a missing key and a null parse result fall back to an empty list, so the returned
        // state never holds a null list.
        if (soundList == null) {
            soundList = CollectionsKt.emptyList();
        }
        return new AldaTorState(soundName, soundImageHeader, soundSex, soundList);
    }
    // =========================
    // 写回
    // =========================

    public void saveState(@NotNull Context context,
                          @Nullable String soundName,
                          @Nullable String soundImageHeader,
                          @Nullable Integer soundSex,
                          @NotNull List<? extends AldaTorStyleBean> soundList) {

        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A null name or header removes the key, so loadState reads it back as null.
        editor.putString(KEY_SOUND_NAME, soundName);
        editor.putString(KEY_SOUND_IMAGE_HEADER, soundImageHeader);
        editor.putInt(KEY_SOUND_SEX, soundSex != null ? soundSex : 1);
        editor.putString(KEY_SOUND_LIST, JSON.toJSONString(soundList));
        editor.putBoolean(KEY_HAS_UNFINISHED, true);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // loadState right after sees the new draft.
        editor.apply();
    }

    // =========================
    // 清理
    // =========================

    public void clear2(@NotNull Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
    }
}
