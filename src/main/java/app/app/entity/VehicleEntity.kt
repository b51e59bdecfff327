package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.raldator.androidapp.domain.entity.Link

/**
 * linkList may be null and needs a Room type converter to be stored.
 */
@Entity
data class VehicleEntity(
    @PrimaryKey val vehicleId: Long,
    val vehicleName: String,
    val stockCode: String,
    val image: String,
    val brand: String,
    val model: String,
    val vin: String,
    val year: Int,
    val linkList: List<Link>?
)
