/*
 * Shows case pages for each style tab in a ViewPager2 that is kept in step with a tab layout.
 * lazyLoadData asks the app-wide AppViewModel for institution auth, and a non-zero
 * openWebIndexAvatar makes the view model load the case tabs. When the tabs arrive, one text tab
 * for "hot" and one tab per style are added. showStyleTabs then builds the fragments in the same
 * order from the current draw style, so tab i and page i refer to the same entry. Tapping a tab
 * moves the pager without animation, and swiping the pager moves the tab selection.
 */
package com.alneza.huitun.ui.digital;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.alneza.huitun.R;
import com.alneza.huitun.bean.DrawStyleBean;
import com.alneza.huitun.bean.OemInstitutionAuthBean;
import com.alneza.huitun.ui.app.AppViewModel;
import com.alneza.huitun.ui.creation.fragment.CreationHomeListFragment;
import com.alneza.huitun.ui.digital.viewmodel.DigitalCaseViewModel;
import com.zt.commonlib.base.BaseActivity;

import drawstyle.DrawStylesKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.text.StringsKt;

import com.angcyo.tablayout.DslTabLayoutConfig;

import creation.adapter.CaseTabPagerAdapter;

import ui.DigitalCaseBinding;

import com.zt.commonlib.ext.Otherwise;
import com.zt.commonlib.ext.WithData;

public final class DigitalCaseActivity extends BaseActivity<DigitalCaseViewModel, DigitalCaseBinding> {
   @NonNull
   public static final DigitalCaseActivity.Launcher launcher = new DigitalCaseActivity.Launcher();
   @NonNull
   public final Lazy<CaseTabPagerAdapter> pagerAdapter$delegate;

   public DigitalCaseActivity() {
      pagerAdapter$delegate = LazyKt.lazy(() -> createPagerAdapter(this));
   }

   public static final DigitalCaseBinding bindingOf(DigitalCaseActivity activity) {
      return activity.getMBinding();
   }

   public static final CaseTabPagerAdapter createPagerAdapter(DigitalCaseActivity activity) {
      return new CaseTabPagerAdapter(activity);
   }

   // Adds a "hot" tab followed by one tab per style, then builds the pages.
   public static final void onCaseTabsLoaded(DigitalCaseActivity activity, List list) {
      ViewGroup tabLayout = activity.getMBinding().tabLayout;
      // Each tab is a plain TextView with 20dp start padding and 6dp end padding. The hot tab is
      // added first so that its index 0 lines up with the hot page that showStyleTabs adds first.
      TextView hotTab = new TextView(activity.getMContext());
      hotTab.setText(activity.getString(R.string.text_hot));
      hotTab.setGravity(Gravity.CENTER);
      hotTab.setPadding(activity.getDimensionById(com.zt.commonlib.R.dimen.dp_20), 0,
            activity.getDimensionById(com.zt.commonlib.R.dimen.dp_6), 0);
      tabLayout.addView(hotTab);
      // An empty list gives only the hot tab, and showStyleTabs then builds only the hot page.
      for (DrawStyleBean bean : (List<DrawStyleBean>) list) {
         ViewGroup styleTabLayout = activity.getMBinding().tabLayout;
         TextView styleTab = new TextView(activity.getMContext());
         styleTab.setText(bean.getStyleName());
         styleTab.setGravity(Gravity.CENTER);
         styleTab.setPadding(activity.getDimensionById(com.zt.commonlib.R.dimen.dp_20), 0,
               activity.getDimensionById(com.zt.commonlib.R.dimen.dp_6), 0);
         styleTabLayout.addView(styleTab);
      }
      // The page type follows the current draw style, not the tab.
      activity.showStyleTabs(DrawStylesKt.currentDrawStyle());
   }

   public static final Unit configTabLayout(DigitalCaseActivity activity, DslTabLayoutConfig config) {
      // The casts unwrap the listener's boxed arguments into the primitive parameters of
      // onTabSelected.
      config.setOnSelectIndexChange((fromIndex, selectIndexList, reselect, fromUser) -> onTabSelected(activity, (int) fromIndex, (List) selectIndexList, (boolean) reselect, (boolean) fromUser));
      return Unit.INSTANCE;
   }

   public static final Unit onTabSelected(DigitalCaseActivity activity, int fromIndex, List selectIndexList, boolean reselect, boolean fromUser) {
      // Only the first selected index is used. Kotlin's first throws NoSuchElementException on an
      // empty list.
      int index = ((Number) CollectionsKt.first(selectIndexList)).intValue();
      // Only user-driven selections move the pager. Other selection changes fall through to the
      // no-op branch.
      if (fromUser) {
         // The bounds check keeps a tab index that has no page, such as a tap before showStyleTabs
         // has set the fragments, from reaching setCurrentItem.
         if (index >= 0 && index < activity.getPagerAdapter().getItemCount()) {
            // false jumps straight to the page without a scroll animation.
            activity.getMBinding().viewPager.setCurrentItem(index, false);
         }
         new WithData<>(Unit.INSTANCE);
      } else {
         Otherwise none = Otherwise.INSTANCE;
      }
      return Unit.INSTANCE;
   }

   public static final Unit onInstitutionAuth(DigitalCaseActivity activity, OemInstitutionAuthBean it) {
      // A zero value leaves the tab list unrequested, so no tabs or pages appear.
      if (it.getOpenWebIndexAvatar() != 0) {
         activity.getViewModel().getHomeTabList();
      }
      return Unit.INSTANCE;
   }

   @Override
   public void initListener(@Nullable Bundle savedInstanceState) {
      getViewModel().getCaseTabs().observe(this, list -> onCaseTabsLoaded(this, list));
   }

   @Override
   public void initView(@Nullable Bundle savedInstanceState) {
      setTitle(getString(R.string.text_home_digital_case));
      ViewPager2 vp2 = getMBinding().viewPager;
      vp2.setUserInputEnabled(true);
      vp2.setAdapter(getPagerAdapter());
      // ViewPager2 keeps up to two pages on each side of the current one alive.
      vp2.setOffscreenPageLimit(2);
      vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageSelected(int position) {
            super.onPageSelected(position);
            bindingOf(DigitalCaseActivity.this).tabLayout.setCurrentItem(position, true, false);
         }
      });
      getMBinding().tabLayout.configTabLayoutConfig(config -> configTabLayout(this, config));
   }

   @Override
   public int layoutId() {
      return R.layout.activity_digital_case;
   }

   @Override
   public void lazyLoadData() {
      super.lazyLoadData();
      // The callback receives the auth bean and decides whether the case tabs are fetched.
      AppViewModel.Companion.getInstance().fetchInstitutionAuth(bean -> onInstitutionAuth(this, bean));
   }

   public final CaseTabPagerAdapter getPagerAdapter() {
      return this.pagerAdapter$delegate.getValue();
   }

   // Portrait styles list pages of type 1, all others pages of type 2.
   public final void showStyleTabs(DrawStyleBean item) {
      String styleName = item.getStyleName();
      String portrait = getString(R.string.text_unit_money_portrait_screen);
      if (StringsKt.contains(styleName, portrait, false)) {
         ArrayList<CreationHomeListFragment> fragments = new ArrayList<>();
         // A new bean that carries only the hot name stands for the hot tab's page.
         DrawStyleBean hotBean = new DrawStyleBean();
         hotBean.setStyleName(getString(R.string.text_hot));
         fragments.add(CreationHomeListFragment.Companion.newInstance(hotBean, 1, item));
         // Reads the tabs already delivered to the observer. When the value is null, only the hot
         // page is built.
         List<DrawStyleBean> tabs = (List<DrawStyleBean>) getViewModel().getCaseTabs().getValue();
         if (tabs != null) {
            for (DrawStyleBean tab : tabs) {
               fragments.add(CreationHomeListFragment.Companion.newInstance(tab, 1, item));
            }
         }

         if (!fragments.isEmpty()) {
            // notifyDataSetChanged makes ViewPager2 rebuild its pages from the new list.
            getPagerAdapter().setFragments(fragments);
            getPagerAdapter().notifyDataSetChanged();
         }
      } else {
         // Same build as the portrait branch, with page type 2.
         ArrayList<CreationHomeListFragment> fragments = new ArrayList<>();
         DrawStyleBean hotBean = new DrawStyleBean();
         hotBean.setStyleName(getString(R.string.text_hot));
         fragments.add(CreationHomeListFragment.Companion.newInstance(hotBean, 2, item));
         List<DrawStyleBean> tabs = (List<DrawStyleBean>) getViewModel().getCaseTabs().getValue();
         if (tabs != null) {
            for (DrawStyleBean tab : tabs) {
               fragments.add(CreationHomeListFragment.Companion.newInstance(tab, 2, item));
            }
         }

         if (!fragments.isEmpty()) {
            getPagerAdapter().setFragments(fragments);
            getPagerAdapter().notifyDataSetChanged();
         }
      }
   }

   @Override
   public void initData(@Nullable Bundle savedInstanceState) {
   }

   public static final class Launcher {
      public Launcher() {
      }

      public final void start(@NonNull Context context) {
         // No extras are added, so the page content depends only on the view model and the current
         // draw style.
         Intent intent = new Intent(context, DigitalCaseActivity.class);
         context.startActivity(intent);
      }
   }
}
