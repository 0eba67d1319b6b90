/*
 * Backs a pager of artwork detail pages whose items are already-built fragment instances rather
 * than data beans. The list lives in the base class's differ, which uses the shared diff callback
 * to match old and new pages. createFragment hands back the stored fragment at the requested
 * position. The companion exposes that same callback to other code.
 */
package ui.drawing.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import base.BaseFragmentStateAdapter;

import com.alneza.huitun.ui.drawing.fragment.ArtisticDetailPageFragment;

import org.jetbrains.annotations.NotNull;

/**
 * desc: 艺术绘画详情
 */
public final class ArtisticDetailPageAdapter extends BaseFragmentStateAdapter<ArtisticDetailPageFragment> {
    /**
     * Items count as the same when their hashCode values are equal. Contents count as the same
     * when both pages' artwork details have equal drawWorkId values, compared with a null-tolerant
     * equality check.
     */
    @NotNull
    public static final DiffUtil.ItemCallback<ArtisticDetailPageFragment> DIFF_CALLBACK = new DiffUtil.ItemCallback<ArtisticDetailPageFragment>() {
        @Override
        public boolean areItemsTheSame(ArtisticDetailPageFragment oldItem, ArtisticDetailPageFragment newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(ArtisticDetailPageFragment oldItem, ArtisticDetailPageFragment newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getArtDetail().getDrawWorkId(), newItem.getArtDetail().getDrawWorkId());
        }
    };
    @NotNull
    public static final Companion Companion = new Companion(null);

    public ArtisticDetailPageAdapter(@NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // The null check runs after super has already received the activity, so a null argument
        // reaches the base constructor before this throws.
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    }

    @Override
    @NotNull
    public DiffUtil.ItemCallback<ArtisticDetailPageFragment> getItemDiffCallback() {
        return DIFF_CALLBACK;
    }

    @Override
    @NotNull
    public Fragment createFragment(int position) {
        // Returns the very fragment stored in the differ's current list, so each list entry must
        // be a fresh fragment and position must be within that list.
        Object fragment = this.getDiffer().getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(fragment, "get(...)");
        return (Fragment)fragment;
    }

    /**
     * Holds no state of its own; getDiffCallback returns the one static callback instance, so
     * everything using it shares identical matching rules.
     */
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final DiffUtil.ItemCallback<ArtisticDetailPageFragment> getDiffCallback() {
            return ArtisticDetailPageAdapter.DIFF_CALLBACK;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
