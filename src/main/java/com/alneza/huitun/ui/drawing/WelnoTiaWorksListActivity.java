/*
 * Hosts the user's AI drawing works list. The activity supplies only a title and a container, and
 * the list fragment added in initView does the work. Other screens open it through the static
 * companion, which sends no extras.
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

import fragment.WelnoTiaWorksListFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 功能：Ai画画-作品集
 */
public final class WelnoTiaWorksListActivity extends BaseActivity<NoViewModel, ViewDataBinding> {

    @NotNull
    public static final Companion companion = new Companion();

    @Override
    public int layoutId() {
        // Shares its layout with the drafts screen; the fragment goes into that layout's
        // layout_container.
        return R.layout.activity_ai_draw_woks_list;
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        // Same string as the toolbar button in WelnoTiaCreateActivity that opens this screen.
        setTitle(getString(R.string.text_art_text_mine_works));
        // Like the other host screens in this package, it applies the keyboard workaround before
        // the fragment is attached.
        KeyboardUtils.fixAndroidBug5497(this);
        FragmentUtils.add(getSupportFragmentManager(),
                WelnoTiaWorksListFragment.Companion.newInstance(), R.id.layout_container);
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
         * Plain launch with no extras; the create screen calls this from its toolbar action.
         */
        public final void start(@NotNull Context context) {
            Intent intent = new Intent(context, WelnoTiaWorksListActivity.class);
            context.startActivity(intent);
        }
    }
}
