/*
 * Supplies UploadVideosQueueFragment with injected fields and wraps its context for the injection
 * framework. Attaching calls ensureContextWrapper, then, once per instance, fetches the component
 * through generatedComponent and hands the fragment to QueueFragmentInjector.injectFragment.
 * getContext returns the cached wrapper, while onGetLayoutInflater and
 * getDefaultViewModelProviderFactory adapt the framework defaults.
 */
package com.raldator.androidapp.presentation.upload_videos;

import android.content.ContextWrapper;
import contexts.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import managers.ComponentManager;
import viewmodels.HiltViewModelFactories;
import app.hilt.injection.QueueFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

public abstract class Hilt_UploadVideosQueueFragment extends BaseFragmentToolbar
    implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean hiltContext;

  public volatile ComponentManager componentManagerCache;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null when the fragment has no host context and hiltContext is false; in every other
    // case it returns contextWrapper, creating it first if needed.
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

  public final void ensureContextWrapper() {
    // Built once per instance from the host context; later calls keep the first wrapper even if
    // the host context changes.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContext = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The cast fails at run time unless the component implements QueueFragmentInjector and this
    // object is an UploadVideosQueueFragment.
    if (!injected) {
      injected = true;
      ((QueueFragmentInjector) generatedComponent()).injectFragment((UploadVideosQueueFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps a fresh context wrapper around the inflater, not the cached contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        // Second null check inside the lock so two threads that both saw null build one
        // ComponentManager.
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
    // Compares the activity unwrapped from the cached wrapper with the new one; a mismatch throws
    // with the retained-fragment message.
    Preconditions.checkState(
        contextWrapper == null
            || ComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((QueueFragmentInjector) generatedComponent()).injectFragment((UploadVideosQueueFragment) this);
    }
  }
}
