/*
 * Base for SessionExpiredFragment, a plain androidx Fragment, that keeps the usual component and
 * context wiring but injects nothing. On the first attach it builds the context wrapper, fetches
 * the component (creating one ComponentManager), and casts it to SessionExpiredBinder. getContext
 * and onGetLayoutInflater return wrapped contexts, and the default view-model factory comes from
 * HiltViewModelFactories.
 */
package com.raldator.androidapp.presentation.session_expired;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import contexts.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import managers.ComponentManager;
import viewmodels.HiltViewModelFactories;
import sessionexpired.SessionExpiredBinder;

public abstract class Hilt_SessionExpiredFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Created on the first initComponentContext call and kept afterwards; getContext returns it
   * whenever it returns anything.
   */
  public ContextWrapper componentContext;

  public boolean contextCreated;

  public volatile ComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_SessionExpiredFragment() {
  }

  public Hilt_SessionExpiredFragment(int contentLayoutId) {
    // Passing contentLayoutId to the androidx Fragment constructor lets it inflate that layout in
    // onCreateView by default.
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          // Only one ComponentManager is ever built per instance; volatile publishes it to other threads.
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
    if (super.getContext() == null && !contextCreated) {
      // Reached before the first attach, or after a detach when contextCreated is false.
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
    // The check compares instances, not equality: the activity inside the stored wrapper must be
    // exactly this activity, or checkState throws IllegalStateException.
    Preconditions.checkState(componentContext == null ||
      ComponentManager.unwrapActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      // Nothing to inject here; the cast only checks the component's type.
      SessionExpiredBinder binder = (SessionExpiredBinder) generatedComponent();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // androidx Fragment's onAttach(Context) calls onAttach(Activity) when the host has an
    // activity, so in that case the check and the component fetch have already run.
    super.onAttach(context);
    initComponentContext();
    // As in the other overload, the flag limits generatedComponent() and the cast to one run, even if both
    // overloads run for one attach.
    if (!injected) {
      injected = true;
      // Nothing to inject here; the cast only checks the component's type.
      SessionExpiredBinder binder = (SessionExpiredBinder) generatedComponent();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The wrapper is built from the inflater itself, so the clone gets a context made for this
    // fragment.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
