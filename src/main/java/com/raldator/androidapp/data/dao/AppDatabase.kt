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

/**
 * Abstract, so a concrete subclass must supply every DAO getter below.
 */
abstract class AppDatabase: RoomDatabase() {
    /**
     * Getter names do not match the DAO types they return, so choose a getter by its return type.
     */
    abstract fun getUserDao(): CustomerAssignmentApi
    abstract fun getAccountDao(): UploadDao
    abstract fun getVehicleDao(): UserDao
    abstract fun getUploadDao(): FranchiseDao
    abstract fun getSettingsDao(): CustomerVideoUploadDao2
    abstract fun getTaskDao(): MessageDao
    abstract fun getCacheDao(): MpiLineDao
    abstract fun getEventDao(): MpiLineDao2
    abstract fun getLeadDao(): RemoteKeyDao
    abstract fun getSyncDao(): MessageDao3
    abstract fun getDeviceDao(): RepairOrderVideoUploadDao
    abstract fun getRequestDao(): RemoteKeyDao2
    abstract fun getVideoDao(): CustomerVideoUploadDao

    companion object {
        /**
         * Volatile makes a write to INSTANCE visible to every thread straight away.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null
    }
}
