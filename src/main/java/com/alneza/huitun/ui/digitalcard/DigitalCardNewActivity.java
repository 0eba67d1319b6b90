/*
 * Screen for creating a new digital card from a chosen style. Launcher.start serializes the
 * DrawStyleBean to JSON in the "drawStyleBean" extra. getCardStyle parses it back lazily the first
 * time initView needs it to build the first fragment. When the view model posts to its message
 * channel, a modal confirmation dialog is shown, and closing that dialog finishes the activity.
 */
package com.alneza.huitun.ui.digitalcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.DrawStyleBean;
import com.alneza.huitun.ui.digitalcard.fragment.DigitalCardNewOneFragment;
import com.alneza.huitun.ui.digitalcard.viewmodel.DigitalCardNewViewModel;
import com.zt.commonlib.base.BaseActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.lxj.xpopup.XPopup;

import ui.ActivityDigitalCardNewBinding;

public final class DigitalCardNewActivity extends BaseActivity<DigitalCardNewViewModel, ActivityDigitalCardNewBinding> {
    /**
     * Parsed card style, built once from the intent extra on the first getCardStyle call.
     */
    @NotNull
    public final Lazy cardStyleLazy;
    @NotNull
    public static final Launcher launcher = new Launcher(null);

    public DigitalCardNewActivity() {
        this.cardStyleLazy =  LazyKt.lazy(() -> cardStyleLazy$lambda$0(this));
    }

    public void initData(@Nullable Bundle savedInstanceState) {
        // Applies the utility library's soft-keyboard layout workaround to this activity.
        KeyboardUtils.fixAndroidBug5497(this);
    }

    public void initListener(@Nullable Bundle savedInstanceState) {
        this.getViewModel().getMessageChannel().observe(this, (it) -> {
            // Any message shows a success dialog that back presses and outside taps cannot
            // dismiss; the final true hides XPopup's cancel button, and both button callbacks
            // finish the activity.
            new XPopup.Builder(this.getMContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm(this.getResources().getString(R.string.text_toast_submit_success), this.getResources().getString(R.string.text_toast_digital_upload_tip), "", this.getResources().getString(R.string.text_toast_know), () -> {
                this.finish();
            }, () -> {
                this.finish();
            }, true).show();
        });
    }

    public void initView(@Nullable Bundle savedInstanceState) {
        // Reading getCardStyle here is what first parses the extra; the fragment is added into
        // layout_container.
        FragmentUtils.add(this.getSupportFragmentManager(), DigitalCardNewOneFragment.Companion.createInstance(this.getCardStyle()), R.id.layout_container);
    }

    public int layoutId() {
        return R.layout.activity_digital_card_new;
    }

    @NotNull
    public final DrawStyleBean getCardStyle() {
        Object value = this.cardStyleLazy.getValue();
        // Throws if the lazy value is null, so callers always get a non-null style.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (DrawStyleBean)value;
    }

    private static final DrawStyleBean cardStyleLazy$lambda$0(DigitalCardNewActivity this$0) {
        DrawStyleBean itStyleBean;

        try {
            // The key must match the one written by Launcher.start.
            itStyleBean = JSON.parseObject(this$0.getIntent().getStringExtra("drawStyleBean"), new TypeReference<DrawStyleBean>() {
            }, new Feature[0]);
        } catch (Exception e) {
            // Any exception while parsing, for example malformed JSON, is printed and replaced by
            // a default-constructed DrawStyleBean, so the screen still opens.
            e.printStackTrace();
            itStyleBean = new DrawStyleBean();
        }

        return itStyleBean;
    }

    public static final class Launcher {

        public Launcher(DefaultConstructorMarker constructor) {
            this();
        }

        public Launcher() {
        }

        public final void start(@NotNull Context context, @NotNull DrawStyleBean drawStyleBean) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(drawStyleBean, "drawStyleBean");
            Intent intent =  new Intent(context, DigitalCardNewActivity.class);
            // The style travels as a JSON string and is parsed back in cardStyleLazy.
            intent.putExtra("drawStyleBean", JSON.toJSONString(drawStyleBean));
            context.startActivity(intent);
        }
    }
}
