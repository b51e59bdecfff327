package com.raldator.androidapp.presentation.browsers.image

import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.presentation.util.setResultParcelable as setResultParcelableImpl
import com.raldator.androidapp.presentation.base.BaseFragmentToolbar

// The image picker's calls in the forms it makes them.

/** The toolbar with its title, options menu, back button and action-bar title settings. */
internal fun BaseFragmentToolbar.setupToolbar(
    toolbar: Toolbar,
    title: String,
    hasOptionsMenu: Boolean,
    showNavigationIcon: Boolean,
    hideActionBarTitle: Boolean,
): Unit = configure(toolbar, title, hasOptionsMenu, showNavigationIcon, hideActionBarTitle)

/** Sets the result for the previous screen under resultKey. */
internal fun <T : Parcelable> Fragment.setResultParcelable(result: T, resultKey: String): Unit =
    setResultParcelableImpl(result, resultKey)
