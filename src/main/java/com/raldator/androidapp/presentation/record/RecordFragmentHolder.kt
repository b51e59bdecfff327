package com.raldator.androidapp.presentation.record

/**
 * Holds a strong reference, so it must not outlive the fragment.
 */
class RecordFragmentHolder(val fragment: RecordFragment)
