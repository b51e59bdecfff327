package com.raldator.androidapp.presentation.stats;

import cc.e_2;
import cc.h_2;
import fc.b_2;
import app.stats.StatsFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

/**
 * Wraps the context and injects StatsFragment members, each at most once per instance.
 */
public abstract class Hilt_StatsFragment extends BaseFragmentToolbar
    implements b_2 {
  public h_2 contextWrapper;

  public boolean hiltContext;

  public volatile e_2 componentManagerCache;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Null only when detached and hiltContext is false; otherwise the first wrapper is returned,
    // even after detach.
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

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new h_2(super.getContext(), this);
      hiltContext = Zb.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads can run on one attach, and this flag limits injection to the first.
    if (!injected) {
      injected = true;
      ((StatsFragmentInjector) s()).injectFragment((StatsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new h_2(inflater, this));
  }

  @Override
  public final Object s() {
    if (componentManagerCache == null) {
      // The volatile field and the second check under the lock leave one e_2 per fragment.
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
    // Holds on first attach, before any wrapper exists; after that, the wrapped activity must
    // match.
    C1.a_2.b(
        contextWrapper == null
            || e_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((StatsFragmentInjector) s()).injectFragment((StatsFragment) this);
    }
  }
}
