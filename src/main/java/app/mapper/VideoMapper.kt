package app.mapper

import animation.Converters
import animation.FloatVector
import animation.ValueState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.text.C_2
import androidx.compose.ui.text.b_2
import androidx.compose.ui.text.input.L_2
import com.google.android.gms.internal.measurement.j5_2
import com.google.android.gms.internal.measurement.k5_2
import com.google.android.gms.internal.measurement.r5_2
import com.google.android.gms.internal.measurement.u5_2
import com.google.android.gms.measurement.internal.O_2
import com.raldator.androidapp.data.raw.VideoRaw
import com.raldator.androidapp.domain.entity.VideoStatus
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.reflect.jvm.internal.impl.name.f_2
import layout.ConstraintValues
import app.model.Video
import naming.CaseHelpers
import app.entity.VehicleEntity
import app.entity.VideoEntity

class VideoMapper(val type: Int) : O_2 {

    companion object {
        /**
         * The end is capped at the text length, so a long length just truncates: text of 10 chars,
         * start 8, length 5 gives 8..10.
         */
        fun getTextAfterCursor(value: L_2, length: Int): b_2 {
            val text = value.a
            val start = C_2.d(value.b)
            val end = (start + length).coerceAtMost(value.a.x.length)
            return text.subSequence(start, end)
        }

        /**
         * Only these exact English, Arabic and French labels count as sending. Any other language
         * or wording gives false, so such videos never show as loading.
         */
        fun isSendingMessage(status: String): Boolean {
            return status == "Sending..." || status == "جارٍ الإرسال..." || status == "Envoi en cours..."
        }

        /**
         * Matching is exact and case-sensitive; an unknown icon file name gives null.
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
         * Null customer, advisor, duration, language and URL fields become "", 0 or false, so the
         * result never holds nulls for them. loading is derived from the status text.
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
         * The status is stored as its enum name, or null when the icon is unknown; toVideo reads
         * it back by that name.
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
                    // Same field mapping as MapperHelpers.toVehicle, but building the stored
                    // vehicle type.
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
         * The vararg array is typed Array<out Any?>; the cast lets each argument be replaced in
         * place by its string form.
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
                        // Built from the class name and identity hash so that toString() is not
                        // called again on the failing object.
                        val objectToString =
                            arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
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
            // Only "%s" is a placeholder. Once arguments run out, remaining "%s" stay literal: "%s
            // and %s" with 1 gives "1 and %s".
            while (index < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[index])
                // Skips both characters of "%s".
                templateStart = placeholderStart + 2
                index++
            }
            // Copies whatever follows the last filled placeholder, or the whole template when none
            // was found.
            builder.append(template, templateStart, template.length)

            // Arguments left without a placeholder are appended in square brackets
            if (index < args.size) {
                // e.g. "%s" with arguments 1 and 2 gives "1 [2]".
                builder.append(" [")
                builder.append(args[index++])
                while (index < args.size) {
                    builder.append(", ").append(args[index++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        fun checkScrollableConstraints(
            constraints: Long,
            orientation: Orientation
        ) {
            // A maximum of Int.MAX_VALUE means the constraint is unbounded. check throws
            // IllegalStateException. Every orientation other than Vertical is checked on width.
            if (orientation == Orientation.Vertical) {
                check(ConstraintValues.maxHeight(constraints) != Int.MAX_VALUE) {
                    "Vertically scrollable component was measured with an infinity maximum height " +
                            "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                            "like LazyColumn and Column(Modifier.verticalScroll()). " +
                            "If you want to add a header before the list of items please add a header as a " +
                            "separate item() before the main items() inside the LazyColumn scope. " +
                            "There are could be other reasons for this to happen: your ComposeView " +
                            "was added into a LinearLayout with some weight, you applied " +
                            "Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                            "Please try to remove the source of infinite constraints in the hierarchy above the " +
                            "scrolling container."
                }
            } else {
                check(ConstraintValues.maxWidth(constraints) != Int.MAX_VALUE) {
                    "Horizontally scrollable component was measured with an infinity maximum width " +
                            "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                            "like LazyRow and Row(Modifier.horizontalScroll()). " +
                            "If you want to add a header before the list of items please add a header as a " +
                            "separate item() before the main items() inside the LazyRow scope. " +
                            "There are could be other reasons for this to happen: your ComposeView " +
                            "was added into a LinearLayout with some weight, you applied " +
                            "Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                            "Please try to remove the source of infinite constraints in the hierarchy above the " +
                            "scrolling container."
                }
            }
        }

        /**
         * Only value and velocity can change; converter, frame times and running flag are carried
         * over. Omitted arguments keep the current value and velocity.
         */
        fun copy(
            state: ValueState<Float, FloatVector>,
            value: Float = state.valueHolder.value,
            velocity: Float = (state.velocityVector as FloatVector).value
        ): ValueState<Float, FloatVector> =
            ValueState(
                state.typeConverter,
                value,
                FloatVector(velocity),
                state.lastFrameTime,
                state.finishedTime,
                state.isRunning
            )

        /**
         * Primitive classes map to their boxed types and void to Void; any other class is returned
         * unchanged.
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

        // Derives a property name from an accessor name that starts with the given prefix
        fun getPropertyNameCandidate(
            getterName: f_2,
            prefix: String,
            suffix: String? = null,
            decapitalize: Boolean = true
        ): f_2? {
            if (getterName.y) {
                return null
            }

            val identifier = getterName.f()

            // Rejects names not starting with the prefix, equal to it, or followed by a lowercase
            // letter: with prefix "is", "issue" gives null.
            if (!identifier.startsWith(prefix) || identifier.length == prefix.length || identifier[prefix.length] in 'a'..'z') return null
            if (suffix != null) {
                // With a suffix, the prefix is swapped and nothing is decapitalized: prefix "get",
                // suffix "set" turns "getName" into "setName".
                val result = f_2.l(suffix + identifier.substring(prefix.length))
                return result
            }
            if (!decapitalize) {
                // Without decapitalizing, the accessor name itself is returned, prefix included.
                return getterName
            }
            val id = identifier.substring(prefix.length)
            val decapitalized = if (id.isNotEmpty() && CaseHelpers.isUpperCaseAt(
                    0,
                    id
                )
            ) {
                // Reached when isUpperCaseAt holds for the first two characters, so the first
                // non-matching index is at least 2 and index - 1 never goes below 1.
                if (id.length != 1 && CaseHelpers.isUpperCaseAt(
                        1,
                        id
                    )
                ) {
                    val indexRange: kotlin.ranges.IntRange? = kotlin.ranges.IntRange(
                        0,
                        id.length - 1
                    )

                    val index: Int? = indexRange?.find { i -> !CaseHelpers.isUpperCaseAt(
                        i,
                        id
                    ) }

                    // A leading run of capitals is lowercased except for its last letter
                    if (index != null) {
                        // e.g. "URLName" gives "urlName", since the first non-capital is at 4.
                        CaseHelpers.lowercase(id.substring(0, index - 1)) + id.substring(index - 1)
                    } else {
                        // An id made only of capitals is lowercased whole, as "URL" gives "url".
                        CaseHelpers.lowercase(id)
                    }
                } else if (id.isNotEmpty() && id[0] in 'A'..'Z') {
                    id[0].lowercaseChar() + id.substring(1)
                } else {
                    id
                }
            } else {
                id
            }
            if (!f_2.m(decapitalized)) return null
            return f_2.l(decapitalized)
        }

        fun getSelectedText(value: L_2): b_2 {
            return value.a.subSequence(C_2.e(value.b), C_2.d(value.b))
        }

        fun getTextBeforeCursor(value: L_2, length: Int): b_2 {
            val start = C_2.e(value.b)
            val end = start
            // The start is clamped at 0, so asking for more than exists returns text from the
            // beginning: cursor 3, length 10 gives 0..3.
            return value.a.subSequence(maxOf(0, start - length), end)
        }

        /**
         * Starts not running, with both frame times at Long.MIN_VALUE; velocity defaults to zero.
         */
        fun createFloatState(value: Float, initialVelocity: Float = 0f) =
            ValueState(
                Converters.floatConverter,
                value,
                FloatVector(initialVelocity),
                Long.MIN_VALUE,
                Long.MIN_VALUE,
                false
            )
    }

    /**
     * Type 4 takes h() from the k5_2 holder; every other type falls back to the r5_2 holder.
     */
    override fun zza(): Any? = when (type) {
        4 -> (k5_2.y.get() as j5_2).h()
        else -> (r5_2.y.get() as u5_2).b()
    }
}
