/*
 * Shows a web page or content string in a Tencent X5 WebView under a toolbar. The companion's
 * start methods launch it, packing a title, a content string and an isUrl flag into intent extras.
 * Title, content and view handles are lazy fields resolved on first use. initView reads them to
 * set the toolbar title, configures the WebView, attaches a page listener that fills the title
 * from the page only when none was passed in, and then loads the content. Back presses walk the
 * WebView history before leaving, the menu adds a refresh button, and onDestroy tears the WebView
 * down before the base class runs its own teardown.
 */
package com.zt.commonlib.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zt.commonlib.R;
import com.zt.commonlib.widget.webview.X5ProgressBarWebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import databinding.ActivityBaseWebviewBinding;
import databinding.ToolbarBinding;

import kotlin.NoWhenBranchMatchedException;

import com.zt.commonlib.ext.BooleanExt;
import com.zt.commonlib.ext.Otherwise;
import com.zt.commonlib.ext.WithData;

import web.WebEventListener;

public final class BaseWebViewActivity extends BaseActivity<NoViewModel, ActivityBaseWebviewBinding> {
   @NotNull
   public static final BaseWebViewActivity.Companion Companion = new BaseWebViewActivity.Companion((DefaultConstructorMarker)null);
   @NotNull
   public final Lazy mViewTitle$delegate;
   @NotNull
   public final Lazy mUrlContent$delegate;
   @NotNull
   public final Lazy mX5ProgressBarWebView$delegate;
   @NotNull
   public final Lazy mWebView$delegate;

   /**
    * Only builds the lazies; none of their lambdas runs until a getter is first called, so the
    * intent and the binding are read at that point, not during construction.
    */
   public BaseWebViewActivity() {
      BaseWebViewActivity activity = this;
      Lazy delegate = LazyKt.lazy(() -> {
         return mViewTitle_delegate$lambda$0(activity);
      });
      this.mViewTitle$delegate = delegate;
      delegate = LazyKt.lazy(() -> {
         return mUrlContent_delegate$lambda$1(activity);
      });
      this.mUrlContent$delegate = delegate;
      delegate = LazyKt.lazy(() -> {
         return mX5ProgressBarWebView_delegate$lambda$2(activity);
      });
      this.mX5ProgressBarWebView$delegate = delegate;
      delegate = LazyKt.lazy(() -> {
         return mWebView_delegate$lambda$3(activity);
      });
      this.mWebView$delegate = delegate;
   }

   private final String getMViewTitle() {
      return (String)this.mViewTitle$delegate.getValue();
   }

   private final String getMUrlContent() {
      return (String)this.mUrlContent$delegate.getValue();
   }

   public final X5ProgressBarWebView getMX5ProgressBarWebView() {
      return (X5ProgressBarWebView)this.mX5ProgressBarWebView$delegate.getValue();
   }

   @Override
   public void initView(@Nullable Bundle savedInstanceState) {
      BooleanExt titleResult;
      // TextUtils.isEmpty covers both a missing extra and an empty string; either case leaves the
      // title to the page through onReceivedTitle.
      if (TextUtils.isEmpty(this.getMViewTitle())) {
         titleResult = Otherwise.INSTANCE;
      } else {
         String viewTitle = this.getMViewTitle();
         Integer titleLength = viewTitle != null ? viewTitle.length() : null;
         // Titles longer than six characters are cut and marked with an ellipsis
         if (titleLength.intValue() > 6) {
            // Example: "Settings Page" has 13 characters, so it becomes "Settin..."; a title of
            // exactly 6 characters is set unchanged.
            String shortTitle = this.getMViewTitle();
            this.setTitle((shortTitle != null ? shortTitle.subSequence(0, 6) : null) + "...");
         } else {
            this.setTitle(this.getMViewTitle());
         }

         titleResult = new WithData<>(Unit.INSTANCE);
      }

      // -3 is PixelFormat.TRANSLUCENT, giving the window a translucent pixel format.
      this.getWindow().setFormat(-3);
      WebView webView = this.getMWebView();
      if (webView != null) {
         WebSettings settings = webView.getSettings();
         if (settings != null) {
            // Mode 2 matches Android's LOAD_NO_CACHE, so pages are fetched from the network rather
            // than from the cache.
            settings.setCacheMode(2);
         }
      }

      X5ProgressBarWebView progressBarWebView = this.getMX5ProgressBarWebView();
      if (progressBarWebView != null) {
         // Only onReceivedTitle does anything; the other callbacks are left empty.
         progressBarWebView.setListener(new WebEventListener() {
            @Override
            public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
            }

            @Override
            public void onProgressChanged(@Nullable WebView view, @Nullable Integer progress) {
            }

            @Override
            public void onPageFinished(@Nullable WebView view, @Nullable String url) {
            }

            @Override
            public void onReceivedIcon(@Nullable WebView view, @Nullable Bitmap icon) {
            }

            @Override
            public void onReceivedTitle(@Nullable WebView view, @Nullable String title) {
               // The page title is shown only when no title was passed in
               boolean emptyViewTitle = TextUtils.isEmpty(BaseWebViewActivity.access$getMViewTitle(BaseWebViewActivity.this));
               BooleanExt titleResult;
               if (emptyViewTitle) {
                  // Example: a page titled "Order Details" (13 characters) shows "Order ..."; a
                  // null title goes straight to setTitle.
                  if (title != null && title.length() > 6) {
                     BaseWebViewActivity.this.setTitle(title.subSequence(0, 6) + "...");
                  } else {
                     BaseWebViewActivity.this.setTitle(title);
                  }

                  titleResult = new WithData<>(Unit.INSTANCE);
               } else {
                  titleResult = Otherwise.INSTANCE;
               }

               // A confirmed outcome means the page title was already applied. The cancelled
               // branch re-applies the intent title with the same six-character cut, so the
               // passed-in title stays shown whatever the page reports.
               if (titleResult instanceof WithData) {
                  ((WithData)titleResult).getData();
               } else {
                  // Only the two outcomes above are assigned here, so this throw is never reached.
                  if (!Intrinsics.areEqual(titleResult, Otherwise.INSTANCE)) {
                     throw new NoWhenBranchMatchedException();
                  }

                  String viewTitle = BaseWebViewActivity.access$getMViewTitle(BaseWebViewActivity.this);
                  Integer titleLength = viewTitle != null ? viewTitle.length() : null;
                  if (titleLength.intValue() > 6) {
                     String shortTitle = BaseWebViewActivity.access$getMViewTitle(BaseWebViewActivity.this);
                     BaseWebViewActivity.this.setTitle((shortTitle != null ? shortTitle.subSequence(0, 6) : null) + "...");
                  } else {
                     BaseWebViewActivity.this.setTitle(BaseWebViewActivity.access$getMViewTitle(BaseWebViewActivity.this));
                  }
               }
            }

            @Override
            public void onReceivedError(@Nullable WebView view) {
            }
         });
      }

      // Loading starts only after the listener is attached, so the first page's title event is not
      // missed.
      webView = this.getMWebView();
      if (webView != null) {
         if (this.getIntent().getBooleanExtra("KEY_WEB_VIEW_IS_URL", true)) {
            webView.loadUrl(this.getMUrlContent());
         } else {
            webView.loadDataWithBaseURL(null, this.getMUrlContent(), "text/html", "utf-8", null);
         }
      }

   }

   @Override
   public void initData(@Nullable Bundle savedInstanceState) {
   }

   @Override
   public int layoutId() {
      return R.layout.activity_base_webview;
   }

   @Override
   public void initListener(@Nullable Bundle savedInstanceState) {
      // The toolbar back view finishes the activity directly, skipping the WebView history walk
      // done in onBackPressed.
      ActivityBaseWebviewBinding binding = this.getMBinding();
      if (binding != null) {
         ToolbarBinding toolbar = binding.toolbar;
         if (toolbar != null) {
            View backView = toolbar.backView;
            if (backView != null) {
               backView.setOnClickListener((v) -> {
                  finishActivity$lambda$12(this, v);
               });
            }
         }
      }

   }

   @Override
   public boolean onCreateOptionsMenu(@NotNull Menu menu) {
      // menu_1 supplies item_1, whose action view is replaced by an image layout that serves as a
      // refresh button.
      this.getMenuInflater().inflate(R.menu.menu_1, menu);
      MenuItem item = menu.findItem(R.id.item_1);
      if (item != null) {
         item.setActionView(R.layout.toolbar_action_view_image);
      }

      View actionView;
      if (item != null) {
         actionView = item.getActionView();
      } else {
         actionView = null;
      }

      ImageView refreshView;
      if (actionView != null) {
         refreshView = (ImageView)actionView.findViewById(R.id.image);
      } else {
         refreshView = null;
      }

      if (refreshView != null) {
         refreshView.setImageResource(R.mipmap.comm_icon_refresh);
         refreshView.setOnClickListener((v) -> {
            onCreateOptionsMenu$lambda$13(this, v);
         });
      }

      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public void onBackPressed() {
      WebView webView = this.getMWebView();
      if (webView != null) {
         BooleanExt backResult;
         if (webView.canGoBack()) {
            WebView currentWebView = this.getMWebView();
            Unit goBackResult;
            if (currentWebView != null) {
               currentWebView.goBack();
               goBackResult = Unit.INSTANCE;
            } else {
               goBackResult = null;
            }

            backResult = new WithData<>(goBackResult);
         } else {
            backResult = Otherwise.INSTANCE;
         }

         if (backResult == null) {
            return;
         }

         // Confirmed means goBack already ran, so nothing more is done.
         if (backResult instanceof WithData) {
            ((WithData)backResult).getData();
         } else {
            if (!Intrinsics.areEqual(backResult, Otherwise.INSTANCE)) {
               throw new NoWhenBranchMatchedException();
            }

            super.onBackPressed();
         }
      }

   }

   @Override
   public void onDestroy() {
      try {
         WebView webView = this.getMWebView();
         if (webView != null) {
            webView.stopLoading();
         }

         webView = this.getMWebView();
         if (webView != null) {
            webView.removeAllViewsInLayout();
         }

         webView = this.getMWebView();
         if (webView != null) {
            webView.removeAllViews();
         }

         webView = this.getMWebView();
         if (webView != null) {
            webView.setWebViewCallbackClient(null);
         }

         CookieSyncManager.getInstance().stopSync();
         webView = this.getMWebView();
         if (webView != null) {
            webView.destroy();
         }
      } catch (Throwable e) {
         // A failure anywhere in the teardown is only printed; the finally block still runs
         // super.onDestroy.
         e.printStackTrace();
      } finally {
         super.onDestroy();
      }
   }

   // Lets the page listener read the title passed in with the intent
   public static final String access$getMViewTitle(BaseWebViewActivity activity) {
      return activity.getMViewTitle();
   }

   public static final String mViewTitle_delegate$lambda$0(BaseWebViewActivity activity) {
      // The key must match the one written by Companion.start and startFromFragment.
      return activity.getIntent().getStringExtra("KEY_WEB_VIEW_TITLE");
   }

   public static final String mUrlContent_delegate$lambda$1(BaseWebViewActivity activity) {
      return activity.getIntent().getStringExtra("KEY_WEB_VIEW_CONTENT");
   }

   public static final X5ProgressBarWebView mX5ProgressBarWebView_delegate$lambda$2(BaseWebViewActivity activity) {
      // Resolved from the binding on first access; initView is the first caller.
      return activity.getMBinding().webView;
   }

   public static final WebView mWebView_delegate$lambda$3(BaseWebViewActivity activity) {
      // Null when the wrapper is null, and every caller of getMWebView checks for that.
      X5ProgressBarWebView progressBarWebView = activity.getMX5ProgressBarWebView();
      return progressBarWebView != null ? progressBarWebView.getWebView() : null;
   }

   public static final void finishActivity$lambda$12(BaseWebViewActivity activity, View it) {
      activity.finish();
   }

   public static final void onCreateOptionsMenu$lambda$13(BaseWebViewActivity activity, View it) {
      // Reloads the current page; it is wired to the refresh image set up in onCreateOptionsMenu.
      WebView webView = activity.getMWebView();
      if (webView != null) {
         webView.reload();
      }

   }

   public final WebView getMWebView() {
      return (WebView)this.mWebView$delegate.getValue();
   }

	/**
	 * Launch helpers; the $default statics fill omitted arguments from a bit mask before
	 * delegating.
	 */
	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}

		// Bit 4 of the mask leaves the title out, bit 8 leaves isUrl out (defaults to true)
		public static void startDefault$default(BaseWebViewActivity.Companion companion, Context activity, String urlContent, String title, boolean isUrl, int mask, Object handler) {
			if ((mask & 4) != 0) {
				title = null;
			}

			if ((mask & 8) != 0) {
				isUrl = true;
			}

			companion.start(activity, urlContent, title, isUrl);
		}

		// Bit 4 of the mask leaves the title out, bit 8 leaves isUrl out (defaults to true)
		public static void startFromFragmentDefault$default(BaseWebViewActivity.Companion companion, FragmentActivity activity, String urlContent, String title, boolean isUrl, int mask, Object handler) {
			if ((mask & 4) != 0) {
				title = null;
			}

			if ((mask & 8) != 0) {
				isUrl = true;
			}

			companion.startFromFragment(activity, urlContent, title, isUrl);
		}

		public final void start(@NotNull Context activity, @NotNull String urlContent, @Nullable String title, boolean isUrl) {
			// Writes the three extras the activity reads back (title and content through its lazy
			// fields, isUrl in initView); a null title leaves the toolbar title to the page.
			Intent intent = new Intent(activity, BaseWebViewActivity.class);
			intent.putExtra("KEY_WEB_VIEW_TITLE", title);
			intent.putExtra("KEY_WEB_VIEW_IS_URL", isUrl);
			intent.putExtra("KEY_WEB_VIEW_CONTENT", urlContent);
			activity.startActivity(intent);
		}

		public final void startFromFragment(@NotNull FragmentActivity activity, @NotNull String urlContent, @Nullable String title, boolean isUrl) {
			// Builds the same intent as start, for callers holding a FragmentActivity.
			Intent intent = new Intent(activity, BaseWebViewActivity.class);
			intent.putExtra("KEY_WEB_VIEW_TITLE", title);
			intent.putExtra("KEY_WEB_VIEW_IS_URL", isUrl);
			intent.putExtra("KEY_WEB_VIEW_CONTENT", urlContent);
			activity.startActivity(intent);
		}
	}
}
