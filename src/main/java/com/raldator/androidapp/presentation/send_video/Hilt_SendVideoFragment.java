/*
 * Base for SendVideoFragment that hands the fragment to its component on first attach. Each
 * onAttach overload builds the context wrapper once. It then casts the lazily created component to
 * SendVideoBinder and calls attach with this fragment, guarded by the injected flag. The stored
 * wrapper is returned from getContext and used for inflated views.
 */
package com.raldator.androidapp.presentation.send_video;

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
import app.send_video.callbacks.SendVideoBinder;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

public abstract class Hilt_SendVideoFragment extends BaseFragmentToolbar implements GeneratedComponentManager<Object> {
  /**
   * Shared by getContext and the attach check; it is set once and kept across detach.
   */
  public ContextWrapper componentContext;

  public boolean contextCreated;

  /**
   * Built at most once per fragment, by the first generatedComponent call.
   */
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
      contextCreated = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after a detach with contextCreated false, this returns null; with it true, the
    // earlier wrapper is returned even though the fragment is detached.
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
    Preconditions.checkState(componentContext == null ||
      ComponentManager.unwrapActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // injected starts false, so only the first attach reaches attach; a reattach that passes the
    // check reuses the old wrapper and skips it.
    if (!injected) {
      injected = true;
      ((SendVideoBinder) generatedComponent())
        .attach((SendVideoFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((SendVideoBinder) generatedComponent())
        .attach((SendVideoFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping result rather than getContext() lets the clone use the inflater's own context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
