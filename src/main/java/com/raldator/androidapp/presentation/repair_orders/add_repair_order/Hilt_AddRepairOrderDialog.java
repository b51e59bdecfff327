/*
 * Wires the AddRepairOrderDialog bottom sheet into Hilt on top of
 * BottomSheetDialogFragmentAboveKeyboard. Its context and inflater are wrapped through
 * FragmentComponentManager, and the component comes from a ComponentManager built on first use
 * with double-checked locking. During attach that component is cast to MessagesViewModel and its
 * inject is called with the AddRepairOrderDialog subclass. A flag stops the second onAttach
 * overload, or any later attach, from injecting again.
 */
package com.raldator.androidapp.presentation.repair_orders.add_repair_order;

import repairorder.MessagesViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import contexts.ContextUtils;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import managers.ComponentManager;

import viewmodels.HiltViewModelFactories;

import com.raldator.androidapp.presentation.base.BottomSheetDialogFragmentAboveKeyboard;

public abstract class Hilt_AddRepairOrderDialog extends BottomSheetDialogFragmentAboveKeyboard implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean hasBaseContext;

  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      // The wrapper is tied to whatever host context is present on the first call; getContext and
      // both onAttach overloads all lead here.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((MessagesViewModel) generatedComponent()).inject((AddRepairOrderDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Not cached: every call builds a new wrapper around the inflater and returns a clone bound to
    // it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Guards against reuse across activities: an existing wrapper must unwrap to the activity now
    // attaching, or the precondition fails with its message.
    Preconditions.checkArgument(wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((MessagesViewModel) generatedComponent()).inject((AddRepairOrderDialog) this);
    }
  }
}
