package com.raldator.androidapp.presentation;

import com.raldator.androidapp.presentation.InitFragment;

/**
 * Injector of InitFragment (Hilt's InitFragment_GeneratedInjector): the fragment component
 * implements it and Hilt_InitFragment calls it on first attach.
 */
public interface InitFragment_GeneratedInjector {
    void injectInitFragment(InitFragment initFragment);
}
