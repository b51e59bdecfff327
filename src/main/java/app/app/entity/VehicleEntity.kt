/*
 * Room table of vehicles keyed by vehicleId, holding name, stock code, image, brand, model, VIN
 * and year.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.raldator.androidapp.domain.entity.Link

/**
 * linkList holds Link objects, which Room can store only through a type converter.
 */
@Entity
data class VehicleEntity(
    @JvmField
    @PrimaryKey val vehicleId: Long,
    @JvmField
    val vehicleName: String,
    @JvmField
    val stockCode: String,
    @JvmField
    val image: String,
    @JvmField
    val brand: String,
    @JvmField
    val model: String,
    @JvmField
    val vin: String,
    @JvmField
    val year: Int,
    @JvmField
    val linkList: List<Link>?
)
