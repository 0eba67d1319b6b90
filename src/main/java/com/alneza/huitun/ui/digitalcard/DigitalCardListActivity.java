/*
 * Shows a tabbed list of digital card styles, one centered TextView tab plus one
 * DigitalCardListFragment page per style in a ViewPager2. lazyLoadData asks the view model to load
 * the styles, and the observer set up in initListener turns each delivered list into tabs and
 * pages. initView wires tab selection and page swipes both ways so the two stay on the same index.
 * The adapter is built lazily and shared by the observer and the pager.
 */
package com.alneza.huitun.ui.digitalcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.alneza.huitun.bean.DrawStyleBean;
import com.alneza.huitun.ui.digitalcard.fragment.DigitalCardListFragment;
import com.alneza.huitun.ui.digitalcard.viewmodel.DigitalCardListViewModel;
import com.zt.commonlib.R;
import com.zt.commonlib.base.BaseActivity;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import adapter.DigitalCardPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.zt.commonlib.ext.BooleanExt;
import com.zt.commonlib.ext.Otherwise;
import com.zt.commonlib.ext.WithData;

import com.angcyo.tablayout.DslTabLayoutConfig;

import ui.ActivityDigitalCardListBinding;

public final class DigitalCardListActivity extends BaseActivity<DigitalCardListViewModel, ActivityDigitalCardListBinding> {

    /**
     * Holds the pager adapter; Kotlin's lazy builds it once, on the first getAdapter call, with
     * this activity as its host.
     */
    @NotNull
    public final Lazy adapterLazy;
    @NotNull
    public static final Launcher launcher = new Launcher(null);

    public DigitalCardListActivity() {
        this.adapterLazy = LazyKt.lazy(() -> adapterLazy$lambda$0(this));
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void initListener(@Nullable Bundle bundle) {
        // Each list the view model delivers adds one tab per style, and the fragment list starts
        // empty for every delivery.
        this.getViewModel().getHomeTabList().observe(this, (itStyles) -> {
            ArrayList<DigitalCardListFragment> fragmentList = new ArrayList<>();

            // Throws if the view model delivers a null list rather than showing no tabs.
            Intrinsics.checkNotNull(itStyles);

            for (DrawStyleBean styleItem : (List<DrawStyleBean>) itStyles) {
                TextView tv =  new TextView(this.getMContext());
                tv.setText(styleItem.getStyleName());
                // 17 is Gravity.CENTER, which centers the style name inside the tab.
                tv.setGravity(17);
                tv.setPadding(this.getDimensionById(R.dimen.dp_20), 0, this.getDimensionById(R.dimen.dp_6), 0);

                ((ActivityDigitalCardListBinding)this.getMBinding()).tabLayout.addView(tv);
                // Page order matches tab order, so tab index i and pager position i refer to the
                // same style.
                fragmentList.add(DigitalCardListFragment.Companion.newInstance(styleItem));

                // After each style is added, the adapter gets the list so far and is told to
                // redraw; with three styles it is updated with 1, 2, then 3 fragments.
                if (!fragmentList.isEmpty()) {
                    this.getAdapter().setFragments(fragmentList);
                    this.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    public void initView(@Nullable Bundle bundle) {
        this.setTitle(this.getString(com.alneza.huitun.R.string.text_title_digital_card2));
        ((ActivityDigitalCardListBinding)this.getMBinding()).tabLayout.configTabLayoutConfig((DslTabLayoutConfig it) -> {
            it.setOnSelectIndexChange( (fromIndex, selectIndexList, reselect, fromUser) -> {
                Intrinsics.checkNotNullParameter(selectIndexList, "selectIndexList");
                // The first selected index drives the pager; CollectionsKt.first throws if the
                // selection list is empty.
                int index = (Integer) CollectionsKt.first(selectIndexList);
                if (fromUser) {
                    // Only user taps move the pager, and only to an index the adapter has a page
                    // for; selecting tab 4 while 3 pages exist does nothing.
                    if (index >= 0 && index < getAdapter().getItemCount()) {
                        ((ActivityDigitalCardListBinding)this.getMBinding()).viewPager.setCurrentItem(index, false);
                    }

                    Unit result = Unit.INSTANCE;
                    new WithData<>(result);
                } else {
                    BooleanExt otherwise = Otherwise.INSTANCE;
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        ViewPager2 viewPager = ((ActivityDigitalCardListBinding)this.getMBinding()).viewPager;
        viewPager.setUserInputEnabled(true);
        viewPager.setAdapter(this.getAdapter());
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Swipes push the new position back to the tab layout so the highlighted tab follows
            // the page.
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                ((ActivityDigitalCardListBinding)DigitalCardListActivity.this.getMBinding()).tabLayout.setCurrentItem(position, true, false);
            }
        });
        ((ActivityDigitalCardListBinding)this.getMBinding()).mineButton.setOnClickListener((View it) -> {
           DigitalCardMineActivity.Companion.start(this.getMContext());
        });
    }

    public int layoutId() {
        return com.alneza.huitun.R.layout.activity_digital_card_list;
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // Starts the tab list load; results arrive through the observer registered in
        // initListener.
        this.getViewModel().loadHomeTabList();
    }

    public final DigitalCardPagerAdapter getAdapter() {
        return (DigitalCardPagerAdapter) ((DigitalCardPagerAdapter)this.adapterLazy.getValue());
    }

    private static final DigitalCardPagerAdapter adapterLazy$lambda$0(DigitalCardListActivity this$0) {
        return new DigitalCardPagerAdapter(this$0);
    }

    public static final class Launcher {

        public Launcher(DefaultConstructorMarker constructor) {
           this();
        }

        public Launcher() {
        }

        /**
         * Opens this screen with an explicit intent and no extras.
         */
        public final void start(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, DigitalCardListActivity.class);
            context.startActivity(intent);
        }
    }
}
