package com.raldator.androidapp.presentation.send_video;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cc.e_2;
import cc.h_2;
import app.send_video.callbacks.SendVideoBinder;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

public abstract class Hilt_SendVideoFragment extends BaseFragmentToolbar implements fc.b_2 {
  public h_2 componentContext;

  public boolean contextCreated;

  public volatile e_2 component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object s() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new e_2(this);
        }
      }
    }
    return component.s();
  }

  public final void initComponentContext() {
    // Later calls never replace the wrapper or contextCreated.
    if (componentContext == null) {
      componentContext = new h_2(super.getContext(), this);
      contextCreated = Zb.a_2.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // After contextCreated is set, the wrapper is returned even when the base context is gone.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return bc.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The order matters: building the wrapper first would make this compare against the new
    // context and hide a changed activity.
    C1.a_2.b(componentContext == null ||
      e_2.b(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // The flag keeps attach to one call per instance across both overloads; it is set first, so a
    // throwing attach is not repeated.
    if (!injected) {
      injected = true;
      ((SendVideoBinder) s())
        .attach((SendVideoFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((SendVideoBinder) s())
        .attach((SendVideoFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is made on each call, wrapping the cloned inflater.
    return result.cloneInContext(new h_2(result, this));
  }
}
