/*
 * Swaps in a component-aware ContextWrapper for the customer browser fragment's context, inflater
 * and view-model factory, and injects the subclass once it attaches. onAttach, in either overload,
 * calls initComponentContext and then casts generatedComponent() to
 * CustomerBrowserFragment_GeneratedInjector to inject this instance. The injected flag limits that
 * injection to one run per instance. componentContext and isHiltContext are shared by getContext
 * and initComponentContext.
 */
package com.raldator.androidapp.presentation.browsers.customer;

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

import customerbrowserinjection.CustomerBrowserFragment_GeneratedInjector;

/** Generated class from Hilt. Do not modify! */
public abstract class Hilt_CustomerBrowserFragment extends BaseFragmentToolbar implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean isHiltContext;

  /**
   * Volatile so that a ComponentManager published by generatedComponent under componentLock is
   * seen fully built by other threads.
   */
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set true just before injection in either onAttach overload and never reset, so an instance is
   * injected at most once.
   */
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
    // Hands the superclass's default factory to HiltViewModelFactories.create, and the result
    // becomes this fragment's default.
    return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed once, from the same superclass context as the wrapper, and read by getContext
      // when the superclass context is null.
      isHiltContext = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(componentContext == null ||
      ComponentManager.unwrapActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Builds the wrapper before injection, so getContext returns it from this point on while the
    // superclass has a context.
    initComponentContext();
    if (!injected) {
      injected = true;
      ((CustomerBrowserFragment_GeneratedInjector) generatedComponent()).injectCustomerBrowserFragment((CustomerBrowserFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((CustomerBrowserFragment_GeneratedInjector) generatedComponent()).injectCustomerBrowserFragment((CustomerBrowserFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new context wrapper is built from the inflater on every call; nothing is cached.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager and returns its component.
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
}
