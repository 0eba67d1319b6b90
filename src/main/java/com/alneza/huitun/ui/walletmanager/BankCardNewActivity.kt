/*
 * Adds a bank card: the bank is picked from the server's bank list in ChoseBankCardDialog, the
 * card number is typed, and submit binds the card through the view model. A successful bind posts
 * EventMessage 2009 (the card list reloads on it) and closes the screen after the success dialog.
 */
package com.alneza.huitun.ui.walletmanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alneza.huitun.R
import com.alneza.huitun.bean.BankInfo
import com.alneza.huitun.dialog.ChoseBankCardDialog
import com.alneza.huitun.ui.walletmanager.viewmodel.BankCardManagerViewModel
import com.lxj.xpopup.XPopup
import com.zt.commonlib.base.BaseActivity
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import toast.ToastUtil
import ui.ActivityBankCardNewBinding

class BankCardNewActivity : BaseActivity<BankCardManagerViewModel, ActivityBankCardNewBinding>() {

    /** The bank chosen in the dialog; null until one is. */
    private var selectedBank: BankInfo? = null

    override fun layoutId(): Int = R.layout.activity_bank_card_new

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_bank_card_new))
        mBinding.tvBankName.setOnClickListener { chooseBank() }
        mBinding.btnSubmit.setOnClickListener { submit() }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.bindResult.observe(this) {
            EventBus.getDefault().post(EventMessage(2009, ""))
            showSuccessMsgDialog(getString(R.string.text_bank_card_bind_success)) { finish() }
        }
    }

    private fun chooseBank() {
        viewModel.getBankInfoList(false) { banks ->
            XPopup.Builder(mContext)
                .asCustom(ChoseBankCardDialog(mContext, true, banks) { bank ->
                    selectedBank = bank
                    mBinding.tvBankName.text = bank.bankName
                })
                .show()
        }
    }

    private fun submit() {
        val bank = selectedBank
        val accountNo = mBinding.etAccountNo.text.toString().replace(" ", "")
        if (bank == null) {
            ToastUtil.show(getString(R.string.text_bank_card_please_bank))
            return
        }
        if (accountNo.isEmpty()) {
            ToastUtil.show(getString(R.string.text_bank_card_please_account))
            return
        }
        viewModel.bindBankCard(bank.id, accountNo)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BankCardNewActivity::class.java))
        }
    }
}
