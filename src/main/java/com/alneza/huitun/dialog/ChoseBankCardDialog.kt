/*
 * Bottom popup that lists the given BankInfo items and lets the user pick one. Tapping a row
 * highlights it in the adapter and stores the matching item in selectedBank. The confirm button
 * then passes that item to choseCallback and closes the popup, or shows a toast if no row has been
 * tapped yet. The views are looked up lazily, so they can be used only after onCreate has inflated
 * the layout named by getImplLayoutId.
 */
package com.alneza.huitun.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.alneza.huitun.R
import com.alneza.huitun.bean.BankInfo
import countrycode.BankCardAdapter
import decoration.SpaceItemDecoration
import toast.ToastUtil

class ChoseBankCardDialog(
    context: Context,
    private val selectable: Boolean,
    private val bankInfoList: List<BankInfo>,
    val choseCallback: ((item: BankInfo) -> Unit)? = null
) : BottomPopupView(context) {
    /**
     * Null until the first row tap, then holds the most recently tapped item.
     */
    private var selectedBank: BankInfo? = null
    private val btnSelect: Button by lazy { findViewById(R.id.btn_select) }
    private val ivBack: ImageView by lazy { findViewById(R.id.iv_back) }
    private val bankList: RecyclerView by lazy { findViewById(R.id.bank_list) }
    private val mAdapter: BankCardAdapter by lazy {
        BankCardAdapter().apply {
            setSelectable(selectable)
            setOnItemClickListener { adapter, view, position ->
                this.setSelectedPosition(position)
                // The position is used as an index into bankInfoList because the adapter is filled
                // with that same list, in the same order, in initViews.
                selectedBank = bankInfoList[position]
            }
        }
    }

    private fun onBackClick(view: View) = dismiss()

    private fun onSelectClick(view: View) {
        // Returns early with a toast when nothing is chosen. The callback below therefore only
        // ever receives an item the user tapped.
        selectedBank ?: let {
            ToastUtil.show(context.getString(R.string.text_add_bank_select))
            return
        }
        // The !! is needed because selectedBank is a mutable property, so Kotlin cannot smart-cast
        // it after the null check.
        choseCallback?.invoke(selectedBank!!)
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    private fun initViews() {
        ivBack.setOnClickListener(this::onBackClick)
        bankList.layoutManager = LinearLayoutManager(bankList.context)
        bankList.adapter = mAdapter
        bankList.addItemDecoration(
            SpaceItemDecoration.SpaceItemDecorationBuilder(
                bankList.layoutManager as LinearLayoutManager,
                bankList.context
            ).run {
                setMode(2)
                setSize(bankList.resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_1))
                setColor(0x15EEEEEE)
                build()
            }
        )
        // Rows are filled only after the adapter and its decoration are attached.
        mAdapter.setList(bankInfoList)
        btnSelect.setOnClickListener(this::onSelectClick)
    }

    override fun getImplLayoutId() = R.layout.dialog_chose_bank_card
}
