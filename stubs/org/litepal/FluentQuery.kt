/*
 * Stand-in for LitePal (not served here): a query being built (conditions, order) and run against
 * one model class.
 */
package org.litepal

class FluentQuery internal constructor() {
    private var conditions: Array<out String> = emptyArray()
    private var orderBy: String? = null

    fun where(vararg conditions: String): FluentQuery {
        this.conditions = conditions
        return this
    }

    /** An ORDER BY clause such as "createTime DESC". */
    fun order(column: String?): FluentQuery {
        orderBy = column
        return this
    }

    fun <T> find(modelClass: Class<T>): MutableList<T> = LitePal.query(modelClass, conditions, orderBy, null)

    fun <T> findFirst(modelClass: Class<T>): T? = LitePal.query(modelClass, conditions, orderBy ?: "id", "1").firstOrNull()
}
