/*
 * ViewPager2 adapter over a fixed list of fragments supplied by the caller. The page count is the
 * list size. Each page returns the list's own fragment instance at that position instead of
 * creating a new one.
 */
package app.watermark;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.NonNull;

import java.util.List;

public final class FragmentListAdapter extends FragmentStateAdapter {

    @NotNull public final List<Fragment> fragments;

    public FragmentListAdapter(@NotNull @NonNull FragmentManager fragmentManager,
                               @NotNull @NonNull Lifecycle lifecycle,
                               @NotNull List<? extends Fragment> fragments) {
        super(fragmentManager, lifecycle);
        // Stores the caller's list itself, so later size changes show up in getItemCount and
        // createFragment.
        this.fragments = (List<Fragment>)fragments;
    }

    @NotNull
    public final List<Fragment> getFragments() {
        return this.fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NotNull
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }
}
