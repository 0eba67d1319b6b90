/*
 * Fills one digital business card layout from the card setters, writing each field into one view
 * of the inflated binding. Address, email and phone rows are hidden when given an empty string and
 * shown otherwise, so a blank value leaves no empty row. The header image can come from a bitmap,
 * a drawable resource id or a path loaded through ImageLoader, and the card background is loaded
 * from a path the same way. Every setter relies on mBinding, which the constructor fills by
 * calling initViews after the superclass constructor.
 */
package com.alneza.huitun.ui.digitalcard.cardlayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.ImageView;

import image.ImageLoader;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.zt.commonlib.ext.BooleanExt;
import com.zt.commonlib.ext.Otherwise;
import com.zt.commonlib.ext.WithData;

import org.jetbrains.annotations.NotNull;

import ui.DigitalCardCm002Binding;

public final class DigitalCardCm002 extends BaseCardDigital {
    /**
     * Bound views of the inflated layout; null until initViews runs, so any setter called before
     * then would fail.
     */
    public DigitalCardCm002Binding mBinding;

    public DigitalCardCm002(@NotNull final Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public void initViews(@NotNull final Context context) {
        // Passing this with attachToParent true adds the inflated layout as children of the card
        // view itself, so no separate addView is needed.
        mBinding = DigitalCardCm002Binding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void setCardBackground(@NotNull final String bgPath) {
        ImageView ivCardImage = mBinding.ivCardImage;
        Context context = getContext();
        // The path is handed to ImageLoader unchanged along with the view's own context.
        ImageLoader.loadImage(ivCardImage, context, bgPath);
    }

    @Override
    public void setCompanyAddress(@NotNull final String companyAddressString) {
        // Only a zero-length string counts as empty, so a string of spaces still shows the row.
        boolean isEmpty = companyAddressString.length() == 0;
        // An empty value hides the row, otherwise it is shown with the text
        BooleanExt result = isEmpty ? new WithData<>(Unit.INSTANCE) : Otherwise.INSTANCE;
        if (result instanceof WithData) {
            ((WithData<Unit>) result).getData();
            // 8 is View.GONE, so the hidden row takes no space; the text is cleared as well.
            mBinding.titleText.setVisibility(8);
            mBinding.titleText.setText("");
        } else {
            // Only WithData or Otherwise is built above, so this throw is not reached.
            if (!Intrinsics.areEqual(result, Otherwise.INSTANCE)) throw new NoWhenBranchMatchedException();
            // 0 is View.VISIBLE, which restores a row hidden by an earlier empty call.
            mBinding.titleText.setVisibility(/* visibility= */0);
            mBinding.titleText.setText(companyAddressString);
        }
    }

    @Override
    public void setCompanyName(@NotNull final String companyNameString) {
        mBinding.subtitleText.setText(companyNameString);
    }

    @Override
    public void setEmail(@NotNull final String emailString) {
        // Same rule as the address: "" hides nameText, while any non-empty value shows it behind a
        // fixed label prefix.
        boolean isEmpty = emailString.length() == 0;
        BooleanExt result = isEmpty ? new WithData<>(Unit.INSTANCE) : Otherwise.INSTANCE;
        if (result instanceof WithData) {
            ((WithData<Unit>) result).getData();
            mBinding.nameText.setVisibility(8);
            mBinding.nameText.setText("");
        } else {
            if (!Intrinsics.areEqual(result, Otherwise.INSTANCE)) throw new NoWhenBranchMatchedException();
            mBinding.nameText.setVisibility(/* visibility= */0);
            mBinding.nameText.setText("邮箱：" + emailString);
        }
    }

    @Override
    public void setJobTitle(@NotNull final String jobTitleString) {
        mBinding.dateText.setText(jobTitleString);
    }

    @Override
    public void setPhoneNumber(@NotNull final String phoneNumberString) {
        // Same rule again for footerText: "" hides it, and any other value is shown after its own
        // fixed label prefix.
        boolean isEmpty = phoneNumberString.length() == 0;
        BooleanExt result = isEmpty ? new WithData<>(Unit.INSTANCE) : Otherwise.INSTANCE;
        if (result instanceof WithData) {
            ((WithData<Unit>) result).getData();
            mBinding.footerText.setVisibility(8);
            mBinding.footerText.setText("");
        } else {
            if (!Intrinsics.areEqual(result, Otherwise.INSTANCE)) throw new NoWhenBranchMatchedException();
            mBinding.footerText.setVisibility(/* visibility= */0);
            mBinding.footerText.setText("手机：" + phoneNumberString);
        }
    }

    @Override
    public void setUserHeader(@NotNull final Bitmap userHeaderBitmap) {
        // All three setUserHeader overloads write to ivHeader, so the most recent call wins.
        mBinding.ivHeader.setImageBitmap(userHeaderBitmap);
    }

    @Override
    public void setUserName(@NotNull final String userNameString) {
        mBinding.detailText.setText(userNameString);
    }

    @Override
    public void setUserHeader(@NotNull final String userHeaderString) {
        ImageView ivHeader = mBinding.ivHeader;
        Context context = getContext();
        // The string is treated as an image source for ImageLoader, unlike the bitmap and
        // resource-id overloads.
        ImageLoader.loadImage(ivHeader, context, userHeaderString);
    }

    @Override
    public void setUserHeader(final int userHeaderDrawable) {
        mBinding.ivHeader.setImageResource(userHeaderDrawable);
    }
}
