/*
 * Base for MpiLineFragment, a toolbar fragment, that wires it to a lazily built component. The
 * first attach, through either onAttach overload, builds a context wrapper. It then casts the
 * component to MpiLineActionListener and calls onAction with this fragment, and the injected flag
 * stops any repeat. The wrapper is what getContext returns and what inflated views receive.
 */
package com.raldator.androidapp.presentation.repair_orders.mpi_line;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import contexts.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import managers.ComponentManager;
import viewmodels.HiltViewModelFactories;
import app.ui.clicks.MpiLineActionListener;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

public abstract class Hilt_MpiLineFragment extends BaseFragmentToolbar implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  /**
   * Result of ContextUtils.isBaseContext on the first context, captured once beside the wrapper;
   * getContext reads it after the fragment loses its context.
   */
  public boolean contextCreated;

  public volatile ComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // This is a double-checked lock; the volatile field makes the built ComponentManager visible to other
    // threads.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new ComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      // Only the first call gets here, so the wrapper stays bound to whatever host context was
      // present at that first attach.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCreated = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is handed to HiltViewModelFactories.create, and its result is
    // what ViewModelProvider uses for this fragment when no factory is given.
    return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to a different activity: the wrapper is not rebuilt, so its activity
    // must match the new one.
    Preconditions.checkState(componentContext == null ||
      ComponentManager.unwrapActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((MpiLineActionListener) generatedComponent())
        .onAction((MpiLineFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // This overload has no activity check; it only builds a missing wrapper and runs onAction on
    // the first attach.
    initComponentContext();
    if (!injected) {
      injected = true;
      ((MpiLineActionListener) generatedComponent())
        .onAction((MpiLineFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
