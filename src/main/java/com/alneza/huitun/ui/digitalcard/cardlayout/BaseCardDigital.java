/*
 * Abstract base for digital card views built on ConstraintLayout. Each constructor calls initViews
 * right after the superclass constructor, so subclasses inflate their layout there; the card is
 * then filled through the setters. Apart from null checks the setters do nothing here, so a
 * subclass shows only the fields it overrides.
 */
package com.alneza.huitun.ui.digitalcard.cardlayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseCardDigital extends ConstraintLayout {
    /**
     * 初始化布局
     * @param context 上下文
     */
    public abstract void initViews(@NotNull Context context);

    public BaseCardDigital(@NotNull Context context) {
        super(context);
        // initViews runs while the base constructor is executing, before any subclass field
        // initializers or constructor body, so an override must not depend on state those set up.
        this.initViews(context);
    }

    public BaseCardDigital(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public BaseCardDigital(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    /**
     * 设置背景
     * @param bgPath 背景的图片路径
     */
    public void setCardBackground(@NotNull String bgPath) {
        // Rejects null with an exception; the base class applies nothing, so a card without an
        // override ignores the background.
        Intrinsics.checkNotNullParameter(bgPath, "bgPath");
    }

    /**
     * 设置姓名
     * @param userNameString 姓名
     */
    public void setUserName(@NotNull String userNameString) {
        Intrinsics.checkNotNullParameter(userNameString, "userNameString");
    }

    /**
     * 设置头像
     * @param resourceId 资源ID
     */
    public void setUserHeader(int resourceId) {
    }

    /**
     * 设置头像
     * @param userHeaderString 头像图片路径
     */
    public void setUserHeader(@NotNull String userHeaderString) {
        Intrinsics.checkNotNullParameter(userHeaderString, "userHeaderString");
    }

    /**
     * 设置头像
     * @param userHeaderBitmap 用户头像图片
     */
    public void setUserHeader(@NotNull Bitmap userHeaderBitmap) {
        // Same null check as the other setters; the overloads for a resource ID, a path string and
        // a Bitmap let each card choose how it displays the header.
        Intrinsics.checkNotNullParameter(userHeaderBitmap, "userHeaderBitmap");
    }

    /**
     * 设置头衔
     * @param jobTitleString 头衔
     */
    public void setJobTitle(@NotNull String jobTitleString) {
        Intrinsics.checkNotNullParameter(jobTitleString, "jobTitleString");
    }

    /**
     * 设置公司名称string
     * @param companyNameString 公司名称string
     */
    public void setCompanyName(@NotNull String companyNameString) {
        Intrinsics.checkNotNullParameter(companyNameString, "companyNameString");
    }

    /**
     * 设置电话号码
     * @param phoneNumberString 电话号码
     */
    public void setPhoneNumber(@NotNull String phoneNumberString) {
        Intrinsics.checkNotNullParameter(phoneNumberString, "phoneNumberString");
    }

    /**
     * 设置邮箱地址
     * @param emailString 电子邮件地址
     */
    public void setEmail(@NotNull String emailString) {
        Intrinsics.checkNotNullParameter(emailString, "emailString");
    }

    /**
     * 设置公司地址
     * @param companyAddressString 公司地址
     */
    public void setCompanyAddress(@NotNull String companyAddressString) {
        Intrinsics.checkNotNullParameter(companyAddressString, "companyAddressString");
    }
}
