/*
 * Shows the user's digital-human works in a two-column grid, loads them page by page from the view
 * model, and turns taps into screen launches, menus, delete confirmations and payment flows.
 * Results come back through LiveData observers that route each one to a handler: list pages,
 * deleted items, payment orders, Alipay payloads and wallet payments. The shared page counter ties
 * the paths together. Pull-to-refresh, payment success and event code 1055 all reload from page 1,
 * load-more asks for the current page, and every arriving page moves the counter forward.
 */
package pelralix.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.bean.OrderCreateInfo
import com.alneza.huitun.bean.PayAliBean
import com.alneza.huitun.dialog.DialogMsgSingleCustom
import com.alneza.huitun.dialog.DialogPayOrderCustom
import com.alneza.huitun.ui.creation.CreationDetailActivity
import com.alneza.huitun.ui.creation.CreationSuccessActivity
import com.alneza.huitun.ui.digital.DigitalUploadActivity
import com.alneza.huitun.ui.digital.DigitalUploadExampleSelectActivity
import com.alneza.huitun.ui.digital.viewmodel.PelraLixListViewModel
import com.alneza.huitun.ui.digitalsell.DigitalSellNewActivity
import com.zt.commonlib.base.BaseVmFragment
import config.AppConfig
import decoration.SpaceItemDecoration
import app.pelralix.PelraLixAdapter
import event.EventMessage
import media.picker.ConfirmDialogHelper
import ext.ToastUtils
import kotlinx.coroutines.launch
import l7.f_2
import nh.b_2
import org.greenrobot.eventbus.Subscribe
import pay.AliPayHelper
import ui.FragmentMainCreationBinding
import util.Toaster

class PelraLixListFragment : BaseVmFragment<PelraLixListViewModel, FragmentMainCreationBinding>() {

    private var isLoaded = false
    /**
     * Next page to request. For example, a refresh sets it to 1, the arriving list raises it to 2,
     * and the following load-more asks for page 2.
     */
    private var page = 1
    /**
     * Built on first access, which is in initView, so the click and load-more listeners are
     * attached exactly once.
     */
    private val adapter: PelraLixAdapter by lazy {
        createAdapter()
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        mBinding.refreshLayout.Q()
    }

    companion object {
        fun newInstance(): PelraLixListFragment {
            return PelraLixListFragment()
        }
    }

    /**
     * Each observer has this fragment as its lifecycle owner. Each LiveData feeds one handler, so
     * the view-model calls made from the click paths show their results only through these
     * handlers.
     */
    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.apply {
            pelraLixListLiveData.observe(this@PelraLixListFragment) { data ->
                onListLoaded(data)
            }
            drawWorkStore.observe(this@PelraLixListFragment) { physicalStatus ->
                onDeleteSuccess(physicalStatus)
            }
            detailLiveData.observe(this@PelraLixListFragment) { data ->
                onPayOrderRequested(data)
            }
            aliPayLiveData.observe(this@PelraLixListFragment) { data ->
                startAliPay(data)
            }
            walletPayLiveData.observe(this@PelraLixListFragment) { data ->
                onPaySuccess(data)
            }
        }
    }

    override fun initStatusBar() {
        // Any exception from the status-bar helper is printed and swallowed, so the rest of the
        // view setup still runs.
        try {
            com.jaeger.library.StatusBarUtil.M(mContext, findViewById(R.id.toolbar))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar may be null; the safe call then skips clearing the icon.
        toolbar?.setNavigationIcon(null)
        setTitle(getString(R.string.text_title_digital_clone))
        mBinding.recyclerView.run {
            // Two columns, with 20dp outer edges, 12dp gaps between columns and between rows, and
            // no top space.
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@PelraLixListFragment.adapter
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(
                    layoutManager as GridLayoutManager,
                    context
                ).setTopSpace(0).setEdgeSpace(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .setHorizontalSpace(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_12))
                    .setVerticalSpace(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_12)).build()
            )
            // The first item is the upload entry
            val list = ArrayList<ArtisticDetailBean>().apply {
                // A blank bean fills position 0, which onItemClick always sends to the upload
                // example picker, whatever that cell holds.
                add(ArtisticDetailBean())
            }
            this@PelraLixListFragment.adapter.setList(list)
        }
        // Pull-to-refresh goes to onRefresh, which always reloads from page 1.
        mBinding.refreshLayout.i0(::onRefresh)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_main_creation
    }

    /**
     * The first load waits until the base class calls this hook, then makes the same
     * refresh-layout call that event 1055 uses.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.refreshLayout.C()
    }

    /**
     * Only code 1055 has an effect; every other code is ignored.
     */
    @Subscribe
    fun onEventMsgReceived(msg: EventMessage<String>) {
        when (msg.code) {
            1055 -> {
                mBinding.refreshLayout.C()
            }
            else -> {}
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Only the two ids registered here reach the child-click listener; a tap on any other view in
     * a cell goes to onItemClick instead.
     */
    private fun createAdapter(): PelraLixAdapter {
        val adapter = PelraLixAdapter()

        adapter.run {
            setOnItemClickListener { baseAdapter, view, position ->
                onItemClick(this, baseAdapter, view, position)
            }
            addChildClickViewIds(R.id.iv_digital_more, R.id.tv_digital_status)
            setOnItemChildClickListener { baseAdapter, view, position ->
                handleChildClick(this, baseAdapter, view, position)
            }
            loadMoreModule.setOnLoadMoreListener(::onLoadMore)
        }

        return adapter
    }

    /**
     * The more icon opens a menu whose contents depend on workResultStatus. Status 200 or 300
     * gives the writing and shelf options, and any other status gives only delete. The status text
     * acts only at status 80: if the work already has an order, the pay dialog opens at once; if
     * not, the view model is asked to create one.
     */
    private fun handleChildClick(
        digitalAdapter: PelraLixAdapter,
        adapter: f_2<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.iv_digital_more -> {
                when{
                    digitalAdapter.getItem(position).workResultStatus == 200 || digitalAdapter.getItem(position).workResultStatus == 300 ->{

                        b_2.b_3(digitalAdapter.context)
                            .j(
                                "",
                                if (AppConfig.isShelfEnabled())
                                    arrayOf(
                                        getString(R.string.text_start_writing),
                                        getString(R.string.text_featured_shelves)
                                    )
                                else
                                    arrayOf(
                                        getString(R.string.text_start_writing)
                                    )
                            ) { index, text ->
                                onMoreMenuChoice(
                                    digitalAdapter = digitalAdapter,
                                    position = position,
                                    choice = index,
                                    text = text
                                )
                            }
                            .R()
                    }
                    else ->{
                        b_2.b_3(digitalAdapter.context)
                            .j(
                                "",
                                arrayOf(getString(R.string.text_btn_delete))
                            ) { index, text ->
                                onDeleteMenuChosen(
                                    digitalAdapter = digitalAdapter,
                                    position = position,
                                    choice = index,
                                    text = text
                                )
                            }
                            .R()
                    }
                }

            }
            R.id.tv_digital_status -> {
                if (digitalAdapter.getItem(position).workResultStatus == 80 ) {
                    if(digitalAdapter.getItem(position).orderCreateInfo != null){
                        showPayDialog(digitalAdapter.getItem(position))
                    }else{
                        viewModel.createAvatarVideoModelDrawWorkOrder(digitalAdapter.getItem(position) )
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Both choices need a non-empty styleConfigData; null or empty only shows a toast. Choice 0
     * passes styleConfigData to the detail screen, while choice 1 passes the whole bean to the
     * sell screen.
     */
    private fun onMoreMenuChoice(
        digitalAdapter: PelraLixAdapter,
        position: Int,
        choice: Int,
        text: String
    ) {
        when (choice) {
            0 ->
                if (digitalAdapter.getItem(position).styleConfigData
                        .isNullOrEmpty()
                ) {
                    ToastUtils.showToast(
                        getString(R.string.text_toast_not_draw_style)
                    )
                } else {
                    CreationDetailActivity.start(
                        requireContext(),
                        digitalAdapter.getItem(position).styleConfigData
                    )
                }
            1 ->
                if (digitalAdapter.getItem(position).styleConfigData
                        .isNullOrEmpty()
                ) {
                    ToastUtils.showToast(
                        getString(R.string.text_toast_not_draw_style)
                    )
                } else {
                    DigitalSellNewActivity.start(
                        requireContext(),
                        digitalAdapter.getItem(position)
                    )
                }
            else -> {}
        }
    }

    /**
     * The coroutine in lifecycleScope suspends until the confirm dialog returns, and it is
     * cancelled if the fragment is destroyed first. removeDrawWork runs only when confirm returns
     * true.
     */
    private fun onDeleteMenuChosen(
        digitalAdapter: PelraLixAdapter,
        position: Int,
        choice: Int,
        text: String
    ) {
        when (choice) {
            0 ->
                lifecycleScope.launch {
                    if (
                        ConfirmDialogHelper.confirm(
                            requireContext(),
                            getString(R.string.text_toast_delete_sure),
                            getString(R.string.text_toast_delete_tip),
                            getString(R.string.text_btn_cancel),
                            getString(R.string.text_btn_delete)
                        )
                    ) {
                        // Execute delete if user confirmed
                        viewModel.removeDrawWork(
                            digitalAdapter.getItem(position)
                        )
                    }
                }
            else -> {}
        }
    }

    /**
     * Passes the existing bean, so the upload screen is opened for that same work; it is used as
     * the retry action of the failure dialog.
     */
    private fun startUpload(
        digitalAdapter: PelraLixAdapter,
        position: Int
    ) {
        DigitalUploadActivity.start(
            requireContext(),
            digitalAdapter.getItem(position)
        )
    }

    /**
     * Position 0 opens the example picker. Status 200 or 300 opens the result screen only when a
     * video URL is present. Status 197 or 199 shows workResultMsg in a dialog whose confirm button
     * restarts the upload. Any other status does nothing.
     */
    private fun onItemClick(
        digitalAdapter: PelraLixAdapter,
        adapter: f_2<*, *>,
        view: View,
        position: Int
    ) {
        if (position == 0) {
            DigitalUploadExampleSelectActivity.launcher.start(
                context = requireContext()
            )
        } else if (digitalAdapter.getItem(position).workResultStatus == 200 ||digitalAdapter.getItem(position).workResultStatus == 300) {
            (digitalAdapter.getItem(position).workVideoUrl
                .also {
                    if (it.isNullOrEmpty()) {
                        ToastUtils.showToast(
                            getString(R.string.text_toast_no_video)
                        )
                    }
                }.isNullOrEmpty().let {
                    if (it.not()) {
                        CreationSuccessActivity.start(
                            requireContext(),
                            digitalAdapter.getItem(position)
                        )
                    }
                })
        }else{
            if(digitalAdapter.getItem(position).workResultStatus == 197 ||digitalAdapter.getItem(position).workResultStatus == 199){

                b_2.b_3(mContext).r(
                    DialogMsgSingleCustom(
                        requireContext(),
                        getString(R.string.text_fail_cause),
                        digitalAdapter.getItem(position).workResultMsg,
                        getString(R.string.text_btn_sure)
                    ) { startUpload(digitalAdapter, position) })
                    .R()

            }

        }

    }

    /**
     * Reached either from the status tap, when an order already exists, or from detailLiveData.
     * The dialog hands the chosen type and order back to onPayOptionChosen.
     */
    private fun showPayDialog(bean: ArtisticDetailBean) {
        b_2.b_3(requireContext())
            .r(
                DialogPayOrderCustom(
                    requireContext(),
                    bean.orderCreateInfo
                ) { type, info ->
                    onPayOptionChosen(
                        type = type,
                        orderCreateInfo = info
                    )
                }
            )
            .R()
    }

    /**
     * Types other than the two known ones are ignored without any message.
     */
    private fun onPayOptionChosen(type: Int, orderCreateInfo: OrderCreateInfo) {
        when (type) {
            DialogPayOrderCustom.aliPayType -> {
                viewModel.payForAli(orderCreateInfo)
            }
            DialogPayOrderCustom.cashierPayType -> {
                viewModel.payForWalle(orderCreateInfo)
            }
            else -> {}
        }
    }

    /**
     * menuId is fixed at 2031 for every request. Only a refresh resets the page; load-more reuses
     * the counter as onListLoaded left it.
     */
    private fun getRefreshData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        viewModel.getMyPelraLixList(
            page = page,
            menuId = 2031
        )
    }

    /**
     * Page 1 replaces the whole list, and later pages are appended. For example, after a refresh:
     * page is 1, the list is replaced, and page becomes 2. A load-more then appends page 2 and
     * page becomes 3. The counter goes up even for an empty page, and an empty appended page makes
     * a different load-more call than a non-empty one.
     */
    private fun onListLoaded(data: List<ArtisticDetailBean>) {
        if (page == 1) {
            adapter.setList(data)
        } else {
            adapter.addData(data)
            if (data.isEmpty()) {
                adapter.loadMoreModule.C()
            } else {
                adapter.loadMoreModule.z()
            }
        }
        page++
    }

    private fun onLoadMore() {
        getRefreshData(
            isRefresh = false
        )
    }

    /**
     * The removal uses the bean the view model emits, so the cell disappears only if that bean
     * matches an item in the adapter's list.
     */
    private fun onDeleteSuccess(physicalStatus: ArtisticDetailBean) {
        showSuccessMsgDialog(
            getString(R.string.text_toast_delete_success)
        )
        adapter.remove(physicalStatus)
    }

    private fun onPayOrderRequested(data: ArtisticDetailBean) {
        showPayDialog(data)
    }

    /**
     * Needs a host activity because the payment is started with requireActivity(); the result code
     * and message go to onAliPayCallback.
     */
    private fun startAliPay(data: PayAliBean) {
        AliPayHelper.pay(
            requireActivity(),
            data.payInfo
        ) { resultCode, resultMsg ->
            onAliPayCallback(resultCode, resultMsg)
        }
    }

    /**
     * On success the list reloads from page 1 at once, so changed statuses appear. On failure the
     * toast joins the error text, the message and the code, and a null message appears as "null",
     * as in "error:null-<code>".
     */
    private fun onAliPayCallback(resultCode: Int, resultMsg: String?) {
        // 9000 means the payment succeeded
        if (resultCode == 9000) {
            showSuccessMsgDialog(getString(R.string.text_toast_liberal_success))
            getRefreshData(true)
        } else {
            Toaster.show(
                "${getString(R.string.text_toast_error)}:${resultMsg}-$resultCode"
            )
        }
    }

    /**
     * The payload is not read. The reload is handed to the success dialog as the
     * refreshAfterSuccess callback rather than run at once, unlike the Alipay path.
     */
    private fun onPaySuccess(data: String?) {
        showSuccessMsgDialog(
            getString(R.string.text_toast_liberal_success),
            ::refreshAfterSuccess
        )
    }

    private fun refreshAfterSuccess() {
        getRefreshData(true)
    }

    /**
     * The layout argument is not used; every pull reloads from page 1.
     */
    private fun onRefresh(refreshLayout: ji.f_2) {
        getRefreshData(true)
    }

}
