/*
 * Gives StatsFragment its injected dependencies and a wrapped context. On first attach, either
 * onAttach overload builds the context wrapper, then casts the lazily built component to
 * StatsFragmentInjector and injects the fragment. getContext and the layout inflater hand out
 * wrapped contexts, and the view-model factory is routed through HiltViewModelFactories. The
 * injected flag and the cached component manager are state shared across these calls.
 */
package com.raldator.androidapp.presentation.stats;

import android.content.ContextWrapper;
import contexts.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import managers.ComponentManager;
import viewmodels.HiltViewModelFactories;
import app.stats.StatsFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

public abstract class Hilt_StatsFragment extends BaseFragmentToolbar
    implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  /**
   * Set together with contextWrapper, so once true the wrapper already exists and getContext
   * returns it even after the host context goes null.
   */
  public boolean hiltContext;

  public volatile ComponentManager componentManagerCache;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory rather than replacing it, passing this fragment along.
    return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContext = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Guarded by injected so injection runs once per instance, even if both onAttach overloads run
    // for one attach.
    if (!injected) {
      injected = true;
      ((StatsFragmentInjector) generatedComponent()).injectStatsFragment((StatsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManagerCache == null) {
      // The volatile field and the second check under the lock leave one ComponentManager per fragment.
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
    // A second attach to a different activity than the one inside the cached wrapper fails here; a
    // first attach passes because contextWrapper is still null.
    Preconditions.checkState(
        contextWrapper == null
            || ComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((StatsFragmentInjector) generatedComponent()).injectStatsFragment((StatsFragment) this);
    }
  }
}
