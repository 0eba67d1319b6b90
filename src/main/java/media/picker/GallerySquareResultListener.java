/*
 * Turns a gallery image selection made with cropping enabled into one path per item for the
 * caller's block. Each path is the cropped file if set, otherwise the compressed file, otherwise
 * the real path. An empty selection passes a fixed message to m_2.A and skips the block, and a
 * cancel is ignored.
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

public final class GallerySquareResultListener implements OnResultCallbackListener<LocalMedia> {
    public final Function3 block;
    public final FragmentActivity activity;

    public GallerySquareResultListener(Function3 resultBlock, FragmentActivity fragmentActivity) {
        this.block = resultBlock;
        this.activity = fragmentActivity;
    }

    /**
     * Cancel is ignored, as in the other gallery listeners.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        BooleanExt outcome;
        // An empty list is tagged WithData and stops after the message; only Otherwise reaches the
        // loop.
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
            // Exactly one path is added per item, so paths and result stay the same length and
            // order.
            ArrayList<String> paths = new ArrayList<>();
            Iterator<LocalMedia> iterator = result.iterator();
            while (iterator.hasNext()) {
                LocalMedia media = iterator.next();
                // Prefer the cropped file, then the compressed one, then the original path.
                if (!TextUtils.isEmpty(media.getCutPath())) {
                    paths.add(media.getCutPath());
                    continue;
                }
                // Reached only when the cut path is empty. For example, an uncropped item with a
                // compressed file yields its compressed path, and one with neither yields
                // getRealPath().
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    paths.add(media.getCompressPath());
                    continue;
                }
                paths.add(media.getRealPath());
            }
            // Calls the caller's block with the activity given at construction.
            block.invoke(activity, paths, result);
        }
    }
}
