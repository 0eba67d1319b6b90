/*
 * Runs a two-page sound-clone wizard in a ViewPager2 with swiping turned off, so only code changes
 * the page. The first page collects name, image and sex into AldaTorCreationViewModel. Its
 * next-step event runs the checks and the RECORD_AUDIO request, and PermissionCallback moves to
 * the second page once access is granted. On start the view model is filled either from an
 * ArtisticDetailBean sent as JSON in the "artDetail" extra or from a draft kept by
 * AldaTorPrefs. When recording finishes, a dialog posts an EventBus message and closes the
 * screen. Leaving earlier from the second page saves the inputs as a draft.
 */
package com.alneza.huitun.ui.aldator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alneza.huitun.bean.AldaTorDataBean;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.ArtisticDetailBean;
import com.alneza.huitun.ui.aldator.viewmodel.AldaTorCreationViewModel;
import com.zt.commonlib.base.BaseActivity;
import com.zt.commonlib.base.BaseFragment;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.watermark.FragmentListAdapter;

import aldator.AldaTorCreationOneFragment;
import aldator.AldaTorCreationTwoFragment;

import com.lxj.xpopup.XPopup;

import app.aldator.AldaTorPrefs;
import app.aldator.AldaTorState;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import toast.ToastUtil;

import ui.ActivityAldaTorCreationBinding;

import app.permission.PermissionRequestHandler;

public final class AldaTorCreationActivity extends BaseActivity<AldaTorCreationViewModel, ActivityAldaTorCreationBinding> {
    @NotNull
    public static final AldaTorCreationActivity.Companion Companion = new AldaTorCreationActivity.Companion(null);

    /**
     * Page list for the pager, filled with the two fragments in initData. finish looks up the
     * current pager index in it.
     */
    @NotNull
    public final List<Fragment> fragmentsB = new ArrayList<>();

    /**
     * Detail parsed from the "artDetail" extra, or null when the screen was opened without one.
     */
    @Nullable
    public ArtisticDetailBean artisticDetailB;

    // Lets the permission callback reach the view binding.
    public static final ActivityAldaTorCreationBinding bindingOf(AldaTorCreationActivity aldaTorCreationActivity) {
        return aldaTorCreationActivity.getMBinding();
    }

    /**
     * The event string is only null-checked. All the work, checks included, is left to
     * requestRecordPermission.
     */
    public static final void onNextStep(AldaTorCreationActivity aldaTorCreationActivity, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        aldaTorCreationActivity.requestRecordPermission();
    }

    /**
     * Any record event opens the completion dialog, whatever its string. Because that value is
     * non-null, it also tells finish not to save a draft.
     */
    public static final void onRecordFinished(AldaTorCreationActivity aldaTorCreationActivity, String it) {
        Intrinsics.checkNotNullParameter(it, "<unused var>");
        aldaTorCreationActivity.showRecordCompletedDialog();
    }

    private final void showRecordCompletedDialog() {
        AldaTorCreationActivity aldaTorCreationActivity = this;
        // The confirm and cancel buttons both end in finishCreation, so the dialog acknowledges
        // the finished recording but cannot keep the user on this screen.
        new XPopup.Builder(this).asConfirm(getString(R.string.text_dialog_hint_title), getString(R.string.text_recording_completed), getString(R.string.text_btn_cancel), getString(R.string.text_btn_sure), () -> onCompletedDialogConfirm(aldaTorCreationActivity), () -> onCompletedDialogCancel(aldaTorCreationActivity), true).show();
    }

    public static final void onCompletedDialogConfirm(AldaTorCreationActivity aldaTorCreationActivity) {
        aldaTorCreationActivity.finishCreation();
    }

    public static final void onCompletedDialogCancel(AldaTorCreationActivity aldaTorCreationActivity) {
        aldaTorCreationActivity.finishCreation();
    }

    /**
     * The EventMessage is posted before finishing, so listeners are told even though the screen is
     * closing. The call goes through the overridden finish, which skips the draft save once a
     * record event exists.
     */
    public final void finishCreation() {
        EventBus.getDefault().post(new EventMessage<>(4011, ""));
        finish();
    }

    @Override
    public void finish() {
        // A draft is saved only while no recording result exists and the fragment that
        // CollectionsKt___CollectionsKt.Z2 returns for the current index is a
        // AldaTorCreationTwoFragment. In that case it stores the name, image, sex and that
        // fragment's adapter data. Any other fragment, or none, stores nothing.
        if (((AldaTorCreationViewModel) getViewModel()).getToastEvent().getValue() == null) {
            Fragment fragmentTwo = (Fragment) CollectionsKt.getOrNull(this.fragmentsB, getMBinding().viewPager.getCurrentItem());
            if (fragmentTwo instanceof AldaTorCreationTwoFragment) {
                AldaTorPrefs.INSTANCE.saveState(this, (String) ((AldaTorCreationViewModel) getViewModel()).getAvatarName().get(), (String) ((AldaTorCreationViewModel) getViewModel()).getAvatarRemark().get(), (Integer) ((AldaTorCreationViewModel) getViewModel()).getSoundSex().get(), ((AldaTorCreationTwoFragment) fragmentTwo).getAdapter().getData());
            }
        }
        // super.finish runs on every path, so saving a draft never stops the screen from closing.
        super.finish();
    }

    @Override // com.zt.commonlib.base.BaseActivity
    public int layoutId() {
        return R.layout.activity_sound_clone_creation;
    }

    @Override // com.zt.commonlib.base.BaseActivity
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.text_home_item_audio_clone));
        ViewPager2 viewPager = getMBinding().viewPager;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        // The adapter receives fragmentsB, the same list that initData fills with the pages.
        FragmentListAdapter adapterAldaTorFragmentPagerAdapter = new FragmentListAdapter(supportFragmentManager, lifecycle, this.fragmentsB);
        adapterAldaTorFragmentPagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(adapterAldaTorFragmentPagerAdapter);
        // With swiping off, the recording page is reached only through PermissionCallback after
        // the name, image and permission checks, or through the draft restore.
        viewPager.setUserInputEnabled(false);
        // The limit is taken from the list size as it stands at this call.
        viewPager.setOffscreenPageLimit(this.fragmentsB.size());
    }

    @Override // com.zt.commonlib.base.BaseActivity
    public void initData(@Nullable Bundle savedInstanceState) {
        // Two routes follow. A detail with a non-empty inputPrompt fills the view model and
        // returns early. Anything else (no extra, a null prompt or an empty one) falls through to
        // the saved-draft branch below.
        String stringExtra = getIntent().getStringExtra("artDetail");
        Unit artDetail = null;
        ArtisticDetailBean it = stringExtra != null ? (ArtisticDetailBean) JSON.parseObject(stringExtra, new TypeReference<ArtisticDetailBean>() {
        }) : null;
        this.artisticDetailB = it;
        if (it != null) {
            ArtisticDetailBean artisticDetailBean = it;
            AldaTorCreationViewModel aldaTorCreationViewModel = (AldaTorCreationViewModel) getViewModel();
            // If the detail's prompt turns out empty, these values stay set. A saved draft may
            // then overwrite the name and image below, while the model id remains the detail's.
            aldaTorCreationViewModel.getAvatarName().set(artisticDetailBean.getWorkTitle());
            aldaTorCreationViewModel.getAudioModelId().set(artisticDetailBean.getDrawWorkId());
            aldaTorCreationViewModel.getAvatarRemark().set(artisticDetailBean.getWorkInputImage());
            String it2 = artisticDetailBean.getInputPrompt();
            if (it2 != null) {
                // An empty prompt counts as a missing one. For example, inputPrompt "" maps to
                // null here, so artDetail stays null and the draft branch runs.
                String str = it2.length() > 0 ? it2 : null;
                if (str != null) {
                    // The prompt is parsed as a JSON array of strings and posted with postValue,
                    // so observers get it on a later main-thread pass, not at once.
                    aldaTorCreationViewModel.getDataBean().postValue(JSON.parseObject(str, new TypeReference<AldaTorDataBean>() {
                    }));
                    // artDetail holds no data; it only records that the prompt branch ran.
                    artDetail = Unit.INSTANCE;
                }
            }
            if (artDetail != null) {
                // Fragments are added only after the view model is filled. The early return keeps
                // the draft branch from adding a second pair.
                this.fragmentsB.addAll((Collection) CollectionsKt.listOf(new BaseFragment[]{AldaTorCreationOneFragment.Companion.newInstance(), AldaTorCreationTwoFragment.Companion.newInstance()}));
                return;
            }
        }
        // No usable prompt from the intent: restore the locally saved draft instead
        AldaTorPrefs pre = AldaTorPrefs.INSTANCE;
        AldaTorState state = pre.loadState(this);
        // In this class finish saves drafts only from the second page, so a restored draft sends
        // the pager straight there. A null state leaves the wizard on its first page.
        if (state != null) {
            ((AldaTorCreationViewModel) getViewModel()).getAvatarName().set(state.getSoundName());
            ((AldaTorCreationViewModel) getViewModel()).getAvatarRemark().set(state.getSoundImageHeader());
            ((AldaTorCreationViewModel) getViewModel()).getSoundSex().set(state.getSoundSex());
            ((AldaTorCreationViewModel) getViewModel()).getStyleList().postValue(state.getSoundList());
            getMBinding().viewPager.setCurrentItem(1, false);
        }
        this.fragmentsB.addAll((Collection) CollectionsKt.listOf(new BaseFragment[]{AldaTorCreationOneFragment.Companion.newInstance(), AldaTorCreationTwoFragment.Companion.newInstance()}));
    }

    @Override // com.zt.commonlib.base.BaseActivity
    public void initListener(@Nullable Bundle savedInstanceState) {
        // Both observers use this activity as owner. Next-step events start the permission flow,
        // and record events open the completion dialog.
        AldaTorCreationActivity aldaTorCreationActivity = this;
        ((AldaTorCreationViewModel) getViewModel()).getMessageEvent().observe(this, s -> onNextStep(aldaTorCreationActivity, s));
        ((AldaTorCreationViewModel) getViewModel()).getToastEvent().observe(this, s -> onRecordFinished(aldaTorCreationActivity, s));
    }

    public final void requestRecordPermission() {
        CharSequence name = (CharSequence) ((AldaTorCreationViewModel) getViewModel()).getAvatarName().get();
        // The name is checked before the image, so if both are empty only the enter-name toast
        // appears. The image check reads avatarRemark, which initData fills from the detail's
        // workInputImage or the draft's image header.
        if (name != null && name.length() != 0) {
            CharSequence image = (CharSequence) ((AldaTorCreationViewModel) getViewModel()).getAvatarRemark().get();
            if (image != null && image.length() != 0) {
                String[][] permissions = {{"android.permission.RECORD_AUDIO"}};
                // The result goes to PermissionCallback, which casts the activity it is given back
                // to AldaTorCreationActivity to reach the pager.
                XXPermissions.with(this).permission(permissions).interceptor(new PermissionRequestHandler()).request(new PermissionCallback(this));
            } else {
                ToastUtil.show(getString(R.string.text_upload_image));
            }
        } else {
            ToastUtil.show(getString(R.string.text_enter_name));
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, (Class<?>) AldaTorCreationActivity.class));
        }

        /**
         * The detail is written as JSON into the "artDetail" extra, which initData parses back
         * with the same library.
         */
        public final void startWithDetail(@NotNull Context context, @NotNull ArtisticDetailBean artisticDetailBean) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(artisticDetailBean, "artisticDetailBean");
            Intent intent = new Intent(context, (Class<?>) AldaTorCreationActivity.class);
            intent.putExtra("artDetail", JSON.toJSONString(artisticDetailBean));
            context.startActivity(intent);
        }

        public Companion() {
        }
    }
}
