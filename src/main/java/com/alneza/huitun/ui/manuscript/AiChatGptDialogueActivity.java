/*
 * Shows the AI copywriting dialogue screen by hosting one fragment built from a DrawStyleBean
 * passed in the start intent. Launcher.start serializes the bean to JSON under the "drawStyleBean"
 * extra, and the activity parses it back lazily on first access. initView is where that first
 * access happens, when the fragment is created and added to the container.
 */
package com.alneza.huitun.ui.manuscript;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.DrawStyleBean;
import com.alneza.huitun.ui.manuscript.fragment.AiChatGptDialogueFragment;
import com.zt.commonlib.base.BaseActivity;
import com.zt.commonlib.base.NoViewModel;

/**
 * description：Ai 文案对话
 */
public final class AiChatGptDialogueActivity extends BaseActivity<NoViewModel, ViewDataBinding> {

    /**
     * The intent is parsed only once, on first getValue, and later calls reuse that result.
     */
    public final Lazy drawStyleBean$delegate = LazyKt.lazy(() -> parseDrawStyleBean(this));

    private DrawStyleBean getDrawStyleBean() {
        Object value = drawStyleBean$delegate.getValue();
        return (DrawStyleBean) value;
    }

    public static final DrawStyleBean parseDrawStyleBean(AiChatGptDialogueActivity activity) {
        // Any exception while parsing is printed and replaced by a new empty DrawStyleBean, so the
        // fragment still gets an object.
        try {
            return JSON.parseObject(activity.getIntent().getStringExtra("drawStyleBean"), new TypeReference<DrawStyleBean>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
            return new DrawStyleBean();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Applies the utility library's keyboard-resize workaround before the fragment's input
        // views are added.
        KeyboardUtils.fixAndroidBug5497(this);
        FragmentUtils.add(getSupportFragmentManager(), AiChatGptDialogueFragment.Companion.newInstance(getDrawStyleBean()), R.id.layout_container);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_ai_chat_gpt_dialogue;
    }

    public static final Launcher launcher = new Launcher(null);

    public static final class Launcher {
        public /* synthetic */ Launcher(DefaultConstructorMarker w2) {
            this();
        }

        public final void start(Context context, DrawStyleBean drawStyleBean) {
            Intent intent = new Intent(context, AiChatGptDialogueActivity.class);
            // The key must match the one parseDrawStyleBean reads.
            intent.putExtra("drawStyleBean", JSON.toJSONString(drawStyleBean));
            context.startActivity(intent);
        }

        public Launcher() {
        }
    }
}
