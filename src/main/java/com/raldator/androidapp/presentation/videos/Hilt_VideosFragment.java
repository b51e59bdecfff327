package com.raldator.androidapp.presentation.videos;

import cc.e_2;
import cc.h_2;
import fc.b_2;
import app.videos.viewmodel.VideosFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raldator.androidapp.presentation.base.BaseFragment;

/**
 * Wraps the context and injects VideosFragment members, each at most once per instance.
 */
public abstract class Hilt_VideosFragment extends BaseFragment
    implements b_2 {
  public h_2 contextWrapper;

  public boolean hiltContext;

  public volatile e_2 componentManagerCache;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final void ensureContextWrapper() {
    // The wrapper is never rebuilt, so every later non-null getContext returns the one made on
    // first attach.
    if (contextWrapper == null) {
      contextWrapper = new h_2(super.getContext(), this);
      hiltContext = Zb.a_2.a(super.getContext());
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
    return bc.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The flag is shared with onAttach(Activity). Whichever runs first injects, and the other sees
    // the flag.
    if (!injected) {
      injected = true;
      ((VideosFragmentInjector) s()).injectFragment((VideosFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned on every call, each time with its own h_2 around the inflater.
    return inflater.cloneInContext(new h_2(inflater, this));
  }

  @Override
  public final Object s() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = new e_2(this);
        }
      }
    }
    return componentManagerCache.s();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Requires the wrapper, when present, to wrap this same activity; a retained fragment
    // reattached elsewhere breaks this.
    C1.a_2.b(
        contextWrapper == null
            || e_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((VideosFragmentInjector) s()).injectFragment((VideosFragment) this);
    }
  }
}
