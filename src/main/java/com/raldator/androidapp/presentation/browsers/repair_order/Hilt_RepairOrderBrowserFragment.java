/*
 * Gives the repair-order browser fragment a component-aware Context, inflater and default
 * view-model factory, and injects the subclass once it attaches. Attachment drives everything:
 * onAttach builds componentContext through initComponentContext. Then, guarded by injected, it
 * casts the component from generatedComponent to RepairOrderBrowserFragment_GeneratedInjector and
 * injects this instance. getContext reuses the same wrapper, and generatedComponent creates its
 * ComponentManager lazily under componentLock.
 */
package com.raldator.androidapp.presentation.browsers.repair_order;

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

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

import repairorderbrowserinjection.RepairOrderBrowserFragment_GeneratedInjector;

/** Generated class from Hilt. Do not modify! */
public abstract class Hilt_RepairOrderBrowserFragment extends BaseFragmentToolbar implements GeneratedComponentManager<Object> {
  /**
   * Null until initComponentContext runs and never reassigned after, so later attaches reuse the
   * wrapper from the first context.
   */
  public ContextWrapper componentContext;

  /**
   * Written only in initComponentContext, together with componentContext, from
   * ContextUtils.isBaseContext on the superclass context.
   */
  public boolean isHiltContext;

  public volatile ComponentManager componentManager;

  /**
   * Guards only the creation of componentManager; reads after creation go through the volatile
   * field without locking.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !isHiltContext) {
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
      isHiltContext = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Only the first attach may use any activity; later ones must match the activity given by
    // ComponentManager.unwrapActivity for the stored context.
    Preconditions.checkState(componentContext == null ||
      ComponentManager.unwrapActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((RepairOrderBrowserFragment_GeneratedInjector) generatedComponent()).injectRepairOrderBrowserFragment((RepairOrderBrowserFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      // Same injection as the Activity overload but without its same-activity check; the injected
      // flag stops a repeat when both overloads run.
      injected = true;
      ((RepairOrderBrowserFragment_GeneratedInjector) generatedComponent()).injectRepairOrderBrowserFragment((RepairOrderBrowserFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager and returns its component.
  @Override
  public final Object generatedComponent() {
    // Unlocked fast path: once componentManager is set, calls return its component without
    // entering the synchronized block.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
