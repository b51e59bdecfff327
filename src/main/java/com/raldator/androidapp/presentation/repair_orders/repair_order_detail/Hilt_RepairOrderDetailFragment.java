/*
 * Base for RepairOrderDetailFragment that injects it from a component held per instance.
 * generatedComponent builds one ComponentManager on first demand and returns its component.
 * onAttach casts that component to RepairOrderDetailBinder and calls
 * injectRepairOrderDetailFragment once, after initComponentContext has built the wrapper. Contexts
 * and inflaters given out later carry that wrapper.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_detail;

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
import repairorderdetail.RepairOrderDetailBinder;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

public abstract class Hilt_RepairOrderDetailFragment extends BaseFragmentToolbar implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean contextCreated;

  /**
   * Null until generatedComponent first runs; volatile so the outer null test sees a fully built
   * manager without taking the lock.
   */
  public volatile ComponentManager component;

  /**
   * Held only while the manager is being created; later calls read the field without it.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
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
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCreated = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // A fragment that was never attached has no context and contextCreated is false, so callers
    // get null rather than a wrapper around null.
    if (super.getContext() == null && !contextCreated) {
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
    // Checked only when a wrapper already exists, so the first attach always passes.
    Preconditions.checkState(componentContext == null ||
      ComponentManager.unwrapActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((RepairOrderDetailBinder) generatedComponent())
        .injectRepairOrderDetailFragment((RepairOrderDetailFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Both overloads share this flag, so whichever runs first does the injection and the other
    // skips it.
    if (!injected) {
      injected = true;
      ((RepairOrderDetailBinder) generatedComponent())
        .injectRepairOrderDetailFragment((RepairOrderDetailFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
