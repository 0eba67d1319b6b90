/*
 * Turns a camera capture result into file paths and hands them, with the activity and the raw
 * media list, to the caller's block. The constructor stores the block and activity, and onResult
 * reads them later when the result arrives. An empty result passes a fixed message to m_2.A and
 * does not call the block. Cancelling passes a different fixed message to m_2.A.
 */
package media.picker;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import gh.m_2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CameraResultListener implements OnResultCallbackListener<LocalMedia> {
    /**
     * Called as block(activity, paths, result) from onResult, and only when the result is
     * non-empty.
     */
    public final Function3 block;
    public final FragmentActivity activity;

    public CameraResultListener(Function3 resultBlock, FragmentActivity fragmentActivity) {
        this.block = resultBlock;
        this.activity = fragmentActivity;
    }

    @Override
    public void onCancel() {
        m_2.A("取消拍照");
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        BooleanExt outcome;
        // An empty list is tagged WithData, which ends the method after the message. A non-empty
        // list is tagged Otherwise and goes on to collect paths.
        if (result.isEmpty()) {
            m_2.A("选择图片失败");
            outcome = new WithData<>(Unit.INSTANCE);
        } else {
            outcome = Otherwise.INSTANCE;
        }
        if (outcome instanceof WithData) {
            ((WithData) outcome).getData();
        } else {
            if (!Intrinsics.areEqual(outcome, Otherwise.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            // One path is added per item in iteration order, so paths lines up by index with
            // result: three captured items give three paths.
            ArrayList<String> paths = new ArrayList<>();
            Iterator<LocalMedia> iterator = result.iterator();
            while (iterator.hasNext()) {
                LocalMedia media = iterator.next();
                // Prefer the compressed file, fall back to the original path.
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    paths.add(media.getCompressPath());
                    continue;
                }
                paths.add(media.getRealPath());
            }
            // The activity passed here is the one stored at construction, so the caller gets back
            // the same host that opened the camera.
            block.invoke(activity, paths, result);
        }
    }
}
