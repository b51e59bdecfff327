package com.raldator.androidapp.presentation.videos.dialogs.post_on_social;

import cc.e_2;
import cc.h_2;
import fc.b_2;
import app.videos.postonsocial.PostOnSocialDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raldator.androidapp.presentation.base.BottomSheetDialogFragmentAboveKeyboard;

/**
 * Wraps the context and injects PostOnSocialDialog members through injectDialog, each at most once
 * per instance.
 */
public abstract class Hilt_PostOnSocialDialog extends BottomSheetDialogFragmentAboveKeyboard implements
    b_2 {
  public h_2 contextWrapper;

  public boolean hiltContext;

  public volatile e_2 componentManagerCache;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // With hiltContext true, a detached dialog still returns its first wrapper instead of null.
    if (super.getContext() == null && !hiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return bc.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    // Both fields are fixed by the first call, and later contexts are ignored.
    if (contextWrapper == null) {
      contextWrapper = new h_2(super.getContext(), this);
      hiltContext = Zb.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // The flag is set before the injection call, and onAttach(Activity) checks the same flag, so
      // one attach injects once.
      injected = true;
      ((PostOnSocialDialogInjector) s()).injectDialog((PostOnSocialDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater's context is a new h_2 over the inflater, separate from
    // contextWrapper.
    return inflater.cloneInContext(new h_2(inflater, this));
  }

  @Override
  public final Object s() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = new e_2(this);
        }
      }
    }
    return componentManagerCache.s();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    C1.a_2.b(
        contextWrapper == null
            || e_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PostOnSocialDialogInjector) s()).injectDialog((PostOnSocialDialog) this);
    }
  }
}
