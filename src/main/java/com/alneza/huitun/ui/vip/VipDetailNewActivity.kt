/*
 * Shows the membership center: a horizontal list of plans you can buy, the details of the selected
 * plan, the user's current membership card, and the payment flow. lazyLoadData starts two
 * requests, one for the plan list and one for the current member state. The plan list selects its
 * first item, and each selection reloads the member state to word the open/renew button. Paying
 * needs the agreement toggle, kept in viewModel.loading, to be on. The method chosen in
 * DialogPayVipSelect then calls the view model, whose LiveData results return through initListener
 * to the Alipay or wallet success handlers. Every price and member-info request is bound to this
 * activity through bindLife.
 */
package com.alneza.huitun.ui.vip

import adapter.VipPriceAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.huitun.R
import com.alneza.huitun.bean.OemConfigBean
import com.alneza.huitun.bean.PayAliBean
import com.alneza.huitun.bean.VipInfoBean
import com.alneza.huitun.bean.VipStateInfo
import com.alneza.huitun.config.VipStateErrorHandler as VipStateErrorConsumer
import com.alneza.huitun.dialog.DialogPayVipSelect
import com.alneza.huitun.network.api.CommonApi
import com.alneza.huitun.network.api.UserApi
import com.alneza.huitun.ui.app.AppViewModel
import com.alneza.huitun.ui.vip.viewmodel.VipDetailViewModel
import com.alneza.huitun.ui.web.SystemWebViewActivity
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.BaseApplication
import decoration.SpaceItemDecoration
import ext.PriceExt
import toast.ToastUtil
import pay.AliPayHelper
import com.lxj.xpopup.XPopup
import com.alneza.huitun.config.VipStateErrorHandler as VipPriceErrorCallback
import lifecycle.AutoDisposeHelper as RxLifeExt
import ui.ActivityVipDetailNewBinding
import toast.ToastUtil as TipUtil

/**
 * 会员新版
 */
class VipDetailNewActivity : BaseActivity<VipDetailViewModel, ActivityVipDetailNewBinding>() {

    /**
     * Built on first access, which happens in initView when it is set on the RecyclerView. The
     * same instance later answers getSelectedItem and setSelectedProductId.
     */
    private val vipAdapter by lazy { createAdapter() }

    /**
     * Hands the payInfo string from the view model's Alipay result to AliPayHelper, and passes the
     * callback's status and info on to onAliPayResult.
     */
    private fun startAliPay(bean: PayAliBean) {
        AliPayHelper.pay(this, bean.payInfo) { resultStatus, resultInfo -> onAliPayResult(resultStatus,resultInfo) }
    }

    /**
     * Only status 9000 counts as success: it shows the success dialog and closes the screen
     * straight away. Any other status keeps the screen open and toasts "error:<info>-<status>", so
     * the user can try again.
     */
    private fun onAliPayResult(resultStatus:Int,resultInfo: String) {
        if (resultStatus == 9000) {
            showSuccessMsgDialog(getString(R.string.text_toast_liberal_success))
            finish()
        } else {
            TipUtil.show("error:$resultInfo-$resultStatus")
        }
    }

    /**
     * Handles the wallet payment path and does not use the result string. Unlike the Alipay path,
     * the activity closes from the dialog's callback, not right after the dialog is shown.
     */
    private fun onPaySuccess(result: String) {
        showSuccessMsgDialog(getString(R.string.text_toast_liberal_success)) { finishActivity() }
    }

    private fun finishActivity() = finish()

    /**
     * The agreement state lives in viewModel.loading. Each tap flips it, and the callback
     * registered in initListener swaps the check icon. A value must already be set, because !!
     * throws on null.
     */
    private fun onAgreementCheckClick(view: View) {
        viewModel.loading.set(viewModel.loading.get()!!.not())
    }

    /**
     * Checks before paying. Only an explicit false stops here, with the agreement toast; a null
     * value continues. With no selected plan, it returns silently. Otherwise the dialog gets the
     * selected plan and reports back the chosen payment type.
     */
    private fun onPayButtonClick(view: View) {
        val value = viewModel.loading.get()
        if (value == false) {
            ToastUtil.show(BaseApplication.getInstance().resources.getString(R.string.text_user_vip_agreement))
            return
        }

        val select = vipAdapter.getSelectedItem() ?: return
        XPopup.Builder(mContext)
            .asCustom(
                DialogPayVipSelect(mContext, select) { reviewType, vipInfoBean ->
                    onVipSelected(reviewType, vipInfoBean)
                }
            )
            .show()
    }

    /**
     * Routes by the type constant the dialog reports; any other type does nothing.
     */
    private fun onVipSelected(reviewType : Int , vipInfo : VipInfoBean){
        if(reviewType == DialogPayVipSelect.getAlipayType()){
            viewModel.payForAli(vipInfo)
        }else if(reviewType == DialogPayVipSelect.getCashierType()){
            viewModel.payForWallet(vipInfo)
        }
    }

    /**
     * Fetches the OEM config through AppViewModel and, when it arrives, opens its member protocol
     * URL in the in-app web view.
     */
    private fun onProtocolClick(view: View) {
        AppViewModel.getInstance().getOemConfig { openMemberProtocol(it) }
    }

    private fun openMemberProtocol(config: OemConfigBean) {
        SystemWebViewActivity.start(mContext, config.szrAppMemberProtocolUrl,"会员服务协议")
    }

    /**
     * The click listener passes the adapter itself, so the clicked item is read from the same list
     * that handleVipList set.
     */
    private fun createAdapter() = VipPriceAdapter().apply {
        setOnItemClickListener { _, _, position -> onAdapterItemClick(this, position) }
    }

    private fun onAdapterItemClick(
        adapter: VipPriceAdapter,
        position: Int
    ) {
        updateVipInfo(adapter.getItem(position))
    }
    /**
     * Marks the plan as selected by its product id and fills the plan detail views. It then
     * requests the current member state so that bindRenewText can word the button.
     */
    private fun updateVipInfo(bean: VipInfoBean) {
        vipAdapter.setSelectedProductId(bean.memberOfOpenedProductId)
        // Every range here shows the raw number of seconds. A value from 0 up to 14398559 appears
        // unchanged; for example, 700000 shows "700000" with the seconds unit. A value of 14398560
        // or more, or any negative value, shows "99999999+".
        when(bean.limitVideoWorkSecond){
            in 0L..9999L -> {
                mBinding.tvPlanVideoDuration.text = "${bean.limitVideoWorkSecond}"
                mBinding.tvPlanVideoDurationUnit.text = getString(R.string.text_unit_seconds)
            }
            in 10000L..599940L -> {
                mBinding.tvPlanVideoDuration.text = "${bean.limitVideoWorkSecond}"
                mBinding.tvPlanVideoDurationUnit.text = getString(R.string.text_unit_seconds)
            }
            in 599941L until 14398560L -> {
                mBinding.tvPlanVideoDuration.text = "${bean.limitVideoWorkSecond}"
                mBinding.tvPlanVideoDurationUnit.text = getString(R.string.text_unit_seconds)
            }
            else -> {
                mBinding.tvPlanVideoDuration.text = "99999999+"
                mBinding.tvPlanVideoDurationUnit.text = getString(R.string.text_unit_seconds)
            }
        }
        // Builds two lines of HTML. The first holds the clone-action label, the background-model
        // price and the per-unit money suffix. After a break, the second holds the green-screen
        // label and the plain model price. The font tags color only the labels and suffixes; the
        // prices keep the view's own color.
        mBinding.tvPlanClonePrice.text = Html.fromHtml("<small><font color=\"#dddcc9\">${getString(R.string.text_clone_action)}</font>${PriceExt.formatPrice(bean.createAvatarBgVideoModelPrice)}<font color=\"#dddcc9\">${getString(R.string.text_unit_money_pi)}</font><br><font color=\"#dddcc9\">${getString(R.string.text_clone_green_screen)}</font>${PriceExt.formatPrice(bean.createAvatarVideoModelPrice)}<font color=\"#dddcc9\">${getString(R.string.text_unit_money_pi)}</font></br></small>")
        mBinding.tvPlanDayWorkCount.text = "${bean.dayWorkCount}"
        mBinding.tvPlanChatCount.text = "${bean.dayChatAiWorkCount}"

        mBinding.tvPlanPrice.text = PriceExt.formatPrice(bean.price)

        // 按当前会员状态刷新开通/续费文案
        MProgressDialog.showProgress(this)
        // The spinner shown just above is dismissed only in the success branch. A failure goes to
        // VipStateErrorConsumer(true) instead, and bindRenewText is not called.
        RxLifeExt.bindLife(UserApi.getMyMemberInfoOb(), this).subscribe(
            {
                MProgressDialog.dismissProgress()
                bindRenewText(bean, it)
            },
            VipStateErrorConsumer(true)
        )
    }

    /**
     * Receives the plan list from lazyLoadData and dismisses the spinner shown there before
     * filling the adapter. A non-empty list selects its first plan automatically. An empty list
     * leaves the plan detail views as laid out.
     */
    private fun handleVipList(list: List<VipInfoBean>) {
        MProgressDialog.dismissProgress()
        MProgressDialog.dismissProgress()
        vipAdapter.setList(list)
        when (list.isNotEmpty()) {
            true -> updateVipInfo(list[0])
            else -> {}
        }
    }

    /**
     * Fills the current membership card from the member state loaded in lazyLoadData.
     * limitVideoWorkSecond must be non-null, because !! throws on null.
     */
    private fun bindVipState(info: VipStateInfo) {
        // Uses the same ranges as updateVipInfo but converts units. For example, 12000 shows as
        // 200 with the points unit (12000/60), and 864000 shows as 240 with the hour unit
        // (864000/60/60).
        mBinding.tvVideoDuration.text = when(info.limitVideoWorkSecond!!){
            in 0L..9999L -> Html.fromHtml("<big>${info.limitVideoWorkSecond}</big><small>${getString(R.string.text_unit_seconds)}</small>")
            in 10000L..599940L -> Html.fromHtml("<big>${info.limitVideoWorkSecond!!/60}</big><small>${getString(R.string.text_unit_points)}</small>")
            in 599941L until 14398560L -> Html.fromHtml("<big>${info.limitVideoWorkSecond!!/60/60}</big><small>${getString(R.string.text_unit_hour)}</small>")
            else -> Html.fromHtml("<big>9999+</big><small>${getString(R.string.text_unit_hour)}</small>")
        }

        mBinding.tvAvatarPrice.text = Html.fromHtml("<big>${PriceExt.formatPrice(info.createAvatarVideoModelPrice)}</big><small>${getString(R.string.text_unit_money_pi)}</small>")
        mBinding.tvAvatarBgPrice.text = Html.fromHtml("<big>${PriceExt.formatPrice(info.createAvatarBgVideoModelPrice)}</big><small>${getString(R.string.text_unit_money_pi)}</small>")
        mBinding.tvChatCount.text = Html.fromHtml("<big>${info.dayChatAiWorkCount}</big><small>${getString(R.string.text_unit_time_day)}</small>")

        // Every card text is first reset to the base color, so only level 1000 ends up with the
        // second color set below.
        mBinding.tvVipLevel.setTextColor(ColorUtils.getColor(R.color.color_3b3761))
        mBinding.tvVipExpireTime.setTextColor(ColorUtils.getColor(R.color.color_3b3761))

        mBinding.tvVideoDuration.setTextColor(ColorUtils.getColor(R.color.color_3b3761))
        mBinding.tvVideoDurationTitle.setTextColor(ColorUtils.getColor(R.color.color_3b3761))

        mBinding.tvChatCount.setTextColor(ColorUtils.getColor(R.color.color_3b3761))
        mBinding.tvChatCountTitle.setTextColor(ColorUtils.getColor(R.color.color_3b3761))

        mBinding.tvAvatarPrice.setTextColor(ColorUtils.getColor(R.color.color_3b3761))
        mBinding.tvAvatarPriceTitle.setTextColor(ColorUtils.getColor(R.color.color_3b3761))

        mBinding.tvAvatarBgPrice.setTextColor(ColorUtils.getColor(R.color.color_3b3761))
        mBinding.tvAvatarBgPriceTitle.setTextColor(ColorUtils.getColor(R.color.color_3b3761))

        // Each known level picks its own background image and level name. Level 0 shows a prompt
        // to open a membership instead of an expiry time. Any other level leaves the image and
        // these two texts as they were.
        when (info.memberLevel) {
            0 -> {
                mBinding.ivVipLevelBg.setImageResource(R.mipmap.icon_vip_level_bg_0)
                mBinding.tvVipLevel.text = getString(R.string.text_ordinary_member)
                mBinding.tvVipExpireTime.text = getString(R.string.text_open_vip2)
            }

            110 -> {
                mBinding.ivVipLevelBg.setImageResource(R.mipmap.icon_vip_level_bg_1)
                mBinding.tvVipLevel.text = getString(R.string.text_vip_day3)
                mBinding.tvVipExpireTime.text = info.memberExpireTime
            }

            120 -> {
                mBinding.ivVipLevelBg.setImageResource(R.mipmap.icon_vip_level_bg_2)
                mBinding.tvVipLevel.text = getString(R.string.text_vip_week3)
                mBinding.tvVipExpireTime.text = info.memberExpireTime
            }

            210 -> {
                mBinding.ivVipLevelBg.setImageResource(R.mipmap.icon_vip_level_bg_3)
                mBinding.tvVipLevel.text = getString(R.string.text_vip_month3)
                mBinding.tvVipExpireTime.text = info.memberExpireTime
            }

            220 -> {
                mBinding.ivVipLevelBg.setImageResource(R.mipmap.icon_vip_level_bg_4)
                mBinding.tvVipLevel.text = getString(R.string.text_vip_quarterly3)
                mBinding.tvVipExpireTime.text = info.memberExpireTime
            }

            230 -> {
                mBinding.ivVipLevelBg.setImageResource(R.mipmap.icon_vip_level_bg_5)
                mBinding.tvVipLevel.text = getString(R.string.text_vip_half_year3)
                mBinding.tvVipExpireTime.text = info.memberExpireTime
            }

            240 -> {
                mBinding.ivVipLevelBg.setImageResource(R.mipmap.icon_vip_level_bg_6)
                mBinding.tvVipLevel.text = getString(R.string.text_vip_year3)
                mBinding.tvVipExpireTime.text = info.memberExpireTime
            }

            1000 -> {
                mBinding.ivVipLevelBg.setImageResource(R.mipmap.icon_vip_level_bg_7)
                mBinding.tvVipLevel.text = getString(R.string.text_vip_permanent4)
                mBinding.tvVipExpireTime.text = info.memberExpireTime

                mBinding.tvVipLevel.setTextColor(ColorUtils.getColor(R.color.color_ffdb8a))
                mBinding.tvVipExpireTime.setTextColor(ColorUtils.getColor(R.color.color_ffdb8a))

                mBinding.tvVideoDuration.setTextColor(ColorUtils.getColor(R.color.color_ffdb8a))
                mBinding.tvVideoDurationTitle.setTextColor(ColorUtils.getColor(R.color.color_ffdb8a))

                mBinding.tvChatCount.setTextColor(ColorUtils.getColor(R.color.color_ffdb8a))
                mBinding.tvChatCountTitle.setTextColor(ColorUtils.getColor(R.color.color_ffdb8a))

                mBinding.tvAvatarPrice.setTextColor(ColorUtils.getColor(R.color.color_ffdb8a))
                mBinding.tvAvatarPriceTitle.setTextColor(ColorUtils.getColor(R.color.color_ffdb8a))

                mBinding.tvAvatarBgPrice.setTextColor(ColorUtils.getColor(R.color.color_ffdb8a))
                mBinding.tvAvatarBgPriceTitle.setTextColor(ColorUtils.getColor(R.color.color_ffdb8a))
            }
        }
    }

    // 开通/续费按钮文案
    private fun bindRenewText(bean: VipInfoBean, info: VipStateInfo) {
        // The suffix comes from the selected plan's level. An unknown level returns early and
        // leaves the button text unchanged.
        val valueText = when (bean.memberLevel) {
            0 -> R.string.text_vip_open_normal
            110 -> R.string.text_vip_open_day
            120 -> R.string.text_vip_open_weeks
            210 -> R.string.text_vip_open_month
            220 -> R.string.text_vip_open_season
            230 -> R.string.text_vip_open_half_year
            240 -> R.string.text_vip_open_year
            1000 -> R.string.text_vip_open_permanent
            else -> return
        }
        // The prefix comes from the user's current state: any non-zero level picks the renew
        // string, and level 0 picks the open string. For example, a user at level 110 who selects
        // the 240 plan sees the renew string followed by the year string.
        val travelTripTextId = when (info.memberLevel != 0) {
            true -> R.string.text_vip_renew
            else -> R.string.text_vip_open
        }
        mBinding.tvOpenVipText.text = "${getString(travelTripTextId)}${getString(valueText)}"
    }

    /**
     * Wires the view model's outputs. Alipay order data starts the SDK, a wallet result shows
     * success, and each change of loading redraws the agreement icon to match its new value.
     */
    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.aliPayLiveData.observe(this) { startAliPay(it) }
        viewModel.walletPayLiveData.observe(this) { onPaySuccess(it) }
        viewModel.loading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val value = viewModel.loading.get()
                if (value!!) {
                    mBinding.ivAgreement.setImageResource(R.drawable.icon_check_selected)
                } else {
                    mBinding.ivAgreement.setImageResource(R.drawable.icon_check_unagree)
                }
            }
        })
    }

    override fun initData(bundle: Bundle?) {}

    /**
     * Sets up the horizontal plan list with spacing at its head and tail, and attaches the click
     * handlers for paying, the protocol link and the agreement toggle.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_vip_center))
        mBinding.rvVipPrice.run {
            layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.HORIZONTAL }
            adapter = vipAdapter
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(layoutManager as LinearLayoutManager, context)
                    .setColor(0)
                    .tailSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_12))
                    .headSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .headSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .build()
            )
        }
        mBinding.btnOpenVip.setOnClickListener { onPayButtonClick(it) }
        mBinding.tvMemberProtocol.setOnClickListener { onProtocolClick(it) }
        mBinding.ivAgreement.setOnClickListener { onAgreementCheckClick(it) }
    }

    override fun layoutId() = R.layout.activity_vip_detail_new

    /**
     * Shows one spinner and subscribes to both requests one after the other; nothing orders their
     * results. Only a successful plan list dismisses the spinner. The member state feeds
     * bindVipState for the card, and a failure goes to VipStateErrorConsumer(false).
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        MProgressDialog.showProgress(this)
        RxLifeExt
            .bindLife(CommonApi.getMemberPriceList(), this)
            .subscribe({ handleVipList(it) }, VipPriceErrorCallback(true))

        RxLifeExt.bindLife(UserApi.getMyMemberInfoOb(), this).subscribe(
            { bindVipState(it)},
            VipStateErrorConsumer(false)
        )
    }

    companion object {
        /**
         * Opens the screen with no extras, since the activity loads everything it shows by itself.
         */
        fun start(context: Context) {
            val starter = Intent(context, VipDetailNewActivity::class.java)
            context.startActivity(starter)
        }
    }
}
