/*
 * Each extension passes its receiver fragment and arguments unchanged to the function of the same
 * name in app.presentation.util. That function is imported under an Impl alias so the wrapper's
 * own call does not resolve back to itself.
 */
package com.raldator.androidapp.presentation.util

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.presentation.util.hideKeyboardFromActivity as hideKeyboardFromActivityImpl
import app.presentation.util.listenForResult as listenForResultImpl
import app.presentation.util.setResultParcelable as setResultParcelableImpl

// The fragment helpers of app.presentation.util under the names that this package's callers import.

fun <RESULT_CLASS : Parcelable> Fragment.setResultParcelable(resultClass: RESULT_CLASS, key: String) =
    setResultParcelableImpl(resultClass, key)

fun <T : Any> Fragment.listenForResult(resultClass: Class<T>, key: String, callback: (T) -> Unit) =
    listenForResultImpl(resultClass, key, callback)

fun Fragment.hideKeyboardFromActivity() = hideKeyboardFromActivityImpl()
