/*
 * Shows the sound-clone agreement screen. When the user taps agree, it opens
 * AldaTorCreationActivity without a detail extra and closes itself. It has no view model, and
 * initData and initListener stay empty because the only interaction is the button wired in
 * initView.
 */
package com.alneza.huitun.ui.aldator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.alneza.huitun.R;
import com.zt.commonlib.base.BaseActivity;
import com.zt.commonlib.base.NoViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.ActivityAldaTorProtocolBinding;

public final class AldaTorProtocolActivity extends BaseActivity<NoViewModel, ActivityAldaTorProtocolBinding> {
    @NotNull
    public static final AldaTorProtocolActivity.Companion Companion = new AldaTorProtocolActivity.Companion(null);

    /**
     * Using start rather than startWithDetail means the creation screen's initData finds no extra
     * and restores any saved draft. Finishing afterwards removes this screen from the back stack,
     * so pressing back from creation skips it.
     */
    public static final void onAgreeClick(AldaTorProtocolActivity aldaTorProtocolActivity, View it) {
        AldaTorCreationActivity.Companion.start(aldaTorProtocolActivity.getMContext());
        aldaTorProtocolActivity.finish();
    }

    @Override // com.zt.commonlib.base.BaseActivity
    public int layoutId() {
        return R.layout.activity_sound_clone_protocol;
    }

    @Override // com.zt.commonlib.base.BaseActivity
    public void initView(@Nullable Bundle savedInstanceState) {
        // Uses the same title string as the creation screen, so both steps of the flow show the
        // same title.
        setTitle(getString(R.string.text_home_item_audio_clone));
        AldaTorProtocolActivity aldaTorProtocolActivity = this;
        ((ActivityAldaTorProtocolBinding) getMBinding()).btnAgree.setOnClickListener(view -> onAgreeClick(aldaTorProtocolActivity, view));
    }

    @Override // com.zt.commonlib.base.BaseActivity
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override // com.zt.commonlib.base.BaseActivity
    public void initListener(@Nullable Bundle savedInstanceState) {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, (Class<?>) AldaTorProtocolActivity.class));
        }

        public Companion() {
        }
    }
}
