package com.raldator.androidapp.presentation.browsers.contacts

import androidx.appcompat.widget.Toolbar
import com.raldator.androidapp.presentation.base.BaseFragmentToolbar

/** The browser's toolbar: the title, and a back button when showBack; this toolbar has no divider. */
internal fun BaseFragmentToolbar.configure(toolbar: Toolbar, title: String, showDivider: Boolean, showBack: Boolean): Unit =
    configure(toolbar = toolbar, title = title, showNavigationIcon = showBack)
