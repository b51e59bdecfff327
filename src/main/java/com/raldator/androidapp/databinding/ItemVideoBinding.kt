package com.raldator.androidapp.databinding

/** A row of the videos list: the binding of R.layout.item_video, databinding.FieldTag. */
typealias ItemVideoBinding = databinding.FieldTag
