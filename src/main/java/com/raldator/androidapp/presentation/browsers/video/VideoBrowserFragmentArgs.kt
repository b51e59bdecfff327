/*
 * Rebuilds the video browser's navigation arguments from a Bundle. fromBundle reads the remaining
 * time and the video source type, and throws IllegalArgumentException when either key is absent or
 * the type is null. It returns both values together as one immutable arguments object.
 */
package com.raldator.androidapp.presentation.browsers.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Arguments for [VideoBrowserFragment]
 */
data class VideoBrowserFragmentArgs(
    val remainingTime: Long,
    val type: VideoBrowserViewModel.VideosType,
) : NavArgs {
    @Suppress("unchecked_cast", "BooleanMethodIsAlwaysInverted")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoBrowserFragmentArgs {
            // The class loader is set before any read so that this app's Parcelable or
            // Serializable classes can be resolved when the bundle unparcels its contents.
            bundle.setClassLoader(VideoBrowserFragmentArgs::class.java.classLoader)
            val __remainingTime: Long
            // Presence is decided by containsKey rather than by the value, because getLong returns
            // 0 for a missing key, which could not be told apart from a real zero.
            if (bundle.containsKey("remainingTime")) {
                __remainingTime = bundle.getLong("remainingTime")
            } else {
                throw java.lang.IllegalArgumentException(
                    "Required argument \"remainingTime\" is missing and does not have an android:defaultValue",
                )
            }
            val __type: VideoBrowserViewModel.VideosType?
            if (bundle.containsKey("type")) {
                // VideosType is an enum, and Java enums are Serializable, so this condition holds
                // for it and the UnsupportedOperationException branch is not taken.
                if (Parcelable::class.java.isAssignableFrom(VideoBrowserViewModel.VideosType::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        VideoBrowserViewModel.VideosType::class.java,
                    )
                ) {
                    __type = bundle.get("type") as VideoBrowserViewModel.VideosType?
                } else {
                    throw UnsupportedOperationException(
                        VideoBrowserViewModel.VideosType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // The key can be present with a null value; that is rejected because the type
                // field of the data class is non-nullable.
                if (__type == null) {
                    throw java.lang.IllegalArgumentException(
                        "Argument \"type\" is marked as non-null but was passed a null value.",
                    )
                }
            } else {
                throw java.lang.IllegalArgumentException(
                    "Required argument \"type\" is missing and does not have an android:defaultValue",
                )
            }
            return VideoBrowserFragmentArgs(__remainingTime, __type)
        }
    }
}
