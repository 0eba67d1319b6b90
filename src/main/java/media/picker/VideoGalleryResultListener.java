/*
 * Turns a video gallery selection into one path per item for the caller's block, using the
 * compressed path when it is non-empty and the real path otherwise. An empty selection passes a
 * fixed message to m_2.A, different from the image listeners' text, and does not call the block.
 * Cancelling does nothing.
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

public final class VideoGalleryResultListener implements OnResultCallbackListener<LocalMedia> {
    public final Function3 block;
    public final FragmentActivity activity;

    public VideoGalleryResultListener(Function3 resultBlock, FragmentActivity fragmentActivity) {
        this.block = resultBlock;
        this.activity = fragmentActivity;
    }

    /**
     * Cancel is ignored: no message and no block call.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        BooleanExt outcome;
        // Only a non-empty selection continues; an empty one is tagged WithData and ends after the
        // video-specific message.
        if (result.isEmpty()) {
            m_2.A("选择视频失败");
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
            // Paths are built in selection order, one per item, so paths.get(i) belongs to
            // result.get(i).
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
            // The block receives the activity stored at construction, the derived paths and the
            // original list.
            block.invoke(activity, paths, result);
        }
    }
}
