/*
 * Base for the contact browser fragment that routes its Context, layout inflation and default
 * view-model factory through a component-aware ContextWrapper, and injects the subclass once when
 * it attaches. Either onAttach overload builds the wrapper through initComponentContext. It then
 * casts the lazily built component to ContactBrowserFragment_GeneratedInjector and injects this
 * instance, guarded by the injected flag. getContext and initComponentContext share
 * componentContext and isHiltContext, while generatedComponent shares componentManager under
 * componentLock.
 */
package com.raldator.androidapp.presentation.browsers.contacts;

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

import contactbrowserinjection.ContactBrowserFragment_GeneratedInjector;

/** Generated class from Hilt. Do not modify! */
public abstract class Hilt_ContactBrowserFragment extends BaseFragmentToolbar implements GeneratedComponentManager<Object> {
  /**
   * Null until initComponentContext first runs and never replaced afterwards, so the wrapper built
   * from the first attached context is kept.
   */
  public ContextWrapper componentContext;

  public boolean isHiltContext;

  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // isHiltContext is set only together with componentContext, so with no superclass context this
    // still returns the stored wrapper when that flag is true, and null otherwise.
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
    // Passes only if nothing was built yet or ComponentManager.unwrapActivity of the stored context is this activity, so
    // reattaching to a different activity fails.
    Preconditions.checkState(componentContext == null ||
      ComponentManager.unwrapActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // The flag is set before injecting, so whichever onAttach overload runs second skips
    // injection; the cast to ContactBrowserFragment throws ClassCastException unless the concrete
    // instance is one.
    if (!injected) {
      injected = true;
      ((ContactBrowserFragment_GeneratedInjector) generatedComponent()).injectContactBrowserFragment((ContactBrowserFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ContactBrowserFragment_GeneratedInjector) generatedComponent()).injectContactBrowserFragment((ContactBrowserFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext gives a new inflater bound to a wrapper around the original inflater, so
    // views inflated for this fragment see that wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager and returns its component.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Volatile plus the second null check under the lock means one ComponentManager is created and seen
          // fully built.
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
