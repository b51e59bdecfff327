package com.raldator.androidapp.presentation.video_player;

import cc.e_2;
import cc.h_2;
import fc.b_2;
import app.video.player.VideoPlayerFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.raldator.androidapp.presentation.base.BaseFragment;

/**
 * Wraps the context and injects VideoPlayerFragment members, each at most once per instance.
 */
public abstract class Hilt_VideoPlayerFragment extends BaseFragment implements
    b_2 {
  public volatile e_2 componentManagerCache;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public h_2 contextWrapper;

  public boolean hiltContext;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new h_2(super.getContext(), this);
      hiltContext = Zb.a_2.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // After detach this still returns the old wrapper if hiltContext was set. Null comes back only
    // when there is no context and hiltContext is false.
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
    if (!injected) {
      injected = true;
      ((VideoPlayerFragmentInjector) s()).injectFragment((VideoPlayerFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new h_2(inflater, this));
  }

  @Override
  public final Object s() {
    // Double-checked locking on componentManagerLock. The volatile field keeps another thread from
    // seeing a half-built e_2.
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
    // The check comes before ensureContextWrapper, so a first attach meets a null wrapper and
    // passes. A reattach to another activity does not pass.
    C1.a_2.b(
        contextWrapper == null
            || e_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((VideoPlayerFragmentInjector) s()).injectFragment((VideoPlayerFragment) this);
    }
  }
}
