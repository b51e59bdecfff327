package com.raldator.androidapp.presentation.browsers.customer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cc.e_2;
import cc.h_2;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

import customerbrowserinjection.CustomerBrowserFragment_GeneratedInjector;

/** Generated class from Hilt. Do not modify! */
public abstract class Hilt_CustomerBrowserFragment extends BaseFragmentToolbar implements fc.b_2 {
  public h_2 componentContext;

  public boolean isHiltContext;

  public volatile e_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Null is returned only before attach when isHiltContext is false; any other call creates
    // componentContext on demand.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return bc.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      // Reads super.getContext(), which is null until super.onAttach runs, hence the call order in
      // both overloads.
      componentContext = new h_2(super.getContext(), this);
      isHiltContext = Zb.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    C1.a_2.b(componentContext == null ||
      e_2.b(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      // Marked first so a repeat attach, through either overload, does not inject the fields
      // again.
      injected = true;
      ((CustomerBrowserFragment_GeneratedInjector) s()).inject((CustomerBrowserFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((CustomerBrowserFragment_GeneratedInjector) s()).inject((CustomerBrowserFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new h_2 is built from the inflater on every call; nothing is cached.
    return inflater.cloneInContext(new h_2(inflater, this));
  }

  // Lazily creates the component manager and returns its component.
  @Override
  public final Object s() {
    // Fast path: no lock once componentManager is set.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new e_2(this);
        }
      }
    }
    return componentManager.s();
  }
}
