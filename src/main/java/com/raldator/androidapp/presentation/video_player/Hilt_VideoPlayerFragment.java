/*
 * Prepares VideoPlayerFragment for dependency injection: it wraps the host context, builds a
 * component manager on first use, and injects the fragment through VideoPlayerFragmentInjector
 * when it attaches. Both onAttach overloads follow the same order, ensuring the wrapper and then
 * injecting once, and the activity overload also checks that the fragment is not reattached to a
 * different activity.
 */
package com.raldator.androidapp.presentation.video_player;

import android.content.ContextWrapper;
import contexts.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import managers.ComponentManager;
import viewmodels.HiltViewModelFactories;
import app.video.player.VideoPlayerFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raldator.androidapp.presentation.base.BaseFragment;

public abstract class Hilt_VideoPlayerFragment extends BaseFragment implements
    GeneratedComponentManager<Object> {
  public volatile ComponentManager componentManagerCache;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public ContextWrapper contextWrapper;

  /**
   * Recorded from ContextUtils.isBaseContext when the wrapper is built, and lets getContext keep
   * returning that wrapper after the host context is gone.
   */
  public boolean hiltContext;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContext = ContextUtils.isBaseContext(super.getContext());
    }
  }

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
    // Hands this fragment and the framework's default factory to HiltViewModelFactories, whose
    // result becomes the factory used for this fragment's view models.
    return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The flag makes the two onAttach overloads share one injection per instance.
    if (!injected) {
      injected = true;
      ((VideoPlayerFragmentInjector) generatedComponent()).injectVideoPlayerFragment((VideoPlayerFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made around the inflater on each call, so inflated views see a wrapped
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentManagerLock. The volatile field keeps another thread from
    // seeing a half-built ComponentManager.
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
    // Passes when no wrapper exists yet, or when the wrapper unwraps to this same activity;
    // otherwise it fails.
    Preconditions.checkState(
        contextWrapper == null
            || ComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((VideoPlayerFragmentInjector) generatedComponent()).injectVideoPlayerFragment((VideoPlayerFragment) this);
    }
  }
}
