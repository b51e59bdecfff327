/*
 * Hooks RecordFragment into Hilt through BaseFragment. It builds a single ContextWrapper over the
 * host context on first need and returns it from getContext, and it hands a separately wrapped
 * inflater to each onGetLayoutInflater call. On attach it injects the RecordFragment subclass
 * through the RecordComponent cast of the lazily made component. The order is attach first, then
 * component creation, then inject, and it runs once per instance.
 */
package com.raldator.androidapp.presentation.record;

import recording.RecordComponent;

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

import com.raldator.androidapp.presentation.base.BaseFragment;

public abstract class Hilt_RecordFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean hasBaseContext;

  /**
   * Volatile so that a manager published by one thread under componentLock is seen fully by other
   * threads that read it without the lock.
   */
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // After detach the host context goes null, but a wrapper marked as a base context is still
    // returned.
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
      ((RecordComponent) generatedComponent()).inject((RecordFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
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
    // Compares the activity inside any existing wrapper with the new one, so a retained fragment
    // reattached to another activity fails here instead of keeping a stale context.
    Preconditions.checkArgument(wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((RecordComponent) generatedComponent()).inject((RecordFragment) this);
    }
  }
}
