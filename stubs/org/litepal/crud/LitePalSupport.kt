/*
 * Stand-in for LitePal (not served here): the base of stored models. save() inserts the object (or
 * writes it over its row when it came from the database or was saved before); update(id) writes it
 * over row id; saveOrUpdate(conditions) writes it over the matching rows, or saves it when none
 * match. All stored fields are written, default values included. A field "id" gets the row id.
 */
package org.litepal.crud

import org.litepal.LitePal

open class LitePalSupport {
    @Transient
    private var baseObjId = 0L

    fun save(): Boolean = LitePal.save(this)

    fun update(id: Long): Int = LitePal.update(this, id)

    fun saveOrUpdate(vararg conditions: String): Boolean = LitePal.saveOrUpdate(this, conditions)

    internal companion object {
        fun savedId(model: LitePalSupport): Long = model.baseObjId

        fun setSavedId(model: LitePalSupport, id: Long) {
            model.baseObjId = id
        }
    }
}
