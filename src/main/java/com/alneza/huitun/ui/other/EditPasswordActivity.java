/*
 * Lets the user type a new password twice and hands both values to UserInfoEditViewModel.checkPwd
 * when the submit button is pressed. The activity then observes the view model's edit-password
 * result: each emitted message is shown in a success dialog, and closing that dialog finishes the
 * activity. Companion.start opens the screen.
 */
package com.alneza.huitun.ui.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import com.alneza.huitun.R;
import com.alneza.huitun.ui.other.viewmodel.UserInfoEditViewModel;
import com.zt.commonlib.base.BaseActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

import ui.ActivityEditPasswordBinding;

public final class EditPasswordActivity extends BaseActivity<UserInfoEditViewModel, ActivityEditPasswordBinding> {
    @NotNull
    public static final EditPasswordActivity.Companion Companion = new EditPasswordActivity.Companion(null);

    /**
     * Both fields are read at click time. String.valueOf turns a null Editable into the text
     * "null", and each value then goes through StringsKt.T5 and toString. The new
     * password is always the first argument and the confirmation the second.
     */
    public static final void onSubmitClick(EditPasswordActivity editPasswordActivity, View it) {
        editPasswordActivity.getViewModel()
                .modifyResetPass(StringsKt.trim(String.valueOf(((ActivityEditPasswordBinding) editPasswordActivity.getMBinding()).etNewPassword.getText())).toString(),
                StringsKt.trim(String.valueOf(((ActivityEditPasswordBinding) editPasswordActivity.getMBinding()).etConfirmPassword.getText())).toString());
    }

    /**
     * Runs for every value the result emits, and the emitted string is the dialog text itself, so
     * the view model decides the wording.
     */
    public static final void onPasswordEdited(EditPasswordActivity editPasswordActivity, String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        editPasswordActivity.showSuccessMsgDialog(str, () -> onSuccessDialogClosed(editPasswordActivity));
    }

    /**
     * Finishing here rather than in onPasswordEdited keeps the screen open until the user closes
     * the success dialog.
     */
    public static final Unit onSuccessDialogClosed(EditPasswordActivity editPasswordActivity) {
        editPasswordActivity.finish();
        return Unit.INSTANCE;
    }

    @Override // com.zt.commonlib.base.BaseActivity
    public int layoutId() {
        return R.layout.activity_edit_password;
    }

    @Override // com.zt.commonlib.base.BaseActivity
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.text_title_edit_password));
        EditPasswordActivity editPasswordActivity = this;
        ((ActivityEditPasswordBinding) getMBinding()).btnSubmit.setOnClickListener(view -> onSubmitClick(editPasswordActivity, view));
    }

    @Override // com.zt.commonlib.base.BaseActivity
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override // com.zt.commonlib.base.BaseActivity
    public void initListener(@Nullable Bundle savedInstanceState) {
        // With this activity as lifecycle owner, results stop arriving once the screen is
        // destroyed.
        EditPasswordActivity editPasswordActivity = this;
        ((UserInfoEditViewModel) getViewModel()).getMessage().observe(this, s -> onPasswordEdited(editPasswordActivity, s));
    }

    /**
     * For Kotlin callers, which reach the nested Companion class rather than the field of that name.
     */
    public static void start(@NotNull Context context) {
        Companion.start(context);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, (Class<?>) EditPasswordActivity.class));
        }

        public Companion() {
        }
    }
}
