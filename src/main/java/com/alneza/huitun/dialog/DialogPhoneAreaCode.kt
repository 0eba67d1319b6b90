/*
 * Shows a full-screen list of phone area codes read from a bundled JSON asset and reports the one
 * the user taps. onCreate binds the toolbar and list, gives the adapter an empty list, then
 * loadAreaCodes parses the asset into a flat list of group labels and PhoneAreaCode entries and
 * hands it to the adapter. A tap on an entry passes it to the onAreaCodeSelected callback and
 * closes the popup, and the toolbar's back button only closes it.
 */
package com.alneza.huitun.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lxj.xpopup.impl.FullScreenPopupView
import com.alneza.huitun.R
import com.alneza.huitun.bean.PhoneAreaCode
import countrycode.CountryCodeAdapter
import reflect.GenericTypeHolder

class DialogPhoneAreaCode(
    context: Context,
    private val onAreaCodeSelected: (PhoneAreaCode) -> Unit
) : FullScreenPopupView(context) {

    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    private lateinit var recyclerView: RecyclerView

    private lateinit var adapter: CountryCodeAdapter
    /**
     * Mixed list: each group's label String comes first, followed by that group's PhoneAreaCode
     * entries.
     */
    private var areaCodes: List<Any> = emptyList()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_phone_area_code
    }

    override fun onCreate() {
        super.onCreate()
        toolbar = findViewById(R.id.toolbar)
        toolbarTitle = findViewById(R.id.toolbarTitle)
        recyclerView = findViewById(R.id.recyclerView)

        toolbarTitle.text = context.getString(R.string.text_title_select_area_code)
        toolbar.setNavigationOnClickListener(::onBackClick)

        // The adapter must be assigned before loadAreaCodes runs, because loadAreaCodes calls
        // adapter.updateData on this lateinit field.
        adapter = CountryCodeAdapter(emptyList()) { areaCode ->
            onAreaCodeClick(areaCode)
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        loadAreaCodes()
    }

    /**
     * Reads the whole asset on the calling thread, which is onCreate here. A missing asset,
     * malformed JSON, or a missing or wrong-typed key throws rather than yielding a partial list.
     */
    private fun loadAreaCodes() {
        // 从 assets 读取 JSON 文件
        val jsonString = context.assets.open("phone_area_code.json")
            .bufferedReader()
            .use { it.readText() }

        // 反序列化 JSON 为相应的对象
        val typeToken = Gson()
            .fromJson<List<Map<String, Any>>>(jsonString, AreaCodeListType().heldType)

        // 解析 JSON
        val list = mutableListOf<Any>()
        // Worked example: groups [{label "A", options [x, y]}, {label "B", options [z]}] flatten
        // to ["A", x, y, "B", z].
        typeToken.forEach { areaCodeGroup ->
            val label = areaCodeGroup["label"] as String
            val options = (areaCodeGroup["options"] as List<Map<String, Any>>).map { option ->
                val en = option["en"] as String
                val zh = option["zh"] as String
                val locale = option["locale"] as String
                // Gson reads untyped JSON numbers as Double, so the value is taken as Number and
                // toInt drops any fraction: 86.0 becomes 86.
                val code = (option["code"] as Number).toInt()
                PhoneAreaCode(en, zh, locale, code)
            }
            list.add(label)
            list.addAll(options)
        }

        areaCodes = list
        adapter.updateData(areaCodes)
    }

    // Keeps the generic list type for deserialization
    class AreaCodeListType : GenericTypeHolder<List<Map<String, Any>>>()

    private fun onBackClick(v: View) {
        dismiss()
    }

    /**
     * The callback gets the entry before the popup is dismissed.
     */
    private fun onAreaCodeClick(areaCode: PhoneAreaCode) {
        onAreaCodeSelected(areaCode)
        dismiss()
    }
}
