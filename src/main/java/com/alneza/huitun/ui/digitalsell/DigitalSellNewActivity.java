/*
 * Shows the screen for listing a generated artistic work, which arrives as a JSON string extra
 * together with a nested style config string. initData parses both, and initView then reads
 * styleConfigData to load the creation image, so the image appears only if initData has run first.
 * The chosen voice style lives in the view model's drawStyle value, whose observer refreshes the
 * label and icon. Two seek bars feed speed and volume into view model fields. Clicking the avatar
 * style view asks the view model to create the work, and its publish event opens a success dialog
 * that closes the screen.
 */
package com.alneza.huitun.ui.digitalsell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSON;
import com.lxj.xpopup.XPopup;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.ArtisticDetailBean;
import com.alneza.huitun.bean.DrawStyleBean;
import com.alneza.huitun.dialog.DialogCreationSoundSelect;
import com.alneza.huitun.ui.digitalsell.viewmodel.DigitalSellNewViewModel;
import com.zt.commonlib.base.BaseActivity;

import image.ImageLoader;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.zt.commonlib.ext.BooleanExt;
import com.zt.commonlib.ext.Otherwise;
import com.zt.commonlib.ext.WithData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.ActivityDigitalSellNewBinding;

public final class DigitalSellNewActivity extends BaseActivity<DigitalSellNewViewModel, ActivityDigitalSellNewBinding> {
    /**
     * Holds start, which builds the launch intent for this screen.
     */
    @NotNull
    public static final Companion companion = new Companion();
    /**
     * Set in initData from the bean's style config JSON; while null, the creation image is not
     * loaded and avatar style clicks do nothing.
     */
    @Nullable
    public DrawStyleBean.StyleConfigData styleConfigData;
    /**
     * Null when the launch extra was missing or empty.
     */
    @Nullable
    public ArtisticDetailBean artisticDetailBean;

    /**
     * The draw request carries the avatar draw style id from the parsed config.
     */
    public static final void onAvatarStyleClick(final DigitalSellNewActivity activity, final View it) {
        DrawStyleBean.StyleConfigData styleConfigData = activity.styleConfigData;
        if (styleConfigData != null) activity.getViewModel().createAvatarVideoModelPublicDrawWork(styleConfigData.getAvatarDrawStyleId());
    }

    public static final DigitalSellNewViewModel viewModelOf(final DigitalSellNewActivity digitalSellNewActivity) {
        return digitalSellNewActivity.getViewModel();
    }

    public static final void showSubmitSuccessDialog(final DigitalSellNewActivity activity, final String it) {
        // The dialog ignores back presses and outside touches and hides its cancel button, so the
        // confirm button is the way to close it; both callbacks finish the activity.
        new XPopup.Builder(activity.getMContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm(activity.getString(R.string.text_toast_submit_success), activity.getString(R.string.text_toast_top_shelf_picks_tip), "", activity.getString(R.string.text_toast_know), () -> {
            finishOnConfirm(activity);
        }, () -> {
            finishOnCancel(activity);
        }, /* isHideCancel= */true).show();
    }

    public static final void finishOnConfirm(final DigitalSellNewActivity activity) {
        activity.finish();
    }

    public static final void finishOnCancel(final DigitalSellNewActivity activity) {
        activity.finish();
    }

    public static final ActivityDigitalSellNewBinding bindingOf(final DigitalSellNewActivity digitalSellNewActivity) {
        return digitalSellNewActivity.getMBinding();
    }

    public static final void onDrawStyleChanged(final DigitalSellNewActivity activity, final DrawStyleBean drawStyleBean) {
        // This runs from the drawStyle observer with the current value, so the identity check
        // skips a setValue that would dispatch straight back to this same observer.
        if (activity.getViewModel().getDrawStyle().getValue() != drawStyleBean) activity.getViewModel().getDrawStyle().setValue(drawStyleBean);
        // String.valueOf renders a null style name as the text "null" rather than failing.
        activity.getMBinding().soundNameText.setText(String.valueOf(drawStyleBean.getStyleName()));
        ImageView ivSoundName = activity.getMBinding().ivSoundName;
        ImageLoader.loadImage(ivSoundName, activity.getMContext(), drawStyleBean.getStyleImage());
    }

    public static final void showSoundSelectDialog(final DigitalSellNewActivity activity, final View view) {
        DrawStyleBean drawStyleBean;
        // With no style chosen yet, the dialog gets a fresh DrawStyleBean so it always receives a
        // non-null current selection.
        if (activity.getViewModel().getDrawStyle().getValue() == null) {
            drawStyleBean = new DrawStyleBean();
        } else {
            Object value = activity.getViewModel().getDrawStyle().getValue();
            Intrinsics.checkNotNull(value);
            drawStyleBean = (DrawStyleBean) value;
        }
        new XPopup.Builder(activity.getMContext()).asCustom(new DialogCreationSoundSelect(activity.getMContext(), drawStyleBean, (bean) -> {
            return onSoundSelected(activity, bean);
        })).show();
    }

    /**
     * Setting drawStyle fires the observer registered in initListener, which updates the label and
     * icon; returning Unit lets this serve as the dialog's Kotlin callback.
     */
    public static final Unit onSoundSelected(final DigitalSellNewActivity activity, final DrawStyleBean bean) {
        activity.getViewModel().getDrawStyle().setValue(bean);
        return Unit.INSTANCE;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BooleanExt result;

        // A missing or empty extra yields WithData(null), leaving artisticDetailBean null; any
        // other string is parsed into the bean.
        String artisticDetailBeanString = getIntent().getStringExtra("artisticDetailBean");
        if (artisticDetailBeanString == null || artisticDetailBeanString.length() == 0) {
            result = new WithData<>(null);
        } else {
            result = Otherwise.INSTANCE;
        }
        ArtisticDetailBean bean;
        if (result instanceof WithData) {
            bean = (ArtisticDetailBean) ((WithData) result).getData();
        } else {
            // Only WithData or Otherwise is assigned above, so this throw is not reached.
            if (!Intrinsics.areEqual(result, Otherwise.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            bean = JSON.parseObject(artisticDetailBeanString, ArtisticDetailBean.class);
        }

        artisticDetailBean = bean;

        if (artisticDetailBean != null) {
            // The mapping is reversed here: an empty config yields Otherwise and leaves
            // styleConfigData untouched, while a non-empty one is parsed and wrapped in WithData.
            boolean styleConfigDataEmpty = artisticDetailBean.getStyleConfigData() == null || artisticDetailBean.getStyleConfigData().length() == 0;
            result = styleConfigDataEmpty ? Otherwise.INSTANCE : new WithData<DrawStyleBean.StyleConfigData>(JSON.parseObject(artisticDetailBean.getStyleConfigData(), DrawStyleBean.StyleConfigData.class));
            if (result instanceof WithData) styleConfigData = (DrawStyleBean.StyleConfigData) ((WithData) result).getData();
        }
    }

    @Override
    public void initListener(@Nullable Bundle savedInstanceState) {
        // Every drawStyle change, including those made by the sound dialog, is routed through
        // onDrawStyleChanged.
        getViewModel().getDrawStyle().observe(this, (drawStyleBean) -> {
            DigitalSellNewActivity.onDrawStyleChanged(this, drawStyleBean);
        });
        // Each publish event opens the success dialog.
        getViewModel().getPublishEvent().observe(this, it -> {
            DigitalSellNewActivity.showSubmitSuccessDialog(this, it);
        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.text_title_top_shelf_picks));
        if (styleConfigData != null) {
            ImageView ivCreationDetail = getMBinding().ivCreationDetail;
            ImageLoader.loadImage(ivCreationDetail, getMContext(), styleConfigData.getAvatarDrawStyleImage());
        }
        // Tapping the sound row opens the style picker seeded with the current style.
        getMBinding().soundSelectView.setOnClickListener((v) -> {
            DigitalSellNewActivity.showSoundSelectDialog(this, v);
        });

        getMBinding().seekBarOne.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Speed is kept in tenths of the bar position: progress 15 gives speed 1.5 and the
                // label "+1.5".
                float result = ((float) progress) / 10;
                viewModelOf(DigitalSellNewActivity.this).getSpeed().set(result);
                bindingOf(DigitalSellNewActivity.this).progressValueOneText.setText("+" + result);
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        getMBinding().seekBarTwo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Volume is stored as the raw bar position, so progress 40 gives volume 40 and the
                // label "+40".
                viewModelOf(DigitalSellNewActivity.this).getVolume().set(Integer.valueOf(progress));
                bindingOf(DigitalSellNewActivity.this).progressValueTwoText.setText("+" + progress);
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The listeners are attached before these calls, so whenever a call changes a bar's
        // position the matching label is refreshed through onProgressChanged.
        ProgressBar progressBar = getMBinding().seekBarOne;
        Object value = getViewModel().getSpeed().get();
        // Throws if the view model holds no speed value, so that field must be initialised before
        // this view is built.
        Intrinsics.checkNotNull(value);
        // This reverses the tenths scaling, so speed 1.5 becomes progress 15; the int cast
        // truncates any fraction beyond one decimal.
        progressBar.setProgress((int) (((Number) value).floatValue() * 10));
        ProgressBar progressBarTwo = getMBinding().seekBarTwo;
        Object value2 = getViewModel().getVolume().get();
        Intrinsics.checkNotNull(value2);
        progressBarTwo.setProgress(((Number) value2).intValue());
        // Nothing happens on click unless initData parsed a style config.
        getMBinding().avatarStyleView.setOnClickListener((v) -> {
            DigitalSellNewActivity.onAvatarStyleClick(this, v);
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_digital_sell_new;
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * The bean is serialized under the "artisticDetailBean" extra key, which is the key
         * initData reads back and parses.
         */
        public final void start(@NotNull Context context, @NotNull ArtisticDetailBean artisticDetailBean) {
            Intent intent = new Intent(context, DigitalSellNewActivity.class);
            String jsonString = JSON.toJSONString(artisticDetailBean);
            intent.putExtra("artisticDetailBean", jsonString);
            context.startActivity(intent);
        }
    }

}
