/*
 * Renders the account tab: the profile header, the membership card, the remaining video time, the
 * daily AI work count, and a menu list that opens other screens. LiveData observers registered in
 * initListener rewrite the matching views on each emission, with updateVipState and
 * updateRemainingVideoTime choosing text, colors and images from the value. onResume picks one of
 * two paths: with no stored session it resets the header and starts login, otherwise it calls the
 * view model's loadUserAndVipInfo. Several click handlers repeat the same login test before
 * opening member-only screens: a non-empty sessionId plus a userId above zero, both read from
 * KvStore.
 */
package com.alneza.huitun.ui.main.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.creation.MineMenuAdapter
import lifecycle.AutoDisposeHelper.autoDispose
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.huitun.R
import com.alneza.huitun.bean.UserInfo
import com.alneza.huitun.bean.VipStateInfo
import com.alneza.huitun.config.NetErrorHandler
import com.alneza.huitun.network.LoginFactory
import com.alneza.huitun.network.api.UserApi
import com.alneza.huitun.ui.app.AppViewModel
import com.alneza.huitun.ui.creation.CreationListActivity
import com.alneza.huitun.ui.digital.PelraLixListActivity
import com.alneza.huitun.ui.feedback.FeedbackActivity
import com.alneza.huitun.ui.invite.InviteRewardsActivity
import com.alneza.huitun.ui.main.viewmodel.MineViewModel
import com.alneza.huitun.ui.other.SettingManagerActivity
import com.alneza.huitun.ui.other.UserInfoEditActivity
import com.alneza.huitun.ui.vip.VipDetailNewActivity
import com.alneza.huitun.ui.walletmanager.CashierManagerActivity
import com.zt.commonlib.R as CommonR
import com.zt.commonlib.base.BaseFragment
import decoration.SpaceItemDecoration
import image.loadImage
import com.zt.commonlib.ext.MmkvStore as KvStore
import media.picker.MainThreadRunner
import toast.ToastUtil as ToastHelper
import io.reactivex.rxjava3.functions.Consumer
import ui.FragmentMainMineBinding
import com.zt.commonlib.ext.MmkvStore as Flowable
import utils.DateUtils

class MineFragment : BaseFragment<MineViewModel, FragmentMainMineBinding>() {

    companion object {
        /**
         * Factory with no arguments; the fragment reads nothing from a Bundle, so its state comes
         * from KvStore, the user_info cache and the view model.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Built lazily on first access, which happens in initView when it is attached to rvList; the
     * click listener is set once here, so later setList calls keep it.
     */
    private val mItemAdapter: MineMenuAdapter by lazy {
        MineMenuAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val itemData = getItem(position)
                // Dispatch is by the item's numeric type, not its position, so reordering
                // menuItems does not change where an item leads; any type not listed here, such as
                // 1, does nothing on click.
                when(itemData.type){
                    2 -> {
                        FeedbackActivity.start(requireContext())
                    }
                    3 -> {
                        SettingManagerActivity.start(requireContext())
                    }
                    4 -> {
                        CreationListActivity.start(requireContext())
                    }
                    5 -> {
                        PelraLixListActivity.start(requireContext())
                    }
                    6 -> {
                        VipDetailNewActivity.start(requireContext())
                    }
                    7 -> {
                        CashierManagerActivity.start(requireContext())
                    }
                }
            }
        }
    }


    override fun layoutId(): Int {
        return R.layout.fragment_main_mine
    }

    override fun initListener(savedInstanceState: Bundle?) {

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again with the next view, never writing into an old binding.
        viewModel.userInfo.observe(viewLifecycleOwner) {
            mBinding.ivUserHeader.loadImage(mContext!!,  it.headLogo, R.mipmap.icon_user_header_placeholder)
            mBinding.tvNickname.text = it.nickName.toString()
            // The ID label is the localized prefix, a colon, then the raw userId.
            mBinding.tvUserId.text = "${getString(R.string.text_vip_user_id)}:${ it.userId }"
        }

        viewModel.vipStateInfo.observe(viewLifecycleOwner) {
            updateVipState(it)
        }
        // Each new limitVideoSeconds value is rescaled by updateRemainingVideoTime before display.
        viewModel.limitVideoSeconds.observe(viewLifecycleOwner) {
            updateRemainingVideoTime(it)
        }

        viewModel.dayChatAiWorkCount.observe(viewLifecycleOwner) {
            mBinding.tvAiWorkCount.text = it.toString()
        }
    }

    /**
     * Picks a display scale by size. 0..9999 shows the seconds as they are with the seconds unit.
     * 10000..99999 shows integer division by 60 with the text_unit_points unit, so 12000 becomes
     * 200 and 10059 becomes 167. Anything larger, or negative, shows whole hours with the hour
     * unit, and 9999+ above 9999 hours.
     */
    private fun updateRemainingVideoTime(remainingSeconds: Long) {
        if (remainingSeconds in 0..9999) {
            mBinding.tvRemainingTime.text = remainingSeconds.toString()
            mBinding.tvRemainingUnit.text = getString( R.string.text_unit_seconds)
        }else if (remainingSeconds in 10000..99999) {
            mBinding.tvRemainingTime.text = (remainingSeconds / 60).toString()
            mBinding.tvRemainingUnit.text = getString( R.string.text_unit_points)

        } else {
            mBinding.tvRemainingTime.text = if (remainingSeconds / 3600 > 9999) "9999+" else (remainingSeconds / 3600).toString()
            mBinding.tvRemainingUnit.text = getString( R.string.text_unit_hour)
        }
    }
    /**
     * Each known memberLevel sets the whole card: the name string, the text colors, the renew
     * button text and visibility, and one button and card background indexed 0 to 7. The when has
     * no else branch, so a level other than 0, 110, 120, 210, 220, 230, 240 or 1000 leaves
     * whatever the previous emission drew.
     */
    @SuppressLint("SetTextI18n")
    private fun updateVipState(vipStateInfo: VipStateInfo) {
        when(vipStateInfo.memberLevel){
            // Level 0 hides the expiration line and shows the open-membership name with the
            // open-immediately button.
            0 -> {
                mBinding.tvVipExpiration.visibility = View.GONE
                mBinding.tvVipName.text = getString(R.string.text_open_vip_year)

                mBinding.tvVipExpiration.setTextColor(ColorUtils.getColor(R.color.color_e3c377))
                mBinding.tvVipName.setTextColor(ColorUtils.getColor(R.color.color_e3c377))
                mBinding.btnRenew.text = getString(R.string.text_vip_open_immediately)
                mBinding.btnRenew.visibility = View.VISIBLE
                mBinding.btnRenew.setBackgroundResource(R.mipmap.icon_vip_mine_button_0)
                mBinding.llVipCard.setBackgroundResource(R.mipmap.icon_vip_mine_bg_0)
            }
            110 -> {
                mBinding.tvVipExpiration.visibility = View.VISIBLE
                // memberExpireTime is formatted as yyyy-MM-dd by TimeUtils.formatDate; the dated
                // levels 110 through 240 share this line and differ mainly in name string and
                // image index.
                mBinding.tvVipExpiration.text = "${getString(R.string.text_vip_expiration)}:${DateUtils.getStringByFormat(vipStateInfo.memberExpireTime, "yyyy-MM-dd") }"
                mBinding.tvVipName.text = getString(R.string.text_vip_day2)
                mBinding.tvVipName.setTextColor(ColorUtils.getColor(R.color.color_3b3761))
                mBinding.btnRenew.text =  getString(R.string.text_renew)
                mBinding.btnRenew.visibility = View.VISIBLE
                mBinding.btnRenew.setBackgroundResource(R.mipmap.icon_vip_mine_button_1)

                mBinding.llVipCard.setBackgroundResource(R.mipmap.icon_vip_mine_bg_1)
            }
            120 -> {
                mBinding.tvVipExpiration.visibility = View.VISIBLE
                mBinding.tvVipExpiration.text = "${getString(R.string.text_vip_expiration)}:${DateUtils.getStringByFormat(vipStateInfo.memberExpireTime, "yyyy-MM-dd") }"
                mBinding.tvVipName.text = getString(R.string.text_vip_week2)

                mBinding.tvVipExpiration.setTextColor(ColorUtils.getColor(R.color.color_3b3761))
                mBinding.tvVipName.setTextColor(ColorUtils.getColor(R.color.color_3b3761))
                mBinding.btnRenew.text =  getString(R.string.text_renew)
                mBinding.btnRenew.visibility = View.VISIBLE
                mBinding.btnRenew.setBackgroundResource(R.mipmap.icon_vip_mine_button_2)

                mBinding.llVipCard.setBackgroundResource(R.mipmap.icon_vip_mine_bg_2)
            }
            210 -> {
                mBinding.tvVipExpiration.visibility = View.VISIBLE
                mBinding.tvVipExpiration.text = "${getString(R.string.text_vip_expiration)}:${DateUtils.getStringByFormat(vipStateInfo.memberExpireTime, "yyyy-MM-dd") }"
                mBinding.tvVipName.text = getString(R.string.text_vip_month2)

                mBinding.tvVipExpiration.setTextColor(ColorUtils.getColor(R.color.color_3b3761))
                mBinding.tvVipName.setTextColor(ColorUtils.getColor(R.color.color_3b3761))
                mBinding.btnRenew.text =  getString(R.string.text_renew)
                mBinding.btnRenew.visibility = View.VISIBLE
                mBinding.btnRenew.setBackgroundResource(R.mipmap.icon_vip_mine_button_3)

                mBinding.llVipCard.setBackgroundResource(R.mipmap.icon_vip_mine_bg_3)
            }
            220 -> {
                mBinding.tvVipExpiration.visibility = View.VISIBLE
                mBinding.tvVipExpiration.text = "${getString(R.string.text_vip_expiration)}:${DateUtils.getStringByFormat(vipStateInfo.memberExpireTime, "yyyy-MM-dd") }"
                mBinding.tvVipName.text = getString(R.string.text_vip_quarterly2)

                mBinding.tvVipExpiration.setTextColor(ColorUtils.getColor(R.color.color_3b3761))
                mBinding.tvVipName.setTextColor(ColorUtils.getColor(R.color.color_3b3761))
                mBinding.btnRenew.text =  getString(R.string.text_renew)
                mBinding.btnRenew.visibility = View.VISIBLE
                mBinding.btnRenew.setBackgroundResource(R.mipmap.icon_vip_mine_button_4)

                mBinding.llVipCard.setBackgroundResource(R.mipmap.icon_vip_mine_bg_4)
            }
            230 -> {
                mBinding.tvVipExpiration.visibility = View.VISIBLE
                mBinding.tvVipExpiration.text = "${getString(R.string.text_vip_expiration)}:${DateUtils.getStringByFormat(vipStateInfo.memberExpireTime, "yyyy-MM-dd") }"
                mBinding.tvVipName.text = getString(R.string.text_vip_half_year2)

                mBinding.tvVipExpiration.setTextColor(ColorUtils.getColor(R.color.color_3b3761))
                mBinding.tvVipName.setTextColor(ColorUtils.getColor(R.color.color_3b3761))
                mBinding.btnRenew.text =  getString(R.string.text_renew)
                mBinding.btnRenew.visibility = View.VISIBLE
                mBinding.btnRenew.setBackgroundResource(R.mipmap.icon_vip_mine_button_5)

                mBinding.llVipCard.setBackgroundResource(R.mipmap.icon_vip_mine_bg_5)
            }
            240 -> {
                mBinding.tvVipExpiration.visibility = View.VISIBLE
                mBinding.tvVipExpiration.text = "${getString(R.string.text_vip_expiration)}:${DateUtils.getStringByFormat(vipStateInfo.memberExpireTime, "yyyy-MM-dd") }"
                mBinding.tvVipName.text = getString(R.string.text_vip_year2)

                mBinding.tvVipExpiration.setTextColor(ColorUtils.getColor(R.color.color_3b3761))
                mBinding.tvVipName.setTextColor(ColorUtils.getColor(R.color.color_3b3761))
                mBinding.btnRenew.text =  getString(R.string.text_renew)
                mBinding.btnRenew.visibility = View.VISIBLE
                mBinding.btnRenew.setBackgroundResource(R.mipmap.icon_vip_mine_button_6)

                mBinding.llVipCard.setBackgroundResource(R.mipmap.icon_vip_mine_bg_6)
            }

            // Level 1000 shows no date: the expiration text uses a fixed permanent string, and the
            // renew button is hidden.
            1000 -> {
                mBinding.tvVipExpiration.visibility = View.VISIBLE
                mBinding.tvVipExpiration.text = "${getString(R.string.text_vip_expiration)}:${getString(R.string.text_vip_permanent2)}"
                mBinding.tvVipName.text = getString(R.string.text_vip_permanent3)

                mBinding.tvVipExpiration.setTextColor(ColorUtils.getColor(R.color.color_fdda89))
                mBinding.tvVipName.setTextColor(ColorUtils.getColor(R.color.color_fdda89))
                mBinding.btnRenew.visibility = View.GONE
                mBinding.btnRenew.setBackgroundResource(R.mipmap.icon_vip_mine_button_7)

                mBinding.llVipCard.setBackgroundResource(R.mipmap.icon_vip_mine_bg_7)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout manager must be set here, because the cast on the following lines reads it
        // back as a LinearLayoutManager.
        mBinding.rvList.layoutManager = LinearLayoutManager(mBinding.rvList.context)
        mBinding.rvList.adapter = mItemAdapter
        val layout = mBinding.rvList.layoutManager as LinearLayoutManager

        // The divider is given the same layout manager instance, spacing 2, and a size of dp_0_5
        // converted to whole pixels.
        val itemDecoration =
            SpaceItemDecoration.SpaceItemDecorationBuilder(layout, mBinding.rvList.context)
                .setMode(2)
                .setColor(0xFF292F45.toInt())
                .setSize(mBinding.rvList.resources.getDimensionPixelSize(CommonR.dimen.dp_0_5))
                .build()

        mBinding.rvList.addItemDecoration(itemDecoration)

        // The list comes from MineMenuAdapter.menuItems; the item types it holds drive the
        // dispatch in the adapter's click listener.
        mItemAdapter.setList(MineMenuAdapter.menuItems())

        // A logged-out user (empty sessionId, or a userId of zero or less) is sent to login; a
        // logged-in user opens the profile editor.
        mBinding.llUserInfo.setOnClickListener {
            val sessionId = KvStore.mmkv().decodeString("sessionId")
            val userId = KvStore.mmkv().decodeLong("userId")
            if(sessionId.isNullOrEmpty() || userId<=0){
                LoginFactory().login()
            }else{
                UserInfoEditActivity.start(requireContext())
            }

        }

        // Copies the user ID, preferring the JSON cached under user_info and fetching from the
        // network when that cache is null or empty.
        mBinding.llCopyUserId.setOnClickListener {
            mContext?.let { context ->
                val userInfoStr = Flowable.getString("user_info")
                if (userInfoStr.isNullOrEmpty()) { // 缓存为空从网络请求
                    // On success the progress dialog is dismissed, and the fetched UserInfo is
                    // serialized and cached under user_info so the next tap takes the cached path.
                    // Then the ID is copied and a toast is shown. Failures go to
                    // NetErrorHandler.instance.
                    UserApi.userInfoOb().autoDispose(this@MineFragment)
                        .subscribe(
                            Consumer<UserInfo> { detailsBean ->
                                MProgressDialog.dismissProgress()
                                // 保存到缓存.

                                val putString = JSON.toJSONString(detailsBean)
                                Flowable.putString("user_info", putString)
                                ClipboardUtils.copyText(detailsBean.userId.toString())
                                ToastHelper.show(getString(R.string.text_copy_success))
                            },
                            NetErrorHandler
                        )
                } else {
                    // The cached path parses user_info into UserInfo through a TypeReference and
                    // copies its userId; parseObject throws if the stored text is not valid JSON.
                    MainThreadRunner.run {
                        val detailsBean: UserInfo = JSON.parseObject(
                            userInfoStr,
                            object : TypeReference<UserInfo>() {}
                        )
                        ClipboardUtils.copyText(detailsBean.userId.toString())
                        ToastHelper.show(getString(R.string.text_copy_success))
                    }
                }
            }
        }

        // The renew button and the card both open membership details only for a logged-in user;
        // for a logged-out user the tap does nothing, unlike the header, which starts login.
        mBinding.btnRenew.setOnClickListener {
            val sessionId = KvStore.mmkv().decodeString("sessionId")
            val userId = KvStore.mmkv().decodeLong("userId")
            if(!sessionId.isNullOrEmpty() && userId>0){
                VipDetailNewActivity.start(requireContext())
            }

        }

        mBinding.llVipCard.setOnClickListener {
            val sessionId = KvStore.mmkv().decodeString("sessionId")
            val userId = KvStore.mmkv().decodeLong("userId")
            if(!sessionId.isNullOrEmpty() && userId>0){
                VipDetailNewActivity.start(requireContext())
            }

        }


        // The invite row opens with no login check; whether it is visible is decided in
        // lazyLoadData.
        mBinding.llInviteRewards.setOnClickListener {
            InviteRewardsActivity.start(requireContext())
        }
    }

    /**
     * After the base lazy load, asks AppViewModel.shared for the OEM institution settings; the
     * invite row is shown only when openShareRegReward is non-zero and hidden when it is 0.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()

        AppViewModel.get().oemInstitutionAuth {
            if (it.openShareRegReward != 0) {
                mBinding.llInviteRewards.visibility = View.VISIBLE
            } else {
                mBinding.llInviteRewards.visibility = View.GONE
            }
        }
    }

    /**
     * Empty; the loading of user data is driven from onResume, and the invite setting from
     * lazyLoadData.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Runs on every return to the tab, so the login state is checked again each time. When logged
     * out, the header is reset to the placeholder image, the login-prompt name and an ID label
     * with nothing after the colon; then a toast is shown and login starts. The membership card
     * and video-time views are left as they were. When logged in, viewModel.loadUserAndVipInfo is
     * called instead.
     */
    override fun onResume() {
        super.onResume()
        val sessionId = KvStore.mmkv().decodeString("sessionId")
        val userId = KvStore.mmkv().decodeLong("userId")
        if(sessionId.isNullOrEmpty() || userId<=0){
            mBinding.ivUserHeader.setImageResource(R.mipmap.icon_user_header_placeholder)
            mBinding.tvNickname.text = getString(R.string.text_toast_need_login)
            mBinding.tvUserId.text =  "${getString(R.string.text_vip_user_id)}:"

            ToastHelper.show(getString(R.string.text_toast_login_in))
            LoginFactory().login()
        }else{
            viewModel.loadUserAndVipInfo()
        }
    }

    /**
     * Overrides the base status bar hook with no action of its own.
     */
    override fun initStatusBar() {
    }
}
