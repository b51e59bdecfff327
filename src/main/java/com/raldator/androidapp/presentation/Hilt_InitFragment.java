/*
 * InitFragment extends this base to get its dependencies from the fragment component.
 * generatedComponent creates the component manager lazily with double-checked locking. Both
 * onAttach overloads build the wrapped component context, then call inject, which casts the
 * component to InitFragment_GeneratedInjector. The injected flag lets this happen only once per
 * instance. getContext and onGetLayoutInflater hand out the wrapped context, so lookups and
 * inflated views see the fragment's component.
 */
package com.raldator.androidapp.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import contexts.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import managers.ComponentManager;
import viewmodels.HiltViewModelFactories;

/**
 * Injected base of InitFragment: injects it through the fragment component on first attach, and
 * hands its context, inflater and default view-model factory out through the graph.
 */
public abstract class Hilt_InitFragment extends Fragment
    implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile, so the unlocked first check in generatedComponent sees a fully built manager.
   */
  public volatile ComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // When true, getContext keeps returning the wrapper even after the fragment's own context
      // becomes null.
      disableGetContextFix = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // After detach the fragment's own context is null. Unless disableGetContextFix is set, null is
    // returned instead of the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // If the fragment is attached again to a different activity, the check fails, because the
    // cached wrapper still refers to the first activity.
    Preconditions.checkState(componentContext == null
        || ComponentManager.unwrapActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a component-aware wrapper, so views inflated for this fragment get
    // the fragment's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later attach skips injection.
      injected = true;
      ((InitFragment_GeneratedInjector) generatedComponent()).injectInitFragment((InitFragment) this);
    }
  }
}
