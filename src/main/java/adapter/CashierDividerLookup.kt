package adapter

import com.alneza.huitun.bean.CashierBean
import divider.ListDividerDecoration

/**
 * Groups wallet records by month: a record starts a group when it is the first one or does not
 * share its month (CashierBean.isEquals) with the record before it; the month is the title.
 */
class CashierDividerLookup : ListDividerDecoration.Lookup<CashierBean> {

    override fun isGroupStart(data: List<CashierBean>, position: Int): Boolean =
        position == 0 || !data[position].isEquals(data[position - 1])

    override fun groupTitle(data: List<CashierBean>, position: Int): String = data[position].headSection
}
