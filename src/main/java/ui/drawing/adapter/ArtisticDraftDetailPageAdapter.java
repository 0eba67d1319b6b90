/*
 * Drives a pager of draft artwork detail pages whose items are prebuilt fragments held in the base
 * class's differ. The differ matches pages with the shared diff callback. Identity comes from
 * hashCode, and content equality from the drawWorkId on each page's artwork detail. createFragment
 * returns the stored fragment for a position, and the companion gives other code access to the
 * same callback instance.
 */
package ui.drawing.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import base.BaseFragmentStateAdapter;

import com.alneza.huitun.ui.drawing.fragment.ArtisticDraftDetailPageFragment;

import org.jetbrains.annotations.NotNull;

public final class ArtisticDraftDetailPageAdapter extends BaseFragmentStateAdapter<ArtisticDraftDetailPageFragment> {
    /**
     * areItemsTheSame compares hashCode values only. areContentsTheSame treats two pages as
     * unchanged when their artwork details carry equal drawWorkId values, with null compared
     * safely against null.
     */
    @NotNull
    public static final DiffUtil.ItemCallback<ArtisticDraftDetailPageFragment> DIFF_CALLBACK = new DiffUtil.ItemCallback<ArtisticDraftDetailPageFragment>() {
        @Override
        public boolean areItemsTheSame(ArtisticDraftDetailPageFragment oldItem, ArtisticDraftDetailPageFragment newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(ArtisticDraftDetailPageFragment oldItem, ArtisticDraftDetailPageFragment newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getArtDetail().getDrawWorkId(), newItem.getArtDetail().getDrawWorkId());
        }
    };
    @NotNull
    public static final Companion Companion = new Companion(null);

    public ArtisticDraftDetailPageAdapter(@NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // Runs after super(fragmentActivity), so the base constructor sees the argument before
        // this null check can throw.
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    }

    @Override
    @NotNull
    public DiffUtil.ItemCallback<ArtisticDraftDetailPageFragment> getItemDiffCallback() {
        return DIFF_CALLBACK;
    }

    @Override
    @NotNull
    public Fragment createFragment(int position) {
        // The fragment returned is the instance already in the differ's current list, not a new
        // one, so position must index that list and each entry must be a distinct fragment.
        Object fragment = this.getDiffer().getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(fragment, "get(...)");
        return (Fragment)fragment;
    }

    /**
     * Stateless holder whose getDiffCallback returns the single static DIFF_CALLBACK, keeping
     * every user of it on the same matching rules.
     */
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final DiffUtil.ItemCallback<ArtisticDraftDetailPageFragment> getDiffCallback() {
            return ArtisticDraftDetailPageAdapter.DIFF_CALLBACK;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
