/*
 * Declares the Room database as abstract DAO accessors and keeps one shared, nullable instance in
 * a companion object that callers read and set.
 */
package com.raldator.androidapp.data.dao

import app.dao.CustomerAssignmentApi
import app.dao.CustomerVideoUploadDao
import app.dao.CustomerVideoUploadDao2
import app.dao.FranchiseDao
import app.dao.MessageDao
import app.dao.MessageDao3
import app.dao.MpiLineDao
import app.dao.MpiLineDao2
import app.dao.RemoteKeyDao
import app.dao.RemoteKeyDao2
import app.dao.RepairOrderVideoUploadDao
import app.dao.UploadDao
import app.dao.UserDao
import androidx.room.RoomDatabase

abstract class AppDatabase: RoomDatabase() {
    /**
     * Callers get each DAO through these accessors rather than constructing one, and the concrete
     * database class supplies the implementations.
     */
    abstract fun customerDao(): CustomerAssignmentApi
    abstract fun uploadDao(): UploadDao
    abstract fun userDao(): UserDao
    abstract fun franchiseDao(): FranchiseDao
    abstract fun customerVideoUploadDao(): CustomerVideoUploadDao2
    abstract fun messageDao(): MessageDao
    abstract fun mpiLineDao(): MpiLineDao
    abstract fun mpiLineVideoUploadDao(): MpiLineDao2
    abstract fun remoteKeyDao(): RemoteKeyDao
    abstract fun repairOrderDao(): MessageDao3
    abstract fun repairOrderVideoUploadDao(): RepairOrderVideoUploadDao
    abstract fun videoDao(): RemoteKeyDao2
    abstract fun vehicleDao(): CustomerVideoUploadDao

    /**
     * instance starts as null, so a caller must build and store the database before reading it;
     * nothing shown here assigns it.
     */
    companion object {
        /**
         * Volatile makes a write to instance visible to every thread straight away.
         */
        @Volatile
        var instance: AppDatabase? = null
    }
}
