/*
 * Centered popup that downloads one URL to the path from ImageOptions.getDownloadPath and shows
 * the download's progress. The download starts in onAttachedToWindow, and progress values from 1
 * to 100 update the JProgressView. On success, ImageUtils.save2Album is applied to the saved file, then dismiss() is
 * called and the local path is passed to callSuccessBack. Any error leads to dismiss(), a toast and
 * callFailBack. The cancel button passes the same URL to RxHttpPlugins.cancelAll and calls dismiss();
 * closing the popup any other way cancels the download too.
 */
package com.alneza.huitun.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.alneza.huitun.R;
import com.alneza.huitun.widget.JProgressView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import toast.ToastUtil;

import rxhttp.RxHttp;
import rxhttp.RxHttpNoBodyParam;
import rxhttp.RxHttpPlugins;

import rxhttp.wrapper.entity.Progress;

import app.storage.ImageOptions;

public final class DialogDownloadImageProgress extends CenterPopupView {

    @NotNull
    public final String urlPath;
    @NotNull
    public final Function1<String, Unit> callSuccessBack;
    @NotNull
    public final Function0<Unit> callFailBack;

    public DialogDownloadImageProgress(@NotNull Context context, @NotNull String urlPath,
                                       @NotNull Function1<? super String, Unit> callSuccessBack,
                                       @NotNull Function0<Unit> callFailBack) {
        super(context);
        this.urlPath = urlPath;
        // The unchecked cast from Function1<? super String, Unit> to Function1<String, Unit> is
        // sound because invoke is only ever called with a String path.
        this.callSuccessBack = (Function1<String, Unit>) callSuccessBack;
        this.callFailBack = callFailBack;
    }

    @NotNull
    public final Function1<String, Unit> getCallSuccessBack() {
        return callSuccessBack;
    }

    @NotNull
    public final String getUrlPath() {
        return urlPath;
    }


    //进度加载控件
    public final Lazy<JProgressView> progressViewLazy = LazyKt.lazy(() -> findViewById(R.id.progressView));
    /**
     * Each of these views is found once, on first access, and cached. The ids must exist in
     * dialog_download_image_progress.
     */
    public final Lazy<TextView> cancelButtonLazy = LazyKt.lazy(() -> findViewById(R.id.btn_cancel));

    // Set once the popup is cancelled or detached, so results of the current download are ignored
    private volatile boolean stopped;

    private JProgressView getMJProgressBar() {
        return progressViewLazy.getValue();
    }

    private TextView getMBtnCancel() {
        return cancelButtonLazy.getValue();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_download_image_progress;
    }


    // Starts the download as soon as the popup is attached; the url also serves as the request tag
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        stopped = false;
        RxHttpNoBodyParam task = RxHttp.get(getUrlPath())
                .setAssemblyEnabled(false)
                .setTag(getUrlPath());
        // Progress updates go to onProgressUpdated and completion goes to onFinished, while subscribe
        // receives the success lambda and the error lambda.
        task.toDownloadObservable(ImageOptions.getDownloadPath(getContext()), true)
                .onMainProgress(this::onProgressUpdated)
                .doFinally(this::onFinished)
                .subscribe(urlPath -> {
                            if (stopped) {
                                return;
                            }
                            // The saved file is read back with ImageUtils.getBitmap and passed to ImageUtils.save2Album with
                            // JPEG before the caller is given the path.
                            ImageUtils.save2Album(ImageUtils.getBitmap(urlPath), Bitmap.CompressFormat.JPEG);

                            // dismiss() is called before callSuccessBack, so the caller's follow-up
                            // work, such as DialogDownloadChose saving its record, runs
                            // afterwards.
                            dismiss();
                            callSuccessBack.invoke(urlPath);
                        }
                        , throwable -> {
                            // Any error closes the popup, shows a toast and calls callFailBack,
                            // unless the popup was already cancelled or detached.
                            if (!stopped) {
                                dismiss();
                                ToastUtil.show(getContext().getString(R.string.text_toast_download_fail));
                                callFailBack.invoke();
                            }
                        });
    }

    private void onProgressUpdated(Progress downloadProgress) {
        int percentage = downloadProgress.getProgress();
        long downloadByteSize = downloadProgress.getCurrentSize();
        long totalByteSize = downloadProgress.getTotalSize();
        // Values outside 1..100 are skipped. For example, 0 at the start leaves the bar unchanged,
        // while 50 sets it to 50.
        if (percentage >= 1 && percentage < 101) {
            //更新进度
            getMJProgressBar().setProgress(percentage);
        }
    }

    private void onFinished() {
    }

    @Override
    public void onDetachedFromWindow() {
        stopped = true;
        RxHttpPlugins.cancelAll(getUrlPath());
        super.onDetachedFromWindow();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        getMBtnCancel().setOnClickListener((v) -> onCancelClicked(v));
    }

    // Cancels the running download by its tag and closes the popup
    private void onCancelClicked(@SuppressWarnings("unused") View v) {
        stopped = true;
        RxHttpPlugins.cancelAll(getUrlPath());
        dismiss();
    }

    @NotNull
    public final Function0<Unit> getCallFailBack() {
        return callFailBack;
    }
}
