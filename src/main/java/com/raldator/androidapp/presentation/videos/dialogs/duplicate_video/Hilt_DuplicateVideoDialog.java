package com.raldator.androidapp.presentation.videos.dialogs.duplicate_video;

import cc.e_2;
import cc.h_2;
import app.video.duplicate.DuplicateVideoDialogInjector;
import fc.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Wraps the context and injects DuplicateVideoDialog members through injectDialog, each at most
 * once per instance.
 */
public abstract class Hilt_DuplicateVideoDialog extends BottomSheetDialogFragment implements
    b_2 {
  public h_2 contextWrapper;

  public boolean hiltContext;

  public volatile e_2 componentManagerCache;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Fragments are re-created through the no-arg constructor. The other constructor forwards a
   * content layout id to the superclass.
   */
  public Hilt_DuplicateVideoDialog() {}

  @Override
  public final Context getContext() {
    // Returns null only if no context is attached and hiltContext is still false.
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
      injected = true;
      ((DuplicateVideoDialogInjector) s()).injectDialog((DuplicateVideoDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new h_2(inflater, this));
  }

  @Override
  public final Object s() {
    // Created lazily once under componentManagerLock. After that, the volatile read skips the
    // lock.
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
    // A null wrapper means this is the first attach; otherwise the wrapped context must be this
    // activity.
    C1.a_2.b(
        contextWrapper == null
            || e_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DuplicateVideoDialogInjector) s()).injectDialog((DuplicateVideoDialog) this);
    }
  }

  public Hilt_DuplicateVideoDialog(int contentLayoutId) {
    super(contentLayoutId);
  }
}
