/*
 * Shows the AI copywriting conversation list as a titled screen that hosts a single list fragment.
 * Launcher.start opens it with no extras, and initView sets the title, applies the keyboard-resize
 * workaround and adds the fragment created by AiChatGptListFragment to the container view.
 */
package com.alneza.huitun.ui.manuscript;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.manuscript.aichat.AiChatGptListFragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.alneza.huitun.R;
import com.zt.commonlib.base.BaseActivity;
import com.zt.commonlib.base.NoViewModel;

/**
 * description：Ai 文案对-话列表
 */
public final class AiChatGptListActivity extends BaseActivity<NoViewModel, ViewDataBinding> {

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.text_title_copywriting));
        KeyboardUtils.fixAndroidBug5497(this);
        // The fragment is placed in layout_container, so the layout returned by layoutId must
        // contain that view.
        FragmentUtils.add(getSupportFragmentManager(), AiChatGptListFragment.Companion.create(), R.id.layout_container);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_ai_chat_gpt_list;
    }

    public static final Launcher launcher = new Launcher(null);

    public static final class Launcher {
        /**
         * Forwards to the no-argument constructor; the marker value is not used.
         */
        public /* synthetic */ Launcher(kotlin.jvm.internal.DefaultConstructorMarker w2) {
            this();
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, AiChatGptListActivity.class));
        }

        public Launcher() {
        }
    }
}
