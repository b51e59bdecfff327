package com.raldator.androidapp.presentation.upload_videos;

import cc.e_2;
import cc.h_2;
import fc.b_2;
import app.hilt.injection.QueueFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

/**
 * Wraps the context and injects UploadVideosQueueFragment members, each at most once per instance.
 */
public abstract class Hilt_UploadVideosQueueFragment extends BaseFragmentToolbar
    implements b_2 {
  public h_2 contextWrapper;

  public boolean hiltContext;

  public volatile e_2 componentManagerCache;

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
    return bc.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Created only while the field is null, so the context from the first attach is kept for the
      // life of the instance. hiltContext is read from that same context.
      contextWrapper = new h_2(super.getContext(), this);
      hiltContext = Zb.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((QueueFragmentInjector) s()).injectFragment((UploadVideosQueueFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps a fresh h_2 around the inflater, not the cached contextWrapper.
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
    // Runs before ensureContextWrapper, so the first attach sees a null wrapper and passes.
    C1.a_2.b(
        contextWrapper == null
            || e_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      // Set before injecting, so the other onAttach overload skips injection.
      injected = true;
      ((QueueFragmentInjector) s()).injectFragment((UploadVideosQueueFragment) this);
    }
  }
}
