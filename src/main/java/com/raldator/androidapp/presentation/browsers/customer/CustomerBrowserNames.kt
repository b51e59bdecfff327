package com.raldator.androidapp.presentation.browsers.customer

import androidx.appcompat.widget.Toolbar
import com.raldator.androidapp.presentation.base.BaseFragmentToolbar

/** The picker's toolbar: the title, and a back button when allowBack. */
internal fun BaseFragmentToolbar.configure(toolbar: Toolbar, title: String, allowBack: Boolean): Unit =
    configure(toolbar = toolbar, title = title, showNavigationIcon = allowBack)
