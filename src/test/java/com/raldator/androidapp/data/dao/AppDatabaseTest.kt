/*
 * Tests AppDatabase under Robolectric with a plain Application, so the app's own Application
 * subclass does not start. Each test gets a fresh in-memory database, opened before it and closed
 * after it, so no rows carry over between tests. The schema test alone builds a named on-disk
 * file. The DAO tests insert entities, read them back and compare them with equals, which checks
 * that every column survives storage, including list and date-time columns.
 */
package com.raldator.androidapp.data.dao

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.entity.CustomerEntity
import app.entity.FranchiseEntity
import app.entity.MpiLineEntity
import app.entity.RepairOrderEntity
import app.entity.RepairOrderWithMpiLines
import app.entity.UploadEntity
import app.entity.VideoEntity
import androidx.paging.PagingSource
import app.model.FranchiseMinimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the blocking DAO calls below run on the test thread, where
        // Room would otherwise reject them.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun close() {
        db.close()
    }

    @Test
    fun fileDatabaseOpensWithItsSchemaAndPassesRoomsSchemaCheck() {
        val name = "schema-check.db"
        // fallbackToDestructiveMigration lets this build recreate a leftover file that has another
        // version rather than fail.
        val first = Room.databaseBuilder(app, AppDatabase::class.java, name).fallbackToDestructiveMigration().build()
        val sqlite = first.openHelper.writableDatabase
        // The file must carry version 27, and room_master_table the identity hash Room wrote for
        // the compiled schema.
        assertEquals(27, sqlite.version)
        sqlite.query("SELECT identity_hash FROM room_master_table").use {
            it.moveToFirst()
            assertEquals("9fadee89962477289bfc2fefe2a87f7e", it.getString(0))
        }
        first.close()
        // An empty migration from 26 makes Room compare every table with the schema it expects.
        SQLiteDatabase.openDatabase(app.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // Changing only the version on the raw file leaves the tables and the hash as Room
            // created them.
            it.version = 26
        }
        val again = Room.databaseBuilder(app, AppDatabase::class.java, name)
            .addMigrations(object : Migration(26, 27) {
                override fun migrate(db: SupportSQLiteDatabase) {}
            }).build()
        // Opening the database runs the migration and then Room's check, so reaching version 27
        // without an exception means the check passed.
        assertEquals(27, again.openHelper.writableDatabase.version)
        again.close()
    }

    @Test
    fun customerDaoStoresAndReadsACustomer() = runBlocking {
        val customer = CustomerEntity(
            "12", 3, "Ann Lee", "ann@example.com", "555", true, 2, "yes", false, true, "",
            "See you", LocalDateTime.of(2024, 5, 1, 10, 30), false
        )
        db.customerDao().insert(customer)
        // first() takes the Flow's first emission, so the test reads the current row without
        // waiting for later changes.
        assertEquals(customer, db.customerDao().getCustomerById(12).first())
    }

    @Test
    fun franchiseListColumnsRoundTripThroughTheConverters() = runBlocking {
        // The list values, the nested list values and the null must all come back equal after
        // passing through the type converters.
        val franchise = FranchiseEntity(
            7, "North", "Lyon", "RA", true, listOf("facebook"), true, null, false, true, false,
            listOf(listOf("en", "English"), listOf("fr", "French")), listOf("sales"), false, 4, true
        )
        db.franchiseDao().insert(arrayListOf(franchise))
        assertEquals(franchise, db.franchiseDao().getFranchiseById(7))
        // The projection also checks which columns getAllFranchises selects.
        assertEquals(listOf(FranchiseMinimal(7, "North", 4, listOf("sales"))), db.franchiseDao().getAllFranchises().first())
    }

    @Test
    fun repairOrderIsStoredWithItsMpiLinesInOneTransaction() = runBlocking {
        val order = RepairOrderEntity(
            5, "RO-5", 1, "Bo", "555", "bo@example.com", LocalDateTime.of(2024, 1, 2, 3, 4), 7, 9,
            "open", "in_progress", "", "", "", ""
        )
        val line = MpiLineEntity(1, 5, "Brakes", "Pads", "none", "", "", listOf("a.mp4"))
        db.repairOrderDao().insertWithMpiLines(RepairOrderWithMpiLines(order, listOf(line)))
        val stored = db.repairOrderDao().findById(5).first()!!
        assertEquals(order, stored.repairOrderEntity)
        assertEquals(listOf(line), stored.mpiLineEntityList)
    }

    @Test
    fun uploadWithIdZeroGetsANewIdAndClearAllTablesEmptiesEveryTable() = runBlocking {
        val upload = UploadEntity(
            0, "clip", "", "", 10, "/tmp", emptyList(), "", "", "bucket", 720, "portrait", 0, "customer",
            "upload", "pending", LocalDateTime.of(2024, 2, 3, 4, 5)
        )
        // With id 0 Room generates the key, and insert returns the new row id.
        val id = db.uploadDao().insert(upload)
        assertTrue(id > 0)
        assertEquals(upload.copy(id = id), db.uploadDao().findById(id))
        // clearAllTables deletes the rows of every table, so the same lookup must now find
        // nothing.
        db.clearAllTables()
        assertNull(db.uploadDao().findById(id))
    }

    @Test
    fun videoSearchPagesOnlyLiveVideosOfTheFranchiseMatchingNameOrCustomer() = runBlocking {
        // Each of the four rows differs from the match in only one way, so each row fails at most
        // one search condition.
        fun video(id: String, franchiseId: Long, name: String, customer: String, deleted: Boolean) = VideoEntity(
            id, name, franchiseId, "Pending", null, false, false, "text", "", "", "", false, false, false, 0, null,
            customer, "", "", LocalDateTime.of(2024, 3, 1, 0, 0), LocalDateTime.of(2024, 3, 1, 0, 0), deleted, null,
            0, "", 0, "en", "", false
        )
        val match = video("a", 7, "walkaround", "ann lee", false)
        db.videoDao().insertAll(
            listOf(match, video("b", 8, "walkaround", "ann lee", false), video("c", 7, "ann intro", "bo", true),
                video("d", 7, "intro", "bo", false))
        )
        // Loads the PagingSource directly from the start (null key) with a page size of 10, which
        // is more than the four rows, so a single page holds every result.
        val page = db.videoDao().searchAll(7, "ann").load(PagingSource.LoadParams.Refresh(null, 10, false))
        // Only a is left: b belongs to franchise 8, c is deleted, and d has "ann" in neither its
        // name nor its customer.
        assertEquals(listOf(match), (page as PagingSource.LoadResult.Page).data)
    }
}
