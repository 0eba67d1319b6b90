package drawstyle

import com.alibaba.fastjson.JSON
import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.ext.MmkvStore

/**
 * The video size style the home lists start from: a portrait style with no id (drawStyleId 0,
 * which filters nothing), named by text_unit_money_portrait_screen.
 */
fun createDefaultDrawStyle(): DrawStyleBean = DrawStyleBean().apply {
    styleName = BaseApplication.getInstance().getString(R.string.text_unit_money_portrait_screen)
}

/** The size style chosen last (kept as JSON under "sizeStyleBean"), else the default one. */
fun currentDrawStyle(): DrawStyleBean {
    val json = MmkvStore.getString("sizeStyleBean")
    if (!json.isNullOrEmpty()) {
        runCatching { JSON.parseObject(json, DrawStyleBean::class.java) }.getOrNull()?.let { return it }
    }
    return createDefaultDrawStyle()
}
