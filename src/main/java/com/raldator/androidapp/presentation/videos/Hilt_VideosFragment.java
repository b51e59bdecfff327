/*
 * Connects VideosFragment to its injection component. ensureContextWrapper lazily wraps the host
 * context, generatedComponent lazily creates one ComponentManager under a lock, and the onAttach
 * overloads use both before injecting through VideosFragmentInjector, guarded by the injected
 * flag. getContext, the view-model factory and the layout inflater each return wrapped versions of
 * what the superclass provides.
 */
package com.raldator.androidapp.presentation.videos;

import android.content.ContextWrapper;
import contexts.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import managers.ComponentManager;
import viewmodels.HiltViewModelFactories;
import app.videos.viewmodel.VideosFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raldator.androidapp.presentation.base.BaseFragment;

public abstract class Hilt_VideosFragment extends BaseFragment
    implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean hiltContext;

  /**
   * Read outside the lock in generatedComponent; volatile makes a finished ComponentManager
   * visible to every thread.
   */
  public volatile ComponentManager componentManagerCache;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContext = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context and hiltContext false there is nothing to wrap, so null is returned
    // before ensureContextWrapper could build a wrapper from null.
    if (super.getContext() == null && !hiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    // The superclass attach runs first so the host context is available when the wrapper is built
    // from super.getContext().
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((VideosFragmentInjector) generatedComponent()).injectVideosFragment((VideosFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned on every call, each time with its own context wrapper around the inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = new ComponentManager(this);
        }
      }
    }
    return componentManagerCache.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment moved to a new activity would still hold the old wrapper; that case
    // throws here instead of injecting again.
    Preconditions.checkState(
        contextWrapper == null
            || ComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((VideosFragmentInjector) generatedComponent()).injectVideosFragment((VideosFragment) this);
    }
  }
}
