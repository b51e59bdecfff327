/*
 * Maps raw vehicle data to the domain Vehicle and provides index checks that build their messages
 * with VideoMapper.lenientFormat and throw IndexOutOfBoundsException on failure. VideoMapper calls
 * toVehicle whenever a raw video carries a vehicle.
 */
package app.mapper

import com.raldator.androidapp.data.raw.VehicleRaw
import com.raldator.androidapp.domain.entity.Vehicle

class MapperHelpers(val type: Int) {
    companion object {
        /**
         * The raw make becomes brand, and a null vehicleLinks becomes an empty list, so callers
         * never see a null linkList.
         */
        fun toVehicle(raw: VehicleRaw): Vehicle {
            return Vehicle(
                vehicleId = raw.id,
                vehicleName = raw.vehicleName,
                stockCode = raw.stockCode,
                image = raw.image,
                brand = raw.make,
                model = raw.model,
                vin = raw.vin,
                year = raw.year,
                linkList = raw.vehicleLinks ?: emptyList()
            )
        }

        /**
         * Passes silently when 0 <= index < size. For example, checkIndex(5, 3) throws "index (5)
         * must be less than size (3)". With a negative size and a non-negative index, the index >=
         * size test holds, so require throws IllegalArgumentException instead.
         */
        fun checkIndex(index: Int, size: Int) {
           if (index < 0 || index >= size) {
                val message = if (index < 0) {
                    // Handle the case where index is negative
                    VideoMapper.lenientFormat("%s (%s) must not be negative", "index", index)
                } else {
                    // Handle the case where size is negative or index >= size
                    require(size >= 0) { "negative size: $size" }
                    VideoMapper.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        /**
         * Returns a message rather than throwing it, unless size is negative with a non-negative
         * index, which throws IllegalArgumentException.
         */
        fun badPositionIndex(index: Int, desc: String, size: Int): String {
            return when {
                index < 0 -> VideoMapper.lenientFormat("%s (%s) must not be negative", desc, index)
                size >= 0 -> VideoMapper.lenientFormat(
                    "%s (%s) must not be greater than size (%s)",
                    desc,
                    index,
                    size
                )

                else -> throw IllegalArgumentException("negative size: $size")
            }
        }

        /**
         * Accepts the range start..end when 0 <= start <= end <= size; end may equal size. For
         * example, (0, 7, 5) reports "end index (7) must not be greater than size (5)", and (2, 1,
         * 5) reports the end-before-start message.
         */
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                val message = if (start < 0 || start > size) {
                    // Handle the case where start index is out of bounds
                    badPositionIndex(start, "start index", size)
                } else if (end < 0 || end > size) {
                    // Handle the case where end index is out of bounds
                    badPositionIndex(end, "end index", size)
                } else {
                    // Handle the case where end index is less than start index
                    VideoMapper.lenientFormat(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    )
                }
                throw IndexOutOfBoundsException(message)
            }
        }
    }
}
