/*
 * Shows draft artworks as horizontal full-screen pages and loads more draft pages as the user
 * nears the end. The companion launcher passes the already loaded list as a JSON string, plus a
 * page number and the tapped position. initData decodes these, and initView must run after it to
 * build the first pages and jump to that position. Later pages arrive through the view model's
 * draft list, which initListener appends. Bus save events refresh matching pages, and the
 * toolbar's more button acts on the page currently shown.
 */
package com.alneza.huitun.ui.drawing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import action.EventAction;

import ui.drawing.adapter.ArtisticDraftDetailPageAdapter;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jaeger.library.StatusBarUtil;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.ArtisticDetailBean;
import com.alneza.huitun.ui.drawing.fragment.ArtisticDraftDetailPageFragment;
import com.alneza.huitun.ui.drawing.viewmodel.WelnoTiaDraftBoxViewModel;
import com.zt.commonlib.base.BaseActivity;

import event.EventMessage;
import event.EventType;

import com.zt.commonlib.ext.BooleanExt;
import com.zt.commonlib.ext.Otherwise;
import com.zt.commonlib.ext.WithData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.ArtisticPagerBinding;

/**
 * 功能：艺术草稿箱-详情
 */
public final class WelnoTiaDraftDetailPageActivity extends BaseActivity<WelnoTiaDraftBoxViewModel, ArtisticPagerBinding> {

    @NotNull
    public static final Companion companion = new Companion();

    /**
     * The next page number to request: initData sets it to one past the caller's page, and each
     * non-empty result adds one.
     */
    private int pageNo = 1;
    private int position;
    @NotNull
    private final Lazy adapterLazy;
    /**
     * Prevents duplicate page requests: it is set in the page callback and cleared in
     * dismissRefreshLoading.
     */
    private boolean loading;
    private List<ArtisticDetailBean> mDrawList;

    /**
     * 功能：伴生类
     */
    public static final class Companion {

        public Companion() {
        }

        public final void start(@NotNull Context context, @NotNull List<? extends ArtisticDetailBean> drawList,
                                int pageNo, int position) {
            Intent intent = new Intent(context, WelnoTiaDraftDetailPageActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("pageNo", pageNo);
            // The list travels as a fastjson string; initData parses it back with a TypeReference
            // so the element type is kept.
            intent.putExtra("drawList", JSON.toJSONString(drawList));
            context.startActivity(intent);
        }
    }

    {
        /**
         * 功能：适配器-艺术草稿
         */
        adapterLazy = LazyKt.lazy(() -> new ArtisticDraftDetailPageAdapter(WelnoTiaDraftDetailPageActivity.this));
    }

    /**
     * 功能：是否使用事件总线
     */
    public boolean useEventBus() {
        // Returning true opts this screen into event-bus delivery for the @Subscribe handler
        // below.
        return true;
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentForImageView(getMActivity(), getToolbar());
    }

    public final ArtisticDraftDetailPageAdapter getAdapter() {
        return (ArtisticDraftDetailPageAdapter) adapterLazy.getValue();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_ai_draw_detail_page;
    }

    public void dismissRefreshLoading() {
        super.dismissRefreshLoading();
        loading = false;
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        ViewPager2 viewPager2 = getMBinding().viewPager;
        viewPager2.setUserInputEnabled(true);
        // 0 is ViewPager2's horizontal orientation, and two pages are kept alive on each side of
        // the current one.
        viewPager2.setOrientation(0);
        viewPager2.setAdapter(getAdapter());
        viewPager2.setOffscreenPageLimit(2);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public void onPageSelected(int i) {
                // With 10 pages loaded, selecting index 6 triggers a load because 6 + 4 is not
                // below 10, while index 5 does not. A pageNo of zero or less disables loading.
                super.onPageSelected(i);
                // 接近末尾时加载下一页
                if (WelnoTiaDraftDetailPageActivity.this.pageNo <= 0 || i + 4 < WelnoTiaDraftDetailPageActivity.this.getAdapter().getItemCount())
                    return;
                // The flag stays set until dismissRefreshLoading runs, so fast swiping near the
                // end requests the page only once.
                if (!WelnoTiaDraftDetailPageActivity.this.loading) {
                    WelnoTiaDraftDetailPageActivity.this.loading = true;
                    WelnoTiaDraftDetailPageActivity.this.getViewModel().loadDraftList(WelnoTiaDraftDetailPageActivity.this.pageNo);
                }
            }
        });

        List<ArtisticDetailBean> list = mDrawList;
        // Fills the adapter from the intent list as a refresh; a null or empty list leaves it
        // empty.
        loadDrawList(true, list);
        int itemCount = getAdapter().getItemCount();
        int i = position;
        // The saved position is applied without animation, and only when it falls within the
        // loaded pages; otherwise the pager stays on the first page.
        if (i >= 0 && i < itemCount) {
            viewPager2.setCurrentItem(position, false);
        }
    }

    public void initData(@Nullable Bundle bundle) {
        // Launching with pageNo 1 makes the first extra request ask for page 2.
        pageNo = getIntent().getIntExtra("pageNo", 1) + 1;
        position = getIntent().getIntExtra("position", 0);
        mDrawList = JSON.parseObject(getIntent().getStringExtra("drawList"), new TypeReference<List<ArtisticDetailBean>>() {});
    }

    /**
     * 功能：点击-更多
     */
    public static void onMoreClick(WelnoTiaDraftDetailPageActivity welnoTiaDraftDetailPageActivity, View view) {
        // Takes the fragment at the pager's current index from the adapter's list, so at least one
        // page must be loaded.
        ArtisticDraftDetailPageFragment artisticDraftDetailPageFragment = (ArtisticDraftDetailPageFragment) welnoTiaDraftDetailPageActivity.getAdapter().getDiffer().getCurrentList().get(welnoTiaDraftDetailPageActivity.getMBinding().viewPager.getCurrentItem());
        artisticDraftDetailPageFragment.showMoreOptions(true, artisticDetailBean -> Unit.INSTANCE);
    }

    public void initListener(@Nullable Bundle bundle) {
        getViewModel().getDraftList().observe(this, list -> {
            // Null or empty results are ignored and pageNo is not advanced, so the same page
            // number is requested next time.
            if (list != null && list.isEmpty()) return;
            if (list == null) return;
            loadDrawList(false, CollectionsKt.toMutableList(list));
            pageNo++;
        });
    }

    /**
     * 功能：重写并设置ToolBar
     */
    public boolean onCreateOptionsMenu(@Nullable Menu menu) {
        getMenuInflater().inflate(com.zt.commonlib.R.menu.menu_1, menu);
        MenuItem findItem = menu != null ? menu.findItem(com.zt.commonlib.R.id.item_1) : null;
        if (findItem != null) {
            findItem.setActionView(com.zt.commonlib.R.layout.toolbar_action_view_image);
        }
        ImageView imageView = findItem != null && findItem.getActionView() != null ? (ImageView) findItem.getActionView().findViewById(com.zt.commonlib.R.id.image) : null;
        if (imageView != null) {
            imageView.setImageResource(R.mipmap.icon_more_whilt);
            imageView.setOnClickListener(v -> onMoreClick(this, v));
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 功能：载入数据
     */
    public final void loadDrawList(boolean refresh, List<ArtisticDetailBean> list) {
        if (list == null || list.isEmpty())return;
        ArrayList arrayList = new ArrayList();
        // On refresh the numbering starts at 0; appending 5 drafts to 10 pages gives the new
        // fragments indices 10 to 14.
        int i = refresh ? 0 : getAdapter().getItemCount();
        for (ArtisticDetailBean next : list) {
            // Appended pages continue from the existing page count so each index matches its pager
            // position.
            arrayList.add(ArtisticDraftDetailPageFragment.Companion.newInstance(next, i));
            i++;
        }
        BooleanExt booleanExt;
        // A refresh replaces all pages through setNewData; any other call reaches the Otherwise
        // branch below, which appends with addData.
        if (refresh) {
            getAdapter().setNewData(arrayList);
            booleanExt = new WithData(Unit.INSTANCE);
        } else {
            booleanExt = Otherwise.INSTANCE;
        }
        if (booleanExt instanceof WithData) {
            ((WithData) booleanExt).getData();
        } else if (Objects.equals(booleanExt, Otherwise.INSTANCE)) {
            getAdapter().addData(arrayList);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * 功能：事件接收
     */
    @Subscribe
    public final void onEventMsgReceived(@NotNull EventMessage<Long> msg) {
        EventType type = msg.getType();
        // Only save-list actions for these three artwork types are handled; all other messages
        // leave the adapter untouched.
        if (type == EventType.DRAW_IMAGE || type == EventType.AI_TEXT || type == EventType.AI_AUDIO) {
            if (msg.getAction() != EventAction.SAVE_DRAW_LIST) {
                return;
            }
            int  i = 0;
            Iterator iterator = getAdapter().getDiffer().getCurrentList().iterator();
            while (iterator.hasNext()) {
                // The message data is the saved draft's work id, and every page whose id matches
                // is refreshed at its own index.
                if (Objects.equals(((ArtisticDraftDetailPageFragment) iterator.next()).getDetailBean().getDrawWorkId(), msg.getData())) {
                    getAdapter().refreshItem(i);
                }
                i++;
            }
        }
    }
}
