/*
 * Supplies the fragments of a tab pager, one CreationHomeListFragment per draw style, from a list
 * that is diffed when it changes. getFragment reads the differ's current list by position. The
 * shared DIFF_CALLBACK decides which entries match between the old and new lists.
 */
package creation.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;

import com.alneza.huitun.ui.creation.fragment.CreationHomeListFragment;

import pager.DiffPagerAdapter;

public final class CaseTabPagerAdapter extends DiffPagerAdapter<CreationHomeListFragment> {
    @NonNull
    public static final Companion Companion = new Companion();
    /**
     * Two entries are the same item only when their hash codes are equal. Their contents then
     * count as unchanged when both fragments carry the same drawStyleId.
     */
    @NonNull
    public static final DiffUtil.ItemCallback<CreationHomeListFragment> DIFF_CALLBACK = new DiffUtil.ItemCallback<CreationHomeListFragment>(){

        @Override
        public boolean areContentsTheSame(@NonNull CreationHomeListFragment oldItem, @NonNull CreationHomeListFragment newItem) {
            if (oldItem.getMDrawStyleBean().getDrawStyleId() == newItem.getMDrawStyleBean().getDrawStyleId()) {
                return true;
            }
            return false;
        }

        @Override
        public boolean areItemsTheSame(@NonNull CreationHomeListFragment oldItem, @NonNull CreationHomeListFragment newItem) {
            if (oldItem.hashCode() == newItem.hashCode()) {
                return true;
            }
            return false;
        }
    };

    public CaseTabPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public CaseTabPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public static final DiffUtil.ItemCallback access$getDIFF_CALLBACK$cp() {
        return DIFF_CALLBACK;
    }

    @Override
    @NonNull
    public DiffUtil.ItemCallback<CreationHomeListFragment> getItemCallback() {
        return DIFF_CALLBACK;
    }

    @Override
    @NonNull
    public Fragment getFragment(int position) {
        // The position must be within the current list, otherwise List.get throws
        // IndexOutOfBoundsException.
        Object fragment = this.getDiffer().getCurrentList().get(position);
        return (Fragment) fragment;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the same single DIFF_CALLBACK instance that getItemCallback uses.
         */
        @NonNull
        public final DiffUtil.ItemCallback<CreationHomeListFragment> getDiffCallback() {
            return CaseTabPagerAdapter.access$getDIFF_CALLBACK$cp();
        }
    }

}
