/*
 * Base for TalneNoFragment that connects it to a component owned by the fragment. Attach builds a
 * context wrapper once, then on the first attach injects the fragment through the component cast
 * to TalneNoBinder. getContext and onGetLayoutInflater give out wrapped contexts, and view models
 * come from a factory built by HiltViewModelFactories.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_list;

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
import talneno.TalneNoBinder;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

public abstract class Hilt_TalneNoFragment extends BaseFragmentToolbar implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean contextCreated;

  public volatile ComponentManager component;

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
      // Reads the same super.getContext() that was just wrapped, so the flag describes that
      // context.
      contextCreated = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // This check runs before initComponentContext, so getContext never builds a wrapper around a
    // null context on an unattached fragment.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed as an argument to HiltViewModelFactories.create,
    // and the factory it returns becomes this fragment's default.
    return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(componentContext == null ||
      ComponentManager.unwrapActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after the activity check, so a mismatched reattach throws before any wrapper or
    // injection work.
    initComponentContext();
    if (!injected) {
      injected = true;
      ((TalneNoBinder) generatedComponent())
        .injectTalneNoFragment((TalneNoFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((TalneNoBinder) generatedComponent())
        .injectTalneNoFragment((TalneNoFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a fresh inflater on each call; the inflater from the superclass is
    // left unchanged.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
