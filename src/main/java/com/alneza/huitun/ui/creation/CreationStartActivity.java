/*
 * Lets the user pick a portrait or landscape canvas and then opens the detail screen with the
 * matching style entry. lazyLoadData shows a reminder dialog and requests the size list. The
 * observer in initListener ignores the list, so the list is only read through LiveData.getValue()
 * when the start button is tapped. styleType is the one piece of shared state: the two layout taps
 * set it and call updateStyleViews, and onConfirmClicked uses it to choose which localized name to
 * search for. Other screens start this one through the static launcher.
 */
package com.alneza.huitun.ui.creation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alneza.huitun.R;
import com.alneza.huitun.bean.DrawStyleBean;
import com.alneza.huitun.dialog.DialogMsgRemind;
import com.alneza.huitun.ui.creation.viewmodel.CreationStartViewModel;
import com.zt.commonlib.base.BaseActivity;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.lxj.xpopup.XPopup;

import kotlin.text.StringsKt;

import ui.CreationStartBinding;

import com.zt.commonlib.ext.MmkvStore;

public final class CreationStartActivity extends BaseActivity<CreationStartViewModel, CreationStartBinding> {
   /**
    * Key under which the default MMKV store holds the creation-hint flag; readHintShown reads it.
    */
   @NonNull
   private static final String KEY_DIALOG_CREATION_HINT = "key_dialog_creation_hint";
   @NonNull
   public static final CreationStartActivity.Launcher launcher = new CreationStartActivity.Launcher();
   /**
    * Read from MMKV on the first getHintShown call and cached for the life of this instance, so
    * later writes to the store are not seen here.
    */
   @NonNull
   public final Lazy<Boolean> hintShown$delegate = LazyKt.lazy(() -> readHintShown());
   // 1 = portrait style, 2 = landscape style
   public int styleType = 1;

   // The style list is only read when the start button is tapped.
   public static final void onDrawStylesChanged(List list) {
   }

   /**
    * Opens the detail screen only if the loaded style list has an entry whose name passes StringsKt.f3
    * against the localized name for the chosen orientation. If the list has not arrived yet (null)
    * or has no such entry, the tap does nothing and the screen stays.
    */
   public static final void onConfirmClicked(CreationStartActivity activity, View view) {
      // A style matches when its name contains the localized string as a case-sensitive substring,
      // and the first match in list order wins.
      int styleType = activity.styleType;
      if (styleType == 1) {
         List<DrawStyleBean> list = (List<DrawStyleBean>) activity.getViewModel().getSizeListLiveData().getValue();
         if (list != null) {
            for (DrawStyleBean bean : list) {
               String portrait = activity.getString(R.string.text_unit_money_portrait_screen);
               if (StringsKt.contains(bean.getStyleName(), portrait, false)) {
                  // The detail screen is started the same way for either orientation, with the matching
                  // bean passed on as the size of the new creation.
                  CreationDetailActivity.start(activity.getMContext(), bean);
                  // Finishing removes this screen, so Back from the detail screen does not return
                  // here.
                  activity.finish();
                  return;
               }
            }
         }
      } else if (styleType == 2) {
         // Same search as the portrait branch, using the landscape string.
         List<DrawStyleBean> list = (List<DrawStyleBean>) activity.getViewModel().getSizeListLiveData().getValue();
         if (list != null) {
            for (DrawStyleBean bean : list) {
               String landscape = activity.getString(R.string.text_unit_money_landscape_screen);
               if (StringsKt.contains(bean.getStyleName(), landscape, false)) {
                  CreationDetailActivity.start(activity.getMContext(), bean);
                  activity.finish();
                  return;
               }
            }
         }
      }
   }

   public static final void onPortraitSelected(CreationStartActivity activity, View view) {
      activity.styleType = 1;
      activity.updateStyleViews();
   }

   public static final void onLandscapeSelected(CreationStartActivity activity, View view) {
      activity.styleType = 2;
      activity.updateStyleViews();
   }

   public static final boolean readHintShown() {
      // MMKV decodeBool returns false for a key that was never written.
      return MmkvStore.INSTANCE.getDefault().decodeBool(KEY_DIALOG_CREATION_HINT);
   }

   @Override
   public void initListener(@Nullable Bundle savedInstanceState) {
      // Uses this activity as the lifecycle owner, so delivery stops when the activity is
      // destroyed.
      getViewModel().getSizeListLiveData().observe(this, list -> onDrawStylesChanged(list));
   }

   @Override
   public void initView(@Nullable Bundle savedInstanceState) {
      setTitle(getString(R.string.text_home_item_creating));
      // Applies the default styleType of 1, so the portrait preview is running and marked selected
      // before any tap.
      updateStyleViews();
      getMBinding().btnStart.setOnClickListener(view -> onConfirmClicked(this, view));
      getMBinding().layoutPortrait.setOnClickListener(view -> onPortraitSelected(this, view));
      getMBinding().layoutLandscape.setOnClickListener(view -> onLandscapeSelected(this, view));
   }

   @Override
   public int layoutId() {
      return R.layout.activity_creation_start;
   }

   @Override
   public void lazyLoadData() {
      super.lazyLoadData();
      XPopup.Builder builder = new XPopup.Builder(getMContext());
      String title = getString(R.string.text_title_warm_prompt);
      String content = getString(R.string.text_creation_dialog_hint);
      // The dialog is shown on each lazyLoadData call, and the stored hint flag is not consulted
      // here.
      builder.asCustom(new DialogMsgRemind(getMContext(), title, content)).show();
      // The result arrives through getSizeListLiveData, and onConfirmClicked reads it later.
      getViewModel().getSizeList();
   }

   public final boolean getHintShown() {
      return hintShown$delegate.getValue();
   }

   // Shows the preview and selection state of the chosen style.
   public final void updateStyleViews() {
      int styleType = this.styleType;
      if (styleType == 1) {
         // Starting one preview and stopping the other keeps only the visible preview animating.
         getMBinding().portraitPreview.startMoving();
         getMBinding().landscapePreview.stopMoving();
         getMBinding().portraitPreview.setVisibility(View.VISIBLE);
         getMBinding().landscapePreview.setVisibility(View.GONE);
         getMBinding().landscapeTip.setVisibility(View.GONE);
         getMBinding().portraitTip.setVisibility(View.VISIBLE);
         // The selector icon marks the chosen orientation and the normal icon marks the other one.
         getMBinding().ivStylePortrait.setImageResource(R.mipmap.icon_creation_style_1_selector);
         getMBinding().ivStyleLandscape.setImageResource(R.mipmap.icon_creation_style_2_normal);
      } else if (styleType == 2) {
         getMBinding().portraitPreview.stopMoving();
         getMBinding().landscapePreview.startMoving();
         getMBinding().portraitPreview.setVisibility(View.GONE);
         getMBinding().landscapePreview.setVisibility(View.VISIBLE);
         getMBinding().landscapeTip.setVisibility(View.VISIBLE);
         getMBinding().portraitTip.setVisibility(View.GONE);
         getMBinding().ivStylePortrait.setImageResource(R.mipmap.icon_creation_style_1_normal);
         getMBinding().ivStyleLandscape.setImageResource(R.mipmap.icon_creation_style_2_selector);
      }
   }

   @Override
   public void initData(@Nullable Bundle savedInstanceState) {
   }

   public static final class Launcher {
      public Launcher() {
      }

      public final void start(@NonNull Context context) {
         // Pass an Activity context, because on Android startActivity from a non-Activity context
         // without FLAG_ACTIVITY_NEW_TASK throws. No extras are added.
         Intent intent = new Intent(context, CreationStartActivity.class);
         context.startActivity(intent);
      }
   }
}
