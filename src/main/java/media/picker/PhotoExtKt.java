/*
 * Entry points that ask for runtime permissions for a host activity and, once they are granted,
 * open the PictureSelector camera or gallery with the matching result listener. Each method builds
 * a nested permission array and passes it, together with a PermissionRequestHandler and an
 * anonymous i_2 callback, through a call chain that starts at t0_2.b0(host). In the callback, b
 * opens the picker only when allGranted is true. Both b with allGranted false and any call to a
 * pass the same fixed message to m_2.A. The square variants add an ImageCropEngine, the gallery
 * variants take a selection limit, and the caller's block is stored in the listener and runs only
 * when the picker returns a result.
 */
package media.picker;

import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionRequestHandler;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import engine.ImageCompressEngine;
import engine.ImageCropEngine;
import engine.ImageLoadEngine;

import fh.i_2;
import fh.t0_2;

import gh.m_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PhotoExtKt {
    /**
     * Opens the camera for a single image capture once the camera permission is granted, and
     * routes the result to CameraResultListener.
     */
    public static final <T extends FragmentActivity> void openSysCamera(@NotNull final T host, @NotNull final Function3<? super T, ? super ArrayList<String>, ? super ArrayList<LocalMedia>, Unit> block) {
        // One inner array is one permission group; here it holds only the camera permission.
        String[][] cameraPermissions = {{"android.permission.CAMERA"}};
        t0_2.b0(host).s(cameraPermissions).g(new PermissionRequestHandler()).t(new i_2() {
            @Override
            public void b(List<String> permissions, boolean allGranted) {
                Object outcome;
                if (allGranted) {
                    FragmentActivity activity = host;
                    // Because a compress engine is set, CameraResultListener uses each item's
                    // compress path whenever it is non-empty and falls back to the real path
                    // otherwise.
                    PictureSelector.create(host).openCamera(SelectMimeType.ofImage()).setCompressEngine(new ImageCompressEngine()).isOriginalControl(true).forResult(new CameraResultListener(block, activity));
                    outcome = new WithData<>(Unit.INSTANCE);
                    if (outcome instanceof WithData) {
                        ((WithData) outcome).getData();
                        return;
                    } else if (Intrinsics.areEqual(outcome, Otherwise.INSTANCE)) {
                        m_2.A("当前暂无权限");
                        return;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                // Reached only when allGranted is false; Otherwise sends the flow to the
                // no-permission message.
                outcome = Otherwise.INSTANCE;
                if (outcome instanceof WithData) {
                    ((WithData) outcome).getData();
                } else if (Intrinsics.areEqual(outcome, Otherwise.INSTANCE)) {
                    m_2.A("当前暂无权限");
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }

            @Override
            public void a(List<String> permissions, boolean doNotAskAgain) {
                Object denied = Otherwise.INSTANCE;
                if (denied instanceof WithData) {
                    ((WithData) denied).getData();
                } else if (Intrinsics.areEqual(denied, Otherwise.INSTANCE)) {
                    m_2.A("当前暂无权限");
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        });
    }

    /**
     * Same permission flow as openSysCamera, but the camera is opened with an ImageCropEngine and
     * results go to CameraSquareResultListener, which uses a cropped path before a compressed or
     * real one.
     */
    public static final <T extends FragmentActivity> void openSysCameraSquare(@NotNull final T host, @NotNull final Function3<? super T, ? super ArrayList<String>, ? super ArrayList<LocalMedia>, Unit> block) {
        String[][] cameraPermissions = {{"android.permission.CAMERA"}};
        t0_2.b0(host).s(cameraPermissions).g(new PermissionRequestHandler()).t(new i_2() {
            @Override
            public void b(List<String> permissions, boolean allGranted) {
                Object outcome;
                // The picker opens only on a full grant; every other case ends in the message at
                // the bottom of this method.
                if (allGranted) {
                    FragmentActivity activity = host;
                    PictureSelector.create(host).openCamera(SelectMimeType.ofImage()).setCropEngine(new ImageCropEngine()).setCompressEngine(new ImageCompressEngine()).isOriginalControl(true).forResult(new CameraSquareResultListener(block, activity));
                    outcome = new WithData<>(Unit.INSTANCE);
                    if (outcome instanceof WithData) {
                        ((WithData) outcome).getData();
                        return;
                    } else if (Intrinsics.areEqual(outcome, Otherwise.INSTANCE)) {
                        m_2.A("当前暂无权限");
                        return;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                // Only reached when allGranted is false, which gives the same message that a
                // sends.
                outcome = Otherwise.INSTANCE;
                if (outcome instanceof WithData) {
                    ((WithData) outcome).getData();
                } else if (Intrinsics.areEqual(outcome, Otherwise.INSTANCE)) {
                    m_2.A("当前暂无权限");
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }

            @Override
            public void a(List<String> permissions, boolean doNotAskAgain) {
                Object denied = Otherwise.INSTANCE;
                if (denied instanceof WithData) {
                    ((WithData) denied).getData();
                } else if (Intrinsics.areEqual(denied, Otherwise.INSTANCE)) {
                    m_2.A("当前暂无权限");
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        });
    }

    /**
     * Asks for the media-image and camera permissions together, then opens an image-only gallery
     * that allows up to maxSelectNum items and at least one, with results going to
     * GalleryResultListener.
     */
    public static final <T extends FragmentActivity> void openSysGallery(@NotNull final T host, final int maxSelectNum, @NotNull final Function3<? super T, ? super ArrayList<String>, ? super ArrayList<LocalMedia>, Unit> block) {
        // Both permissions share one inner array, and the gallery opens only when b reports
        // allGranted as true for the whole request.
        String[][] permissionGroup = {{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"}};
        t0_2.b0(host).s(permissionGroup).g(new PermissionRequestHandler()).t(new i_2() {
            @Override
            public void b(List<String> permissions, boolean allGranted) {
                Object outcome;
                if (allGranted) {
                    FragmentActivity activity = host;
                    // maxSelectNum is passed through unchanged and the minimum is fixed at 1.
                    // GalleryResultListener still checks for an empty list before calling the
                    // block.
                    PictureSelector.create(host).openGallery(SelectMimeType.ofImage()).setImageEngine(ImageLoadEngine.create()).setCompressEngine(new ImageCompressEngine()).setMaxSelectNum(maxSelectNum).setMinSelectNum(1).isOriginalControl(true).isOpenClickSound(true).forResult(new GalleryResultListener(block, activity));
                    outcome = new WithData<>(Unit.INSTANCE);
                    if (outcome instanceof WithData) {
                        ((WithData) outcome).getData();
                        return;
                    } else if (Intrinsics.areEqual(outcome, Otherwise.INSTANCE)) {
                        m_2.A("当前暂无权限");
                        return;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                // A request that is not fully granted never opens the gallery and only sends the
                // no-permission message.
                outcome = Otherwise.INSTANCE;
                if (outcome instanceof WithData) {
                    ((WithData) outcome).getData();
                } else if (Intrinsics.areEqual(outcome, Otherwise.INSTANCE)) {
                    m_2.A("当前暂无权限");
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }

            @Override
            public void a(List<String> permissions, boolean doNotAskAgain) {
                Object denied = Otherwise.INSTANCE;
                if (denied instanceof WithData) {
                    ((WithData) denied).getData();
                } else if (Intrinsics.areEqual(denied, Otherwise.INSTANCE)) {
                    m_2.A("当前暂无权限");
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        });
    }

    /**
     * Same as openSysGallery, but with an ImageCropEngine added and results going to
     * GallerySquareResultListener, which prefers each item's cut path.
     */
    public static final <T extends FragmentActivity> void openSysGallerySquare(@NotNull final T host, final int maxSelectNum, @NotNull final Function3<? super T, ? super ArrayList<String>, ? super ArrayList<LocalMedia>, Unit> block) {
        String[][] permissionGroup = {{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"}};
        t0_2.b0(host).s(permissionGroup).g(new PermissionRequestHandler()).t(new i_2() {
            @Override
            public void b(List<String> permissions, boolean allGranted) {
                Object outcome;
                if (allGranted) {
                    FragmentActivity activity = host;
                    // The crop, compress and image engines are all set on the same builder before
                    // forResult, so the listener can meet items that have a cut path, a compress
                    // path or neither.
                    PictureSelector.create(host).openGallery(SelectMimeType.ofImage()).setImageEngine(ImageLoadEngine.create()).setCropEngine(new ImageCropEngine()).setCompressEngine(new ImageCompressEngine()).setMaxSelectNum(maxSelectNum).setMinSelectNum(1).isOriginalControl(true).isOpenClickSound(true).forResult(new GallerySquareResultListener(block, activity));
                    outcome = new WithData<>(Unit.INSTANCE);
                    if (outcome instanceof WithData) {
                        ((WithData) outcome).getData();
                        return;
                    } else if (Intrinsics.areEqual(outcome, Otherwise.INSTANCE)) {
                        m_2.A("当前暂无权限");
                        return;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                // Partial grants end here with the shared no-permission message, and the picker is
                // not opened.
                outcome = Otherwise.INSTANCE;
                if (outcome instanceof WithData) {
                    ((WithData) outcome).getData();
                } else if (Intrinsics.areEqual(outcome, Otherwise.INSTANCE)) {
                    m_2.A("当前暂无权限");
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }

            @Override
            public void a(List<String> permissions, boolean doNotAskAgain) {
                Object denied = Otherwise.INSTANCE;
                if (denied instanceof WithData) {
                    ((WithData) denied).getData();
                } else if (Intrinsics.areEqual(denied, Otherwise.INSTANCE)) {
                    m_2.A("当前暂无权限");
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        });
    }

    /**
     * Video variant: asks for the video, audio and camera permissions as one group and opens a
     * video-only gallery with the same selection limits, with results going to
     * VideoGalleryResultListener.
     */
    public static final <T extends FragmentActivity> void openSysVideoGallery(@NotNull final T host, final int maxSelectNum, @NotNull final Function3<? super T, ? super ArrayList<String>, ? super ArrayList<LocalMedia>, Unit> block) {
        String[][] permissionGroup = {{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.CAMERA"}};
        t0_2.b0(host).s(permissionGroup).g(new PermissionRequestHandler()).t(new i_2() {
            @Override
            public void b(List<String> permissions, boolean allGranted) {
                Object outcome;
                if (allGranted) {
                    FragmentActivity activity = host;
                    // Uses the same image loading and compress engines as the image gallery, and
                    // VideoGalleryResultListener likewise prefers the compress path over the real
                    // path.
                    PictureSelector.create(host).openGallery(SelectMimeType.ofVideo()).setImageEngine(ImageLoadEngine.create()).setCompressEngine(new ImageCompressEngine()).setMaxSelectNum(maxSelectNum).setMinSelectNum(1).isOriginalControl(true).isOpenClickSound(true).forResult(new VideoGalleryResultListener(block, activity));
                    outcome = new WithData<>(Unit.INSTANCE);
                    if (outcome instanceof WithData) {
                        ((WithData) outcome).getData();
                        return;
                    } else if (Intrinsics.areEqual(outcome, Otherwise.INSTANCE)) {
                        m_2.A("当前暂无权限");
                        return;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                // Any grant short of all three permissions ends here with the no-permission
                // message.
                outcome = Otherwise.INSTANCE;
                if (outcome instanceof WithData) {
                    ((WithData) outcome).getData();
                } else if (Intrinsics.areEqual(outcome, Otherwise.INSTANCE)) {
                    m_2.A("当前暂无权限");
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }

            @Override
            public void a(List<String> permissions, boolean doNotAskAgain) {
                Object denied = Otherwise.INSTANCE;
                if (denied instanceof WithData) {
                    ((WithData) denied).getData();
                } else if (Intrinsics.areEqual(denied, Otherwise.INSTANCE)) {
                    m_2.A("当前暂无权限");
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        });
    }
}
