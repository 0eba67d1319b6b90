/*
 * Turns the result of a camera capture taken with cropping enabled into one path per item for the
 * caller's block. Each path is the cropped file if set, otherwise the compressed file, otherwise
 * the real path. An empty result passes a fixed message to m_2.A and does not call the block.
 * onCancel passes a separate fixed message.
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

public final class CameraSquareResultListener implements OnResultCallbackListener<LocalMedia> {
    public final Function3 block;
    public final FragmentActivity activity;

    public CameraSquareResultListener(Function3 resultBlock, FragmentActivity fragmentActivity) {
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
        // Empty results are tagged WithData and stop here, so the block is never called with an
        // empty path list.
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
            // A new list is built on each call, with one entry per item in result order.
            ArrayList<String> paths = new ArrayList<>();
            Iterator<LocalMedia> iterator = result.iterator();
            while (iterator.hasNext()) {
                LocalMedia media = iterator.next();
                // Prefer the cropped file, then the compressed one, then the original path.
                if (!TextUtils.isEmpty(media.getCutPath())) {
                    paths.add(media.getCutPath());
                    continue;
                }
                // Example: an item with an empty cut path but a set compress path fails the first
                // check, passes this one and contributes its compressed path.
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    paths.add(media.getCompressPath());
                    continue;
                }
                paths.add(media.getRealPath());
            }
            // The untouched LocalMedia list goes along with the derived paths, so the caller can
            // still read the other fields of each item.
            block.invoke(activity, paths, result);
        }
    }
}
