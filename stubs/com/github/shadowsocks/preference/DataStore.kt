// Stand-in for shadowsocks core's preference.DataStore (the core library is not published): key-value settings in config.db in device storage.
package com.github.shadowsocks.preference

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.github.shadowsocks.Core

/**
 * Settings are rows of a KeyValuePair table in config.db; isDirectBootAware is true only when the
 * stored "directBootAware" string is "true" in any case, and false when missing.
 */
object DataStore {
    @JvmField
    val store = Store()

    val isDirectBootAware get() = store.getString("directBootAware").toBoolean()

    fun get() = store

    class Store : SQLiteOpenHelper(Core.deviceStorage, "config.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE KeyValuePair (`key` TEXT PRIMARY KEY, value TEXT)")

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

        fun getString(key: String): String? =
            readableDatabase.rawQuery("SELECT value FROM KeyValuePair WHERE `key` = ?", arrayOf(key)).use {
                if (it.moveToFirst()) it.getString(0) else null
            }

        fun getLong(key: String) = getString(key)?.toLongOrNull()

        fun put(key: String, value: Long) {
            val row = ContentValues().apply { put("key", key); put("value", value.toString()) }
            writableDatabase.insertWithOnConflict("KeyValuePair", null, row, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }
}
