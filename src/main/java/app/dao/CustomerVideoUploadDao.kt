package app.dao

/**
 * DAO of the Vehicle table (implemented by VehicleDao).
 */
interface CustomerVideoUploadDao {
    fun clearVehicles()
}
