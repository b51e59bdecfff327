package com.raldator.androidapp.presentation.browsers.contacts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cc.e_2;
import cc.h_2;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

import contactbrowserinjection.ContactBrowserFragment_GeneratedInjector;

/** Generated class from Hilt. Do not modify! */
public abstract class Hilt_ContactBrowserFragment extends BaseFragmentToolbar implements fc.b_2 {
  public h_2 componentContext;

  public boolean isHiltContext;

  public volatile e_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null only when no host context exists and isHiltContext was never set; otherwise the
    // cached componentContext comes back, even after detach.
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
      componentContext = new h_2(super.getContext(), this);
      isHiltContext = Zb.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes only if nothing was built yet or e_2.b of the stored context is this activity, so
    // reattaching to a different activity fails.
    C1.a_2.b(componentContext == null ||
      e_2.b(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      // Set before injecting, so whichever onAttach overload runs second skips the injection.
      injected = true;
      ((ContactBrowserFragment_GeneratedInjector) s()).inject((ContactBrowserFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ContactBrowserFragment_GeneratedInjector) s()).inject((ContactBrowserFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new h_2(inflater, this));
  }

  // Lazily creates the component manager and returns its component.
  @Override
  public final Object s() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Volatile plus the second null check under the lock means one e_2 is created and seen
          // fully built.
          componentManager = new e_2(this);
        }
      }
    }
    return componentManager.s();
  }
}
