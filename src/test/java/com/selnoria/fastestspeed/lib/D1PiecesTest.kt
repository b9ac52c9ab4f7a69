/*
 * Runs d1 pieces against real SQLite under Robolectric. It checks an insertion adapter over a
 * one-table in-memory Room database and what a database configuration answers about migrations. It
 * also checks the text drawn from an installer name, the events and flags read from a hand-built
 * event store, and which crash report files go after a send.
 */
@file:Suppress("DEPRECATION", "ClassName")
package com.selnoria.fastestspeed.lib

import android.database.sqlite.*
import androidx.room.*
import androidx.sqlite.db.*
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.common.*
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files

/** A Room database with one table t(v TEXT NOT NULL), found by Room under its generated name. */
abstract class LibDb : RoomDatabase()
class LibDb_Impl : LibDb() {
    /**
     * Version 1 with a single table, so the upgrade callback has nothing to do.
     */
    override fun createOpenHelper(config: DatabaseConfiguration) = config.sqliteOpenHelperFactory.create(
        SupportSQLiteOpenHelper.Configuration.builder(config.context).callback(object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE t(v TEXT NOT NULL)")
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }).build())
    override fun createInvalidationTracker() = InvalidationTracker(this, "t")
    override fun clearAllTables() {}
}

class InsertValue(db: RoomDatabase) : d1.EntityInsertionAdapter<String?>(db) {
    override fun createQuery() = "INSERT INTO t(v) VALUES (?)"
    /**
     * A null entity is bound as SQL NULL, which the NOT NULL column rejects at insert time.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: String?) = if (entity == null) statement.bindNull(1) else statement.bindString(1, entity)
}

@RunWith(RobolectricTestRunner::class)
class D1PiecesTest {
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Test
    fun roomInsertAdapterAndMigrationRule() {
        val insert = InsertValue(Room.inMemoryDatabaseBuilder(ctx, LibDb::class.java).allowMainThreadQueries().build())
        assertEquals(1L, insert.insertAndReturnId("a"))
        insert.insert("b")
        assertTrue(runCatching { insert.insert(null) }.exceptionOrNull() is SQLiteConstraintException)
        assertFalse(insert.lock.get()) // the shared statement is free again after the failure
        // Row 2 went to b and the failed null insert added none, so c gets 3.
        assertEquals(3L, insert.insertAndReturnId("c"))

        fun rule(require: Boolean, destructiveDowngrade: Boolean) = d1.DatabaseConfiguration(ctx, "n", FrameworkSQLiteOpenHelperFactory(), RoomDatabase.MigrationContainer(),
            null, false, 0, null, null, false, require, destructiveDowngrade, null, null, null, null, null)
        // With migration required, a downgrade from 3 to 2 needs none only when destructive
        // downgrade is allowed, and an upgrade always needs one. With neither flag set, nothing is
        // required.
        assertEquals(listOf(false, true, true, false),
            listOf(rule(true, true).isMigrationRequired(3, 2), rule(true, true).isMigrationRequired(2, 3), rule(true, false).isMigrationRequired(3, 2), rule(false, false).isMigrationRequired(2, 3)))
    }

    @Test
    fun installerNameMadeSafe() {
        assertEquals("", d1.d_2.r.extract(ctx))
        ctx.packageManager.setInstallerPackageName(ctx.packageName, "com.store app/x")
        // The expected name keeps the dots and turns the space and the slash into underscores.
        assertEquals("com.store_app_x", d1.d_2.r.extract(ctx))
    }

    @Test
    fun transportEventsLoadedWithMetadata() {
        val db = SQLiteDatabase.create(null)
        listOf("CREATE TABLE transport_contexts(_id INTEGER PRIMARY KEY, backend_name TEXT)",
            "CREATE TABLE events(_id INTEGER PRIMARY KEY, context_id INTEGER, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline)",
            "CREATE TABLE event_metadata(event_id INTEGER, name TEXT, value TEXT)").forEach(db::execSQL)
        fun rows(sql: String, vararg rows: Array<Any>) = rows.forEach { db.execSQL(sql, it) }
        rows("INSERT INTO transport_contexts VALUES (?, ?)", arrayOf(1, "cct"), arrayOf(2, "idle"), arrayOf(3, "other"))
        // Every event gets a one-byte payload; the other columns are left null.
        rows("INSERT INTO events(_id, context_id, transport_name, payload) VALUES (?, ?, ?, X'00')",
            arrayOf(5, 1, "e5"), arrayOf(6, 1, "e6"), arrayOf(7, 3, "e7"), arrayOf(8, 1, "e8"))
        rows("INSERT INTO event_metadata VALUES (?, ?, ?)", arrayOf(5, "k", "v"), arrayOf(5, "k2", "v2"), arrayOf(7, "x", "y"))
        val store = o4.SQLiteEventStore(db, o4.SQLiteEventStore.EventStoreConfig(2))
        fun context(backend: String) = TransportContext.builder().setBackendName(backend).build()
        fun load(backend: String) = (d1.g_2(store, context(backend)).apply(db) as List<*>).map { (it as PersistedEvent).run { Triple(id, event.transportName, event.metadata) } }
        // Context 1 (cct) holds events 5, 6 and 8, and context 3 holds 7. Only 5 and 6 are
        // expected back for cct, 5 with both of its metadata pairs and 6 with none.
        assertEquals(listOf(Triple(5L, "e5", mapOf("k" to "v", "k2" to "v2")), Triple(6L, "e6", emptyMap())), load("cct"))
        assertEquals(emptyList<Any>(), load("none"))
        // Expected true only for cct, the backend with events; idle has a context row but no
        // events, and none has no row at all.
        assertEquals(listOf(true, false, false), listOf("cct", "idle", "none").map { d1.e_2(store, context(it)).apply(db) })
    }

    @Test
    fun sentCrashReportFilesDeleted() {
        val dirs = (1..3).map { Files.createTempDirectory("reports").toFile() }
        // Each of the three directories gets an s1_report and an s2_report.
        val files = dirs.flatMap { listOf(File(it, "s1_report"), File(it, "s2_report")) }.onEach { it.writeText("r") }
        val cleaner = d1.b_2(SessionReportingCoordinator(CrashlyticsReportPersistence(dirs[0], dirs[1], dirs[2])))
        // A failed send returns false and leaves every file in place.
        assertEquals(false, cleaner.then(Tasks.forException<CrashlyticsReportWithSessionId>(Exception("not sent"))))
        assertTrue(files.all { it.exists() })
        assertEquals(true, cleaner.then(Tasks.forResult(CrashlyticsReportWithSessionId("s1"))))
        // After s1 is sent, its report is gone from all three directories while each s2_report
        // stays, giving false, true, false, true, false, true.
        assertEquals(files.map { it.name == "s2_report" }, files.map { it.exists() })
    }
}
