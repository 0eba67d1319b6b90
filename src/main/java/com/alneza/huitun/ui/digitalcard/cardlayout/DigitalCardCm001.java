/*
 * Concrete card layout that inflates its own view binding and fills it through the base class
 * setters. Text fields are set directly, the background and a header path go through ImageLoader,
 * and the header can also come from a resource ID or a Bitmap. The phone, email and address
 * setters hide their view and clear its text for an empty string, and otherwise show it, with a
 * label prefix for phone and email. Every setter reads mBinding, which initViews sets, and throws
 * if it is still null.
 */
package com.alneza.huitun.ui.digitalcard.cardlayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;

import com.zt.commonlib.ext.BooleanExt;
import com.zt.commonlib.ext.Otherwise;
import com.zt.commonlib.ext.WithData;

import ui.DigitalCardCm001Binding;

import image.ImageLoader;

public final class DigitalCardCm001 extends BaseCardDigital {
    /**
     * Set in initViews and null before that; every setter throws through Kotlin's
     * uninitialized-property check if it reads this while it is still null.
     */
    public DigitalCardCm001Binding mBinding;

    public DigitalCardCm001(@NotNull Context context) {
        super(context);
        this.initViews(context);
    }

    @Override
    public void initViews(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing this with attachToParent true inflates the card layout directly as children of
        // this view.
        this.mBinding = DigitalCardCm001Binding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setCardBackground(@NotNull String bgPath) {
        Intrinsics.checkNotNullParameter(bgPath, "bgPath");
        DigitalCardCm001Binding binding = this.mBinding;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // never runs and the code below always has a binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }

        ImageView imageView = binding.ivCardImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivCardImage");
        Context viewContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
        // Loading the image at bgPath into the card image view is handed to ImageLoader, using
        // this view's context.
        ImageLoader.loadImage(imageView, viewContext, bgPath);

    }

    public void setUserName(@NotNull String userNameString) {
        Intrinsics.checkNotNullParameter(userNameString, "userNameString");
        DigitalCardCm001Binding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }

        // The name is shown as given, with no label and no hiding when empty, unlike phone, email
        // and address.
        binding.userNameView.setText((CharSequence)userNameString);
    }

    public void setUserHeader(int resourceId) {
        DigitalCardCm001Binding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }

        // Sets the header directly from a resource ID, with no ImageLoader call.
        binding.ivHeader.setImageResource(resourceId);
    }

    public void setUserHeader(@NotNull String userHeaderString) {
        Intrinsics.checkNotNullParameter(userHeaderString, "userHeaderString");
        DigitalCardCm001Binding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }

        ImageView imageView = binding.ivHeader;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivHeader");
        Context viewContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
        // A path string goes through ImageLoader, the same way as the background.
        ImageLoader.loadImage(imageView, viewContext, userHeaderString);
    }

    public void setUserHeader(@NotNull Bitmap userHeaderBitmap) {
        Intrinsics.checkNotNullParameter(userHeaderBitmap, "userHeaderBitmap");
        DigitalCardCm001Binding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }

        // A Bitmap is set on the header view as is.
        binding.ivHeader.setImageBitmap(userHeaderBitmap);
    }

    public void setJobTitle(@NotNull String jobTitleString) {
        Intrinsics.checkNotNullParameter(jobTitleString, "jobTitleString");
        DigitalCardCm001Binding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }

        // Job title and company name are plain text with no handling for empty values.
        binding.jobTitleView.setText((CharSequence)jobTitleString);
    }

    public void setCompanyName(@NotNull String companyNameString) {
        Intrinsics.checkNotNullParameter(companyNameString, "companyNameString");
        DigitalCardCm001Binding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }

        binding.companyNameView.setText((CharSequence)companyNameString);
    }

    public void setPhoneNumber(@NotNull String phoneNumberString) {
        Intrinsics.checkNotNullParameter(phoneNumberString, "phoneNumberString");
        BooleanExt result;
        // An empty string hides the row instead of showing a bare label; a string of only spaces
        // has a nonzero length and is shown.
        if (phoneNumberString.length() == 0) {
            DigitalCardCm001Binding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }

            // 8 is View.GONE, so the hidden row also gives up its space in the ConstraintLayout.
            binding.phoneView.setVisibility(8);
            binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }

            // The text is cleared as well, so nothing from a previous number remains in the hidden
            // view.
            binding.phoneView.setText((CharSequence)"");
            Unit unit = Unit.INSTANCE;
            result = (BooleanExt)(new WithData(unit));
        } else {
            result = (BooleanExt)Otherwise.INSTANCE;
        }

        // result is always one of the two values assigned above, so either the WithData branch
        // runs (empty input, already handled) or the Otherwise branch runs, and the throw is not
        // reached.
        if (result instanceof WithData) {
            ((WithData) result).getData();
        } else if (!Intrinsics.areEqual(result, Otherwise.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        } else {
            DigitalCardCm001Binding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }

            // 0 is View.VISIBLE, which restores the row after an earlier empty value hid it.
            binding.phoneView.setVisibility(0);
            binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }

            // Adds the phone label prefix: "12345" is shown as "手机：12345".
            binding.phoneView.setText((CharSequence)("手机：" + phoneNumberString));
        }
    }

    public void setEmail(@NotNull String emailString) {
        Intrinsics.checkNotNullParameter(emailString, "emailString");
        BooleanExt result;
        // Same pattern as setPhoneNumber: an empty string hides and clears the email row, and
        // anything else shows it.
        if (emailString.length() == 0) {
            DigitalCardCm001Binding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }

            binding.emailView.setVisibility(8);
            binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }

            binding.emailView.setText((CharSequence)"");
            Unit unit = Unit.INSTANCE;
            result = (BooleanExt)(new WithData(unit));
        } else {
            result = (BooleanExt)Otherwise.INSTANCE;
        }

        if (result instanceof WithData) {
            ((WithData) result).getData();
        } else if (!Intrinsics.areEqual(result, Otherwise.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        } else {
            DigitalCardCm001Binding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }

            binding.emailView.setVisibility(0);
            binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }

            // For example "x" is shown as "邮箱：x".
            binding.emailView.setText((CharSequence)("邮箱：" + emailString));
        }
    }

    public void setCompanyAddress(@NotNull String companyAddressString) {
        Intrinsics.checkNotNullParameter(companyAddressString, "companyAddressString");
        BooleanExt result;
        // Same hide-or-show handling as phone and email.
        if (companyAddressString.length() == 0) {
            DigitalCardCm001Binding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }

            binding.companyAddressView.setVisibility(8);
            binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }

            binding.companyAddressView.setText((CharSequence)"");
            Unit unit = Unit.INSTANCE;
            result = (BooleanExt)(new WithData(unit));
        } else {
            result = (BooleanExt)Otherwise.INSTANCE;
        }

        if (result instanceof WithData) {
            ((WithData) result).getData();
        } else if (!Intrinsics.areEqual(result, Otherwise.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        } else {
            DigitalCardCm001Binding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }

            binding.companyAddressView.setVisibility(0);
            binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }

            // Unlike phone and email, the address is shown with no label prefix.
            binding.companyAddressView.setText((CharSequence)companyAddressString);
        }
    }
}
