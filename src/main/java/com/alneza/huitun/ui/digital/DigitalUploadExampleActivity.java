/*
 * Shows an example image for the chosen upload type and, on confirm, opens the upload screen with
 * that type. The type comes from the "type" intent extra that the launcher sets. It is read once
 * and lazily, with 2030 as the default. initView compares the type with the "Original_Edition" and
 * "Green_Screen" entries of AppConfig.dictionary() to choose the image.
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

import kotlin.Lazy;
import kotlin.LazyKt;

import ui.DigitalUploadExampleBinding;

public final class DigitalUploadExampleActivity extends BaseActivity<NoViewModel, DigitalUploadExampleBinding> {
   @NonNull
   public static final DigitalUploadExampleActivity.Launcher launcher = new DigitalUploadExampleActivity.Launcher();
   @NonNull
   public final Lazy<Integer> type$delegate;

   public DigitalUploadExampleActivity() {
      type$delegate = LazyKt.lazy(() -> readType(this));
   }

   private final int getType() {
      return ((Number)this.type$delegate.getValue()).intValue();
   }

   public static final void onUploadClicked(DigitalUploadExampleActivity activity, View view) {
      // Passes the same type on, then finishes, so Back from the upload screen skips this example.
      DigitalUploadActivity.Companion.start(activity.getMContext(), activity.getType());
      activity.finish();
   }

   // Falls back to 2030 when the extra cannot be read.
   public static final int readType(DigitalUploadExampleActivity activity) {
      int type = 2030;
      try {
         // getIntExtra returns 2030 when the extra is absent. The catch covers exceptions thrown
         // while reading the intent.
         type = activity.getIntent().getIntExtra("type", 2030);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return type;
   }

   @Override
   public void initView(@Nullable Bundle savedInstanceState) {
      this.setTitle(this.getString(R.string.text_title_videos_character));
      int type = getType();
      // The cast requires the dictionary value to be an Integer; another Number type throws
      // ClassCastException.
      Integer original = (Integer) AppConfig.dictionary().get("Original_Edition");
      // A missing entry, or a type that matches neither key, leaves the image set by the layout.
      if (original != null && type == original.intValue()) {
         getMBinding().ivExample.setImageResource(R.mipmap.icon_digital_upload_example_oem_ai);
      } else {
         Integer greenScreen = (Integer) AppConfig.dictionary().get("Green_Screen");
         if (greenScreen != null && type == greenScreen.intValue()) {
            getMBinding().ivExample.setImageResource(R.mipmap.icon_digital_upload_example_oem_green);
         }
      }

      getMBinding().btnSure.setOnClickListener(view -> onUploadClicked(this, view));
   }

   @Override
   public int layoutId() {
      return R.layout.activity_digital_upload_example;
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

      public final void start(@NonNull Context context, int type) {
         Intent intent = new Intent(context, DigitalUploadExampleActivity.class);
         // Stored under "type", the key that readType reads.
         intent.putExtra("type", type);
         context.startActivity(intent);
      }
   }
}
