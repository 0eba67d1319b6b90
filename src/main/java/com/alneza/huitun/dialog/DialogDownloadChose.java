/*
 * Bottom sheet for one artistic work, with three download buttons (cus, HD, business) and a close
 * button. Each download button requests the media image and video permissions through
 * XXPermissions with PermissionRequestHandler. Once they are granted, the cus and business buttons
 * download the work's workImage through ImageLoader and call dismiss(), while the HD button calls
 * getHDImagePath. That asks AppViewModel for the HD image, shows a DialogDownloadImageProgress for
 * that URL and, on success, saves an ImageBusinessInfo row keyed by drawWorkId. It then shows a
 * toast, runs downloadSuccess and calls dismiss().
 */
package com.alneza.huitun.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.ArtisticDetailBean;
import com.alneza.huitun.bean.ArtisticHdBean;
import com.alneza.huitun.bean.ImageBusinessInfo;
import com.alneza.huitun.ui.app.AppViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import com.lxj.xpopup.XPopup;

import app.permission.PermissionRequestHandler;

import image.ImageLoader;

import java.util.List;

public final class DialogDownloadChose extends BottomPopupView {

    @NotNull
    public final ArtisticDetailBean artisticDetailBean;
    public final long userUnionId;
    @NotNull
    public final Function0<Unit> downloadSuccess;

    public DialogDownloadChose(@NotNull Context context, @NotNull ArtisticDetailBean artisticDetailBean, long userUnionId, @NotNull Function0<Unit> downloadSuccess) {
        super(context);
        this.artisticDetailBean = artisticDetailBean;
        this.userUnionId = userUnionId;
        this.downloadSuccess = downloadSuccess;
    }

    // Set up the sign text and the button listeners; t() closes the popup
    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onCreate() {
        super.onCreate();

        // The sign text is a string resource parsed with Html.fromHtml, so any markup in that
        // resource is shown as styled text.
        getMBtnDownloadBusinessSign().setText(Html.fromHtml(getResources().getString(R.string.text_star_download_business_hd_sub)));

        // Each button hands off to a private handler, and none of those handlers reads the View
        // argument.
        getMBtnDownloadCus().setOnClickListener(v -> onCusDownloadClicked(v));
        getMBtnDownloadHD().setOnClickListener(v -> onHdDownloadClicked(v));

        getMBtnDownloadBusiness().setOnClickListener(v -> onBusinessDownloadClicked(v));

        getMBtnClose().setOnClickListener(v -> onCloseClicked(v));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_download_chose;
    }

    @NotNull
    public final ArtisticDetailBean getArtisticDetailBean() {
        return artisticDetailBean;
    }

    public final long getUserUnionId() {
        return userUnionId;
    }

    @NotNull
    public final Function0<Unit> getDownloadSuccess() {
        return downloadSuccess;
    }


    /**
     * Each findViewById runs on first access and is cached. The ids must exist in
     * dialog_download_chose.
     */
    public final Lazy<LinearLayout> cusButtonLazy = LazyKt.lazy(() -> findViewById(R.id.btn_download_cus));
    public final Lazy<LinearLayout> hdButtonLazy = LazyKt.lazy(() -> findViewById(R.id.btn_download_hd));
    public final Lazy<LinearLayout> businessButtonLazy = LazyKt.lazy(() -> findViewById(R.id.btn_download_business));
    public final Lazy<TextView> businessSignLazy = LazyKt.lazy(() -> findViewById(R.id.tv_download_sign));
    public final Lazy<LinearLayout> closeButtonLazy = LazyKt.lazy(() -> findViewById(R.id.btn_close));

    private LinearLayout getMBtnDownloadCus() {
        return cusButtonLazy.getValue();
    }

    private LinearLayout getMBtnDownloadHD() {
        return hdButtonLazy.getValue();
    }

    private LinearLayout getMBtnDownloadBusiness() {
        return businessButtonLazy.getValue();
    }

    private TextView getMBtnDownloadBusinessSign() {
        return businessSignLazy.getValue();
    }

    private LinearLayout getMBtnClose() {
        return closeButtonLazy.getValue();
    }


    private void onCusDownloadClicked(@SuppressWarnings("unused") final View v) {
        // The request covers both media permissions, and only the onGranted callback does
        // anything.
        XXPermissions.with(getContext()).permission(new String[][]{{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO}})
                .interceptor(new PermissionRequestHandler())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean allAuthorized) {

                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean allUnAuthorized) {
                        // The download and dismiss() happen only when onGranted receives true. A
                        // call to onDenied, or to onGranted with false, downloads nothing and
                        // leaves the sheet in place.
                        if (allUnAuthorized) {
                            ImageLoader.downloadImage(getContext(), getArtisticDetailBean().getWorkImage());
                            dismiss();
                        }
                    }
                });

    }

    private void onHdDownloadClicked(@SuppressWarnings("unused") final View v) {
        // Runs the same permission request as onCusDownloadClicked, then requests the HD image
        // through getHDImagePath.
        XXPermissions.with(getContext()).permission(new String[][]{{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO}})
                .interceptor(new PermissionRequestHandler())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean allAuthorized) {

                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean allUnAuthorized) {
                        if (allUnAuthorized) {
                            getHDImagePath();
                        }
                    }
                });
    }

    // Requests the HD image of this work and then starts its download
    private void getHDImagePath() {
        // Uses the shared AppViewModel instance. drawWorkId is held as a Number and is converted
        // with longValue() for the request.
        AppViewModel model = AppViewModel.Companion.getInstance();
        Number drawWorkId = artisticDetailBean.getDrawWorkId();
        // The lambda hands the response to onHdBeanLoaded, which returns Unit so that it fits the
        // Kotlin function type.
        model.getArtisticHdImage(getContext(), drawWorkId.longValue(), bean -> onHdBeanLoaded(bean));
    }

    private Unit onHdBeanLoaded(ArtisticHdBean it) {
        // The workHdImage URL from the response goes to showDownloadProgress, where the actual
        // download and saving happen.
        showDownloadProgress(it.getWorkHdImage());
        return Unit.INSTANCE;
    }

    private void onBusinessDownloadClicked(@SuppressWarnings("unused") final View v) {
        // Same permission request and the same workImage download as the cus button.
        XXPermissions.with(getContext()).permission(new String[][]{{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO}})
                .interceptor(new PermissionRequestHandler())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean allAuthorized) {

                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean allUnAuthorized) {
                        if (allUnAuthorized) {
                            ImageLoader.downloadImage(getContext(), getArtisticDetailBean().getWorkImage());
                            dismiss();
                        }
                    }
                });
    }

    private void onCloseClicked(@SuppressWarnings("unused") final View v) {
        dismiss();
    }

    public final void showDownloadProgress(String workHdImage) {
        // workHdImage is captured in the success lambda so that the saved record keeps the remote
        // URL together with the local path s. The failure case is wired to noOp, so nothing in
        // this sheet reacts to a failed download.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new DialogDownloadImageProgress(getContext(), workHdImage, (s) -> saveHdImageInfo(workHdImage, s), DialogDownloadChose::noOp))
                .show();
    }

    /**
     * Function0 that does nothing, used as the failure callback of the progress popup.
     */
    private static Unit noOp() {
        return Unit.INSTANCE;
    }

    private Unit saveHdImageInfo(String workHdImage, String localImagePath) {
        // Builds the record for a finished HD download from the work's ids and from the local file
        // at localImagePath.
        ImageBusinessInfo imageBusinessInfo = new ImageBusinessInfo();
        imageBusinessInfo.setDrawWorkId(artisticDetailBean.getDrawWorkId());
        imageBusinessInfo.setUserId(artisticDetailBean.getUserId());
        // Width and height each fall back to 0 when the file cannot be decoded into a Bitmap. The
        // file is decoded once for each of the two values.
        Bitmap bitmap = ImageUtils.getBitmap(localImagePath);
        imageBusinessInfo.setItemWidth(bitmap != null ? bitmap.getWidth() : 0);
        bitmap = ImageUtils.getBitmap(localImagePath);
        imageBusinessInfo.setItemHeight(bitmap != null ? bitmap.getHeight() : 0);
        imageBusinessInfo.setImageSize(FileUtils.getSize(localImagePath));
        imageBusinessInfo.setWorkHDImage(workHdImage);
        // The row is matched by drawWorkId, whose string form fills the ? placeholder in the
        // condition.
        imageBusinessInfo.saveOrUpdate("drawWorkId = ?", artisticDetailBean.getDrawWorkId().toString());

        ToastUtils.showShort(getContext().getString(R.string.text_toast_save_success));
        // By the time downloadSuccess runs, the record has already been written and the toast
        // shown.
        downloadSuccess.invoke();
        dismiss();
        return Unit.INSTANCE;
    }

}
