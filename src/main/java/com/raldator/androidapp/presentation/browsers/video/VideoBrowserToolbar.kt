package com.raldator.androidapp.presentation.browsers.video

import androidx.appcompat.widget.Toolbar
import com.raldator.androidapp.presentation.base.BaseFragmentToolbar

/** The toolbar: the title, and a back button when isBackVisible. */
internal fun BaseFragmentToolbar.configure(toolbar: Toolbar, title: String, isBackVisible: Boolean): Unit =
    configure(toolbar = toolbar, title = title, showNavigationIcon = isBackVisible)
