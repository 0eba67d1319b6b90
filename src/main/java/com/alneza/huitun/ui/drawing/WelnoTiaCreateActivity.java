/*
 * Hosts the AI drawing creation screen: initView titles the page and places a text-creation
 * fragment into layout_container, and onCreateOptionsMenu adds a text action to the toolbar that
 * opens the user's works list. Other screens launch it through the static companion instance.
 * initData and initListener do nothing, so all setup happens in initView and the menu callback.
 */
package com.alneza.huitun.ui.drawing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.alneza.huitun.R;
import com.zt.commonlib.base.BaseActivity;
import com.zt.commonlib.base.NoViewModel;

import fragment.WelnoTiaCreateTextFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.ActivityWelnoTiaCreateBinding;

/**
 * 功能：ai画画
 */
public final class WelnoTiaCreateActivity extends BaseActivity<NoViewModel, ActivityWelnoTiaCreateBinding> {

    @NotNull
    public static final Companion companion = new Companion();

    /**
     * 功能：启动Activity
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Launches the screen with a plain intent that carries no extras, so the activity needs no
         * input data.
         */
        public final void start(@NotNull Context context) {
            Intent intent = new Intent(context, WelnoTiaCreateActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_ai_draw_create;
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        setTitle(getString(R.string.text_title_painting));
        // Applies the utility library's soft-keyboard layout workaround to this activity before
        // the input fragment is attached.
        KeyboardUtils.fixAndroidBug5497(this);
        FragmentUtils.add(getSupportFragmentManager(), WelnoTiaCreateTextFragment.Companion.newInstance(), R.id.layout_container);
    }

    /**
     * 功能：重写并设置ToolBar
     */
    public boolean onCreateOptionsMenu(@Nullable Menu menu) {
        // Each step is null-guarded: if the menu, its item_1 entry, the action view or the text
        // view is missing, the rest of the setup is skipped and only the base result is returned.
        getMenuInflater().inflate(com.zt.commonlib.R.menu.menu_1, menu);
        MenuItem findItem = menu != null ? menu.findItem(com.zt.commonlib.R.id.item_1) : null;
        if (findItem != null) {
            // Replaces the item's default look with a custom text layout, whose view with id text
            // is looked up below.
            findItem.setActionView(R.layout.view_toolbar_action_view_text);
        }
        TextView textView = findItem != null && findItem.getActionView() != null ? (TextView) findItem.getActionView().findViewById(R.id.text) : null;
        if (textView != null) {
            textView.setText(textView.getResources().getString(R.string.text_art_text_mine_works));
            WelnoTiaCreateActivity mContext = this;
            textView.setOnClickListener(v -> openWorksList(mContext, v));
        }
        return super.onCreateOptionsMenu(menu);
    }

    //打开我的作品列表
    public static void openWorksList(WelnoTiaCreateActivity mContext, View view) {
        // Gets the context through the activity's getMContext and hands it to the works list
        // companion launcher; the clicked view is not read.
        com.alneza.huitun.ui.drawing.WelnoTiaWorksListActivity.companion.start(mContext.getMContext());
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public void initListener(@Nullable Bundle bundle) {

    }
}
