/*
 * Adds dependency injection to DuplicateVideoDialog, a bottom sheet dialog. When attached, it
 * wraps the host context, then once per instance casts its lazily created component to
 * DuplicateVideoDialogInjector and injects the dialog. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory expose wrapped forms of the superclass results, and the two
 * constructors pass either nothing or a layout id to BottomSheetDialogFragment.
 */
package com.raldator.androidapp.presentation.videos.dialogs.duplicate_video;

import android.content.ContextWrapper;
import contexts.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import managers.ComponentManager;
import viewmodels.HiltViewModelFactories;
import app.video.duplicate.DuplicateVideoDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class Hilt_DuplicateVideoDialog extends BottomSheetDialogFragment implements
    GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean hiltContext;

  public volatile ComponentManager componentManagerCache;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Kept because the framework recreates fragments through a no-argument constructor.
   */
  public Hilt_DuplicateVideoDialog() {}

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated on the same host context the wrapper was built from; getContext relies on it to
      // decide whether a missing host context means returning null.
      hiltContext = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Either onAttach overload can be the first to get here; the flag makes the later one skip
    // injection.
    if (!injected) {
      injected = true;
      ((DuplicateVideoDialogInjector) generatedComponent()).injectDuplicateVideoDialog((DuplicateVideoDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = new ComponentManager(this);
        }
      }
    }
    // The component itself comes from the ComponentManager, which is created once and reused for
    // the dialog's life.
    return componentManagerCache.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(
        contextWrapper == null
            || ComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DuplicateVideoDialogInjector) generatedComponent()).injectDuplicateVideoDialog((DuplicateVideoDialog) this);
    }
  }

  /**
   * Passes the layout id straight to the superclass constructor; injection still happens at
   * attach, not at construction.
   */
  public Hilt_DuplicateVideoDialog(int contentLayoutId) {
    super(contentLayoutId);
  }
}
