/*
 * Carries the picked simplified repair order as a Parcelable, with the parcel code generated by
 * @Parcelize.
 */
package com.raldator.androidapp.presentation.browsers.repair_order

import android.os.Parcelable
import com.raldator.androidapp.domain.entity.RepairOrderSimplified
import kotlinx.parcelize.Parcelize

@Parcelize
data class RepairOrderBrowserResult(val repairOrder: RepairOrderSimplified) : Parcelable
