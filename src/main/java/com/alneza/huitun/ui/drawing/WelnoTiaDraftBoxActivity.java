/*
 * Hosts the drafts screen: initView sets the drafts title, applies the keyboard layout workaround
 * and adds the draft box fragment into layout_container, where the list itself lives. initData and
 * initListener are empty, and the static companion is the launch entry point.
 */
package com.alneza.huitun.ui.drawing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.alneza.huitun.R;
import com.zt.commonlib.base.BaseActivity;
import com.zt.commonlib.base.NoViewModel;

import fragment.DraftBoxFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 功能：草稿箱
 */
public final class WelnoTiaDraftBoxActivity extends BaseActivity<NoViewModel, ViewDataBinding> {



    @NotNull
    public static final Companion companion = new Companion();

    @Override
    public int layoutId() {
        // This is the same layout as the works list screen; only its layout_container id is relied
        // on here.
        return R.layout.activity_ai_draw_woks_list;
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        setTitle(getString(R.string.text_title_drafts));
        KeyboardUtils.fixAndroidBug5497(this);
        FragmentUtils.add(getSupportFragmentManager(),
                DraftBoxFragment.Companion.create(), R.id.layout_container);
    }


    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public void initListener(@Nullable Bundle bundle) {

    }

    /**
     * 功能：启动Activity
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Starts the drafts screen with no extras.
         */
        public final void start(@NotNull Context context) {
            Intent intent = new Intent(context, WelnoTiaDraftBoxActivity.class);
            context.startActivity(intent);
        }
    }
}
