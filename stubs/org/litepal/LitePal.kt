/*
 * Stand-in for LitePal (not served here): a small object-relational store over Android's SQLite.
 * initialize() reads assets/litepal.xml (<dbname value>, <version value>, <list><mapping class>)
 * when present; otherwise the database is "litepal.db", version 1. Each LitePalSupport subclass is a
 * table named after the class, with an "id" key and one column per field of a plain type (numbers,
 * boolean, char, String, Date, byte[]); tables and new columns are made on first use. Conditions are
 * LitePal's form: a where clause with ?, then its values, always bound as parameters.
 */
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Xml
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Date
import org.litepal.crud.LitePalSupport
import org.xmlpull.v1.XmlPullParser

object LitePal {
    private var context: Context? = null
    private var helper: SQLiteOpenHelper? = null
    private var mapping: List<String> = emptyList()
    private val tablesReady = HashSet<Class<*>>()
    private val columnCache = HashMap<Class<*>, List<Field>>()

    /** Keeps the application context and reads the configuration; the database opens on first use. */
    @JvmStatic
    @Synchronized
    fun initialize(context: Context) {
        helper?.close()
        helper = null
        tablesReady.clear()
        val app = context.applicationContext ?: context
        this.context = app
        var name = "litepal"
        var version = 1
        val classes = ArrayList<String>()
        runCatching {
            app.assets.open("litepal.xml").use { input ->
                val parser = Xml.newPullParser()
                parser.setInput(input, "UTF-8")
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType != XmlPullParser.START_TAG) continue
                    when (parser.name) {
                        "dbname" -> parser.getAttributeValue(null, "value")?.let { name = it.removeSuffix(".db") }
                        "version" -> parser.getAttributeValue(null, "value")?.toIntOrNull()?.let { version = it }
                        "mapping" -> parser.getAttributeValue(null, "class")?.let { classes.add(it) }
                    }
                }
            }
        }
        mapping = classes
        helper = object : SQLiteOpenHelper(app, "$name.db", null, version) {
            override fun onCreate(db: SQLiteDatabase) = createMapped(db)
            // On a version change this only creates missing tables and adds missing columns, and
            // nothing is ever dropped; LitePal's own upgrade also drops the tables of classes
            // taken out of the mapping and the columns of removed fields.
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = createMapped(db)
        }
    }

    /** Starts a query: where("userId = ? and type = ?", userId, "101").order(...).find(Bean::class.java). */
    @JvmStatic
    fun where(vararg conditions: String): FluentQuery = FluentQuery().where(*conditions)

    /** Deletes the rows of [modelClass] that match the conditions (all rows without conditions). */
    @JvmStatic
    fun deleteAll(modelClass: Class<*>, vararg conditions: String): Int {
        val (clause, args) = split(conditions)
        return database(modelClass).delete(table(modelClass), clause, args)
    }

    internal fun <T> query(modelClass: Class<T>, conditions: Array<out String>, order: String?, limit: String?): MutableList<T> {
        val (clause, args) = split(conditions)
        val db = database(modelClass)
        val result = ArrayList<T>()
        db.query(table(modelClass), null, clause, args, null, null, order, limit).use { cursor ->
            val constructor = try {
                modelClass.getDeclaredConstructor().apply { isAccessible = true }
            } catch (e: NoSuchMethodException) {
                throw IllegalStateException("${modelClass.name} needs a no-argument constructor for LitePal", e)
            }
            val fields = columns(modelClass)
            val idField = idField(modelClass)
            while (cursor.moveToNext()) {
                val item: T = constructor.newInstance()
                val target = item as Any
                fields.forEach { read(cursor, it, target) }
                val id = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
                idField?.let { setId(it, target, id) }
                if (item is LitePalSupport) LitePalSupport.setSavedId(item, id)
                result.add(item)
            }
        }
        return result
    }

    /** Inserts [model], or writes it over its row when it has one; sets its id. */
    internal fun save(model: LitePalSupport): Boolean {
        val cls = model.javaClass
        val db = database(cls)
        val saved = LitePalSupport.savedId(model)
        if (saved > 0 && db.update(table(cls), values(model), "id = ?", arrayOf(saved.toString())) > 0) return true
        val id = db.insert(table(cls), null, values(model))
        if (id <= 0) return false
        LitePalSupport.setSavedId(model, id)
        idField(cls)?.let { setId(it, model, id) }
        return true
    }

    internal fun update(model: LitePalSupport, id: Long): Int =
        database(model.javaClass).update(table(model.javaClass), values(model), "id = ?", arrayOf(id.toString()))

    /** Updates the rows matching the conditions with [model]'s values, or saves it when none match. */
    internal fun saveOrUpdate(model: LitePalSupport, conditions: Array<out String>): Boolean {
        if (conditions.isEmpty()) return save(model)
        val cls = model.javaClass
        val (clause, args) = split(conditions)
        val db = database(cls)
        val ids = ArrayList<Long>()
        db.query(table(cls), arrayOf("id"), clause, args, null, null, null).use { while (it.moveToNext()) ids.add(it.getLong(0)) }
        if (ids.isEmpty()) return save(model)
        db.update(table(cls), values(model), clause, args)
        if (ids.size == 1) {
            LitePalSupport.setSavedId(model, ids[0])
            idField(cls)?.let { setId(it, model, ids[0]) }
        }
        return true
    }

    private fun split(conditions: Array<out String>): Pair<String?, Array<String>?> =
        if (conditions.isEmpty()) null to null
        else conditions[0] to Array(conditions.size - 1) { conditions[it + 1] }.takeIf { it.isNotEmpty() }

    private fun table(cls: Class<*>) = cls.simpleName

    @Synchronized
    private fun database(cls: Class<*>): SQLiteDatabase {
        val open = helper ?: throw IllegalStateException("LitePal.initialize(context) was not called")
        val db = open.writableDatabase
        if (tablesReady.add(cls)) ensureTable(db, cls)
        return db
    }

    private fun createMapped(db: SQLiteDatabase) {
        for (name in mapping) runCatching { Class.forName(name) }.getOrNull()?.let { ensureTable(db, it) }
    }

    /** Creates the table, and adds the columns of fields that the table does not have yet. */
    private fun ensureTable(db: SQLiteDatabase, cls: Class<*>) {
        val fields = columns(cls)
        val columns = (listOf("\"id\" INTEGER PRIMARY KEY AUTOINCREMENT") + fields.map { "\"${it.name}\" ${sqlType(it.type)}" })
        db.execSQL("CREATE TABLE IF NOT EXISTS \"${table(cls)}\" (${columns.joinToString(", ")})")
        val existing = HashSet<String>()
        db.rawQuery("PRAGMA table_info(\"${table(cls)}\")", null).use { while (it.moveToNext()) existing.add(it.getString(1).lowercase()) }
        fields.filter { it.name.lowercase() !in existing }.forEach {
            db.execSQL("ALTER TABLE \"${table(cls)}\" ADD COLUMN \"${it.name}\" ${sqlType(it.type)}")
        }
    }

    /** The stored fields of [cls] and its superclasses below LitePalSupport, without the id. */
    @Synchronized
    private fun columns(cls: Class<*>): List<Field> = columnCache.getOrPut(cls) {
        generateSequence<Class<*>>(cls) { it.superclass }
            .takeWhile { it != LitePalSupport::class.java && it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter {
                val m = it.modifiers
                // Only static, transient, synthetic and id fields and fields of other types are
                // left out here, and no annotation is read; LitePal also skips fields marked with
                // its Column annotation's ignore flag, applies that annotation's unique, nullable
                // and default settings, and stores fields of other model classes as associations,
                // which this stub never stores.
                !Modifier.isStatic(m) && !Modifier.isTransient(m) && !it.isSynthetic &&
                    sqlType(it.type) != null && !it.name.equals("id", true)
            }
            .distinctBy { it.name.lowercase() }
            .onEach { it.isAccessible = true }
            .toList()
    }

    private fun idField(cls: Class<*>): Field? =
        generateSequence<Class<*>>(cls) { it.superclass }
            .flatMap { it.declaredFields.asSequence() }
            .firstOrNull { it.name.equals("id", true) && !Modifier.isStatic(it.modifiers) && sqlType(it.type) == "INTEGER" }
            ?.apply { isAccessible = true }

    private fun sqlType(type: Class<*>): String? = when (type) {
        Int::class.javaPrimitiveType, Int::class.javaObjectType, Long::class.javaPrimitiveType, Long::class.javaObjectType,
        Short::class.javaPrimitiveType, Short::class.javaObjectType, Byte::class.javaPrimitiveType, Byte::class.javaObjectType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Date::class.java -> "INTEGER"
        Float::class.javaPrimitiveType, Float::class.javaObjectType, Double::class.javaPrimitiveType, Double::class.javaObjectType -> "REAL"
        String::class.java, Char::class.javaPrimitiveType, Char::class.javaObjectType -> "TEXT"
        ByteArray::class.java -> "BLOB"
        else -> null
    }

    private fun values(model: Any): ContentValues {
        val values = ContentValues()
        for (field in columns(model.javaClass)) {
            val name = field.name
            when (val value = field.get(model)) {
                null -> values.putNull(name)
                is Int -> values.put(name, value)
                is Long -> values.put(name, value)
                is Short -> values.put(name, value)
                is Byte -> values.put(name, value)
                is Boolean -> values.put(name, if (value) 1 else 0)
                is Float -> values.put(name, value)
                is Double -> values.put(name, value)
                is Char -> values.put(name, value.toString())
                is String -> values.put(name, value)
                is Date -> values.put(name, value.time)
                is ByteArray -> values.put(name, value)
            }
        }
        return values
    }

    private fun read(cursor: Cursor, field: Field, target: Any) {
        val index = cursor.getColumnIndex(field.name)
        if (index < 0) return
        if (cursor.isNull(index)) {
            if (!field.type.isPrimitive) field.set(target, null)
            return
        }
        val value: Any = when (field.type) {
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> cursor.getInt(index)
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> cursor.getLong(index)
            Short::class.javaPrimitiveType, Short::class.javaObjectType -> cursor.getShort(index)
            Byte::class.javaPrimitiveType, Byte::class.javaObjectType -> cursor.getInt(index).toByte()
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> cursor.getInt(index) != 0
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> cursor.getFloat(index)
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> cursor.getDouble(index)
            Char::class.javaPrimitiveType, Char::class.javaObjectType -> cursor.getString(index).firstOrNull() ?: ' '
            Date::class.java -> Date(cursor.getLong(index))
            ByteArray::class.java -> cursor.getBlob(index)
            else -> cursor.getString(index)
        }
        field.set(target, value)
    }

    private fun setId(field: Field, target: Any, id: Long) {
        when (field.type) {
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> field.set(target, id.toInt())
            Short::class.javaPrimitiveType, Short::class.javaObjectType -> field.set(target, id.toInt().toShort())
            Byte::class.javaPrimitiveType, Byte::class.javaObjectType -> field.set(target, id.toInt().toByte())
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> Unit
            else -> field.set(target, id)
        }
    }
}
