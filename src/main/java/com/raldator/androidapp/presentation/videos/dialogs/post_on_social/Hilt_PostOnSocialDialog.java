/*
 * Wires PostOnSocialDialog into dependency injection on top of
 * BottomSheetDialogFragmentAboveKeyboard. Attach builds a context wrapper around the host, then
 * injects the dialog once through PostOnSocialDialogInjector using a component from a lazily
 * created ComponentManager. Callers of getContext get that cached wrapper, view-model factories
 * come from HiltViewModelFactories on each request, and layout inflaters are cloned with fresh
 * wrappers.
 */
package com.raldator.androidapp.presentation.videos.dialogs.post_on_social;

import android.content.ContextWrapper;
import contexts.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import managers.ComponentManager;
import viewmodels.HiltViewModelFactories;
import app.videos.postonsocial.PostOnSocialDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raldator.androidapp.presentation.base.BottomSheetDialogFragmentAboveKeyboard;

public abstract class Hilt_PostOnSocialDialog extends BottomSheetDialogFragmentAboveKeyboard implements
    GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean hiltContext;

  public volatile ComponentManager componentManagerCache;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads; it is never reset, so a detached and reattached dialog
   * keeps its first injection.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // If hiltContext is true the wrapper already exists, so a missing host context still yields
    // contextWrapper rather than null.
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
      hiltContext = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PostOnSocialDialogInjector) generatedComponent()).injectPostOnSocialDialog((PostOnSocialDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater's context is a new context wrapper over the inflater, separate from
    // contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so concurrent first calls still create a single
        // ComponentManager.
        if (componentManagerCache == null) {
          componentManagerCache = new ComponentManager(this);
        }
      }
    }
    return componentManagerCache.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Skipped on the first attach because contextWrapper is null; afterwards the activity must
    // match the one the wrapper was built for.
    Preconditions.checkState(
        contextWrapper == null
            || ComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    // Runs after the reattachment check, so a mismatched activity throws before any injection.
    if (!injected) {
      injected = true;
      ((PostOnSocialDialogInjector) generatedComponent()).injectPostOnSocialDialog((PostOnSocialDialog) this);
    }
  }
}
