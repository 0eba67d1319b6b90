/*
 * Offers two clone styles as images. Tapping one opens the example screen with the matching type
 * from AppConfig.dictionary() and closes this screen. The two handlers differ only in the
 * dictionary key they read.
 */
package com.alneza.huitun.ui.digital;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alneza.huitun.R;
import com.zt.commonlib.base.BaseActivity;
import com.zt.commonlib.base.NoViewModel;

import config.AppConfig;

import ui.DigitalUploadExampleSelectBinding;

public final class DigitalUploadExampleSelectActivity extends BaseActivity<NoViewModel, DigitalUploadExampleSelectBinding> {
   @NonNull
   public static final DigitalUploadExampleSelectActivity.Launcher launcher = new DigitalUploadExampleSelectActivity.Launcher();

   public static final void onOriginalSelected(DigitalUploadExampleSelectActivity activity, View view) {
      // Requires "Original_Edition" in AppConfig.dictionary(); a missing entry throws
      // NullPointerException on unboxing.
      DigitalUploadExampleActivity.launcher.start(activity.getMContext(), ((Number) AppConfig.dictionary().get("Original_Edition")).intValue());
      // Finishing means Back from the example screen goes past this selection screen.
      activity.finish();
   }

   public static final void onGreenScreenSelected(DigitalUploadExampleSelectActivity activity, View view) {
      // Requires "Green_Screen" in AppConfig.dictionary(); a missing entry throws
      // NullPointerException on unboxing.
      DigitalUploadExampleActivity.launcher.start(activity.getMContext(), ((Number) AppConfig.dictionary().get("Green_Screen")).intValue());
      activity.finish();
   }

   @Override
   public void initView(@Nullable Bundle savedInstanceState) {
      this.setTitle(this.getString(R.string.text_title_clone_style));
      // Both images are set in code, so they override any source in the layout.
      getMBinding().ivOriginal.setImageResource(R.mipmap.icon_digital_upload_select_oem_ai);
      getMBinding().ivGreenScreen.setImageResource(R.mipmap.icon_digital_upload_select_oem_green);
      getMBinding().ivOriginal.setOnClickListener(view -> onOriginalSelected(this, view));
      getMBinding().ivGreenScreen.setOnClickListener(view -> onGreenScreenSelected(this, view));
   }

   @Override
   public int layoutId() {
      return R.layout.activity_digital_upload_example_select;
   }

   @Override
   public void initData(@Nullable Bundle savedInstanceState) {
   }

   @Override
   public void initListener(@Nullable Bundle savedInstanceState) {
   }

   public static final class Launcher {
      public Launcher() {
      }

      public final void start(@NonNull Context context) {
         // No extras are added; the type is chosen on this screen and passed on to the example
         // screen.
         Intent intent = new Intent(context, DigitalUploadExampleSelectActivity.class);
         context.startActivity(intent);
      }
   }
}
