/*
 * Converts video records between three shapes: raw data, the stored VideoEntity and the domain
 * Video. It also holds a message formatter used by MapperHelpers and a primitive-to-wrapper class
 * lookup. The raw status icon is resolved to a VideoStatus once. The entity stores that status as
 * its enum name, and toVideo recovers it by name. The in-progress flag is never stored; both paths
 * to Video recompute it from the status text.
 */
package app.mapper

import com.raldator.androidapp.data.raw.VideoRaw
import com.raldator.androidapp.domain.entity.VideoStatus
import java.util.logging.Level
import java.util.logging.Logger
import app.model.Video
import app.entity.VehicleEntity
import app.entity.VideoEntity

class VideoMapper(val type: Int) {

    companion object {
        /**
         * True only for an exact match with one of the three fixed labels; any other text,
         * including one with different case or spacing, gives false.
         */
        fun isSendingMessage(status: String): Boolean {
            return status == "Sending..." || status == "جارٍ الإرسال..." || status == "Envoi en cours..."
        }

        /**
         * Matching is by exact file name. An unrecognised or renamed icon yields null, so
         * Video.status can be null even when statusStr is set.
         */
        fun statusFromIcon(icon: String): VideoStatus? {
            return when (icon) {
                "color-facebook.png" -> VideoStatus.FACEBOOK
                "color-pending.png" -> VideoStatus.PENDING
                "color-sold.png" -> VideoStatus.SOLD
                "color-discarded.png" -> VideoStatus.DISCARDED
                "color-bounced.png" -> VideoStatus.BOUNCED
                "color-pending-review.png" -> VideoStatus.PENDING_REVIEW
                "color-processing.png" -> VideoStatus.PROCESSING
                "color-error.png" -> VideoStatus.ERROR
                "color-delivered.png" -> VideoStatus.DELIVERED
                "color-callback.png" -> VideoStatus.CALLBACK
                "color-viewed.png" -> VideoStatus.VIEWED
                "color-instagram.png" -> VideoStatus.INSTAGRAM
                "color-youtube.png" -> VideoStatus.YOUTUBE
                else -> null
            }
        }

        /**
         * Builds the domain Video straight from raw data, so it does not go through the stored
         * entity. Null customer strings, language and short URL become "", a null advisor id and
         * duration become 0, and a null save-to-device flag becomes false. The vehicle is mapped
         * by MapperHelpers.toVehicle.
         */
        fun toVideoEntity(raw: VideoRaw): Video {
            return Video(
                id = raw.id,
                name = raw.name,

                franchiseId = raw.franchiseId,
                statusStr = raw.status,
                status = statusFromIcon(raw.statusIcon),
                isInProgress = isSendingMessage(raw.status),
                isFavorite = raw.favorite,
                isShared = raw.sharable,
                messageType = raw.kind,
                whatsAppMessage = raw.whatsappMessageText,
                videoUrl = raw.key,
                thumbUrl = raw.thumbUrl,
                sharedByOtherUser = raw.sharedByOtherUser,
                sentToSocialMedia = raw.sentToSocialMedia,
                pendingApproval = raw.pendingApproval,
                viewCount = raw.viewCount,
                customerId = raw.customerId,
                customerName = raw.customerName ?: "",
                customerEmail = raw.customerEmail ?: "",
                customerMobile = raw.customerMobile ?: "",
                createdAt = raw.createdAt,
                updatedAt = raw.updatedAt,
                isDeleted = raw.isDeleted,
                vehicle = raw.vehicleRaw?.let { MapperHelpers.toVehicle(it) },
                serviceAdvisorId = raw.serviceAdvisorId ?: 0,
                serviceAdvisorName = raw.serviceAdvisorName ?: "",
                duration = raw.duration ?: 0,
                language = raw.language ?: "",
                shortUrl = raw.shortUrl ?: "",
                isSaveToDeviceEnabled = raw.showSaveToDevice ?: false
            )
        }

        /**
         * Produces the stored form. The status is kept as the enum name string, or null for an
         * unknown icon, and isInProgress is left out because toVideo derives it again. The same
         * null defaults as toVideoEntity apply.
         */
        fun toVideoModel(raw: VideoRaw): VideoEntity =
            VideoEntity(
                id = raw.id,
                name = raw.name,
                franchiseId = raw.franchiseId,
                statusStr = raw.status,
                status = statusFromIcon(raw.statusIcon)?.name,
                favorite = raw.favorite,
                shared = raw.sharable,
                messageType = raw.kind,
                whatsAppMessage = raw.whatsappMessageText,
                videoUrl = raw.key,
                thumbUrl = raw.thumbUrl,
                sharedByOtherUser = raw.sharedByOtherUser,
                sentToSocialMedia = raw.sentToSocialMedia,
                pendingApproval = raw.pendingApproval,
                viewCount = raw.viewCount,
                customerId = raw.customerId,
                customerName = raw.customerName ?: "",
                customerEmail = raw.customerEmail ?: "",
                customerMobile = raw.customerMobile ?: "",
                createdAt = raw.createdAt,
                updatedAt = raw.updatedAt,
                isDeleted = raw.isDeleted,
                vehicle = raw.vehicleRaw?.let {
                    // This builds the vehicle with the same field mapping as
                    // MapperHelpers.toVehicle, where make becomes brand and null links become an
                    // empty list.
                    VehicleEntity(
                        vehicleId = it.id,
                        vehicleName = it.vehicleName,
                        stockCode = it.stockCode,
                        image = it.image,
                        brand = it.make,
                        model = it.model, vin = it.vin,
                        year = it.year,
                        linkList = it.vehicleLinks ?: emptyList()
                    )
                },
                serviceAdvisorId = raw.serviceAdvisorId ?: 0,
                serviceAdvisorName = raw.serviceAdvisorName ?: "",
                duration = raw.duration ?: 0,
                language = raw.language ?: "",
                shortUrl = raw.shortUrl ?: "",
                isSaveToDeviceEnabled = raw.showSaveToDevice ?: false
            )

        /**
         * status is recovered by enum name, so renaming a VideoStatus constant turns already
         * stored statuses into null.
         */
        fun toVideo(model: VideoEntity): Video {
            return Video(
                id = model.id,
                name = model.name,
                franchiseId = model.franchiseId,
                statusStr = model.statusStr,
                status = VideoStatus.entries.firstOrNull { it.name == model.status },
                isInProgress = isSendingMessage(model.statusStr),
                isFavorite = model.favorite,
                isShared = model.shared,
                messageType = model.messageType,
                whatsAppMessage = model.whatsAppMessage,
                videoUrl = model.videoUrl,
                thumbUrl = model.thumbUrl,
                sharedByOtherUser = model.sharedByOtherUser,
                sentToSocialMedia = model.sentToSocialMedia,
                pendingApproval = model.pendingApproval,
                viewCount = model.viewCount,
                customerId = model.customerId,
                customerName = model.customerName,
                customerEmail = model.customerEmail,
                customerMobile = model.customerMobile,
                createdAt = model.createdAt,
                updatedAt = model.updatedAt,
                isDeleted = model.isDeleted,
                vehicle = model.vehicle?.let {
                    // A linkList that is null in the stored vehicle becomes an empty list. Apart
                    // from this, the fields are copied without defaults.
                    com.raldator.androidapp.domain.entity.Vehicle(
                        vehicleId = it.vehicleId,
                        vehicleName = it.vehicleName,
                        stockCode = it.stockCode,
                        image = it.image,
                        brand = it.brand,
                        model = it.model, vin = it.vin,
                        year = it.year,
                        linkList = it.linkList ?: emptyList()
                    )
                },
                serviceAdvisorId = model.serviceAdvisorId,
                serviceAdvisorName = model.serviceAdvisorName,
                duration = model.duration,
                language = model.language,
                shortUrl = model.shortUrl,
                isSaveToDeviceEnabled = model.isSaveToDeviceEnabled
            )
        }

        /**
         * The unchecked cast lets the formatter overwrite each vararg slot with its string form in
         * place. The two loops below then append only strings.
         */
        @Suppress("UNCHECKED_CAST")
        fun lenientFormat(template: String, vararg args: Any?): String {
            // Each argument is replaced by its string form; a failing toString() is logged and described instead
            for (i in args.indices) {
                val arg = args[i]
                (args as Array<Any?>)[i] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // The fallback name is the class name, "@" and the identity hash in hex,
                        // so it never calls the failing toString again.
                        val objectToString =
                            arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        // The failure is logged at WARNING under the fixed logger name with the
                        // exception attached. The argument then renders as "<Name@hash threw
                        // ExceptionClass>" instead of aborting the message.
                        Logger.getLogger("com.google.common.base.Strings").logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for $objectToString",
                            e
                        )
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }

            var index = 0
            var templateStart = 0
            val builder =
                StringBuilder(template.length + 16 * args.size)
            while (index < args.size) {
                // Only the literal "%s" counts as a placeholder. Other % sequences are copied
                // unchanged, and there is no escape. For example, ("%s (%s) must not be negative",
                // "index", -1) gives "index (-1) must not be negative".
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[index])
                // Skips the two characters of "%s" so the next search starts after this
                // placeholder.
                templateStart = placeholderStart + 2
                index++
            }
            // The rest of the template is appended as is. If there were fewer arguments than
            // placeholders, the surplus "%s" stay literal, as in ("a %s %s", 1) giving "a 1 %s".
            builder.append(template, templateStart, template.length)

            // Arguments left without a placeholder are appended in square brackets
            if (index < args.size) {
                builder.append(" [")
                // With ("a %s", 1, 2, 3), this tail produces "a 1 [2, 3]".
                builder.append(args[index++])
                while (index < args.size) {
                    builder.append(", ").append(args[index++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * Maps each of the eight primitive class objects and void to its boxed class. For example,
         * Int::class.javaPrimitiveType becomes java.lang.Integer. Any other class, whether already
         * boxed or a reference type, is returned unchanged.
         */
        fun toWrapperClass(clazz: Class<*>): Class<*> {
            if (clazz == Int::class.javaPrimitiveType) {
                return Int::class.javaObjectType
            } else if (clazz == Float::class.javaPrimitiveType) {
                return Float::class.javaObjectType
            } else if (clazz == Byte::class.javaPrimitiveType) {
                return Byte::class.javaObjectType
            } else if (clazz == Double::class.javaPrimitiveType) {
                return Double::class.javaObjectType
            } else if (clazz == Long::class.javaPrimitiveType) {
                return Long::class.javaObjectType
            } else if (clazz == Char::class.javaPrimitiveType) {
                return Char::class.javaObjectType
            } else if (clazz == Boolean::class.javaPrimitiveType) {
                return Boolean::class.javaObjectType
            } else if (clazz == Short::class.javaPrimitiveType) {
                return Short::class.javaObjectType
            } else if (clazz == Void.TYPE) {
                return Void::class.java
            }
            return clazz
        }

    }
}
