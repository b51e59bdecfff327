/*
 * Parcelable wrapper that carries a list of image URL strings.
 */
package com.raldator.androidapp.presentation.browsers.image

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageBrowserResult(val imageUrlList: List<String>):Parcelable
