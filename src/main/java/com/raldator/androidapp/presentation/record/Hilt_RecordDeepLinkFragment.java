/*
 * Gives the record deep-link fragment a Hilt component and injects it once. getContext and
 * onGetLayoutInflater hand out wrappers of the host context and inflater that carry this
 * fragment's component; initComponentContext builds the context wrapper lazily. generatedComponent
 * creates the ComponentManager on first use under componentLock. Both onAttach overloads build the
 * wrapper, then inject through RecordDeepLinkComponent, and the injected flag keeps a second
 * attach from injecting again.
 */
package com.raldator.androidapp.presentation.record;

import recording.RecordDeepLinkComponent;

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

/**
 * Fragment injected on first attach, with component-aware context and inflater wrappers.
 */
public abstract class Hilt_RecordDeepLinkFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean hasBaseContext;

  /**
   * Volatile, so a thread that sees it non-null in generatedComponent's unlocked check also sees
   * the built manager.
   */
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // With no host context, the kept wrapper is still returned if it was built over a base
    // context; otherwise null.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models of this fragment get their dependencies.
    return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    // Built only once; later attaches keep the first wrapper.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Only the first attach injects, whichever overload runs first.
    if (!injected) {
      injected = true;
      ((RecordDeepLinkComponent) generatedComponent()).inject((RecordDeepLinkFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context that carries the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again inside the lock, so two threads never both create a manager.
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
    // Because the first wrapper is kept, attaching to a different activity fails here.
    Preconditions.checkArgument(wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((RecordDeepLinkComponent) generatedComponent()).inject((RecordDeepLinkFragment) this);
    }
  }
}
