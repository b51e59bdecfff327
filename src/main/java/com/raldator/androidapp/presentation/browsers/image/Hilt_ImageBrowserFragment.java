/*
 * Wraps the image browser fragment's context and layout inflater in a component-aware
 * ContextWrapper, supplies its default view-model factory through HiltViewModelFactories, and
 * injects the subclass once it attaches. Both onAttach overloads run the same sequence: build
 * componentContext if absent, then, while injected is false, set that flag and inject this
 * instance. The injection goes through the component cast to
 * ImageBrowserFragment_GeneratedInjector. That component comes from a ComponentManager that
 * generatedComponent creates on first use.
 */
package com.raldator.androidapp.presentation.browsers.image;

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

import imagebrowserinjection.ImageBrowserFragment_GeneratedInjector;

/** Generated class from Hilt. Do not modify! */
public abstract class Hilt_ImageBrowserFragment extends BaseFragmentToolbar implements GeneratedComponentManager<Object> {
  /**
   * Created lazily from super.getContext(); getContext returns this wrapper instead of the raw
   * superclass context.
   */
  public ContextWrapper componentContext;

  public boolean isHiltContext;

  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads, so whichever attaches first performs the injection and the
   * other skips it.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // With no superclass context and isHiltContext false this returns null, even if a wrapper
    // already exists.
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
    // Fails when componentContext already exists and ComponentManager.unwrapActivity of it is not this activity, which the
    // message ties to retained fragments.
    Preconditions.checkState(componentContext == null ||
      ComponentManager.unwrapActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ImageBrowserFragment_GeneratedInjector) generatedComponent()).injectImageBrowserFragment((ImageBrowserFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ImageBrowserFragment_GeneratedInjector) generatedComponent()).injectImageBrowserFragment((ImageBrowserFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater passed by the superclass, not componentContext, so each call gets its own
    // new wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager and returns its component.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under componentLock so that concurrent first calls create a single
        // ComponentManager; later calls skip the lock entirely.
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
