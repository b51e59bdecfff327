package com.raldator.androidapp.presentation.browsers.image;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cc.e_2;
import cc.h_2;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

import imagebrowserinjection.ImageBrowserFragment_GeneratedInjector;

/** Generated class from Hilt. Do not modify! */
public abstract class Hilt_ImageBrowserFragment extends BaseFragmentToolbar implements fc.b_2 {
  public h_2 componentContext;

  public boolean isHiltContext;

  public volatile e_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null only while unattached and isHiltContext is false; after that the cached
    // componentContext is returned, even when the host context is gone.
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
    // Fails when componentContext already exists and e_2.b of it is not this activity, which the
    // message ties to retained fragments.
    C1.a_2.b(componentContext == null ||
      e_2.b(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      // Setting the flag before the call keeps the second onAttach overload from injecting again.
      injected = true;
      ((ImageBrowserFragment_GeneratedInjector) s()).inject((ImageBrowserFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ImageBrowserFragment_GeneratedInjector) s()).inject((ImageBrowserFragment) this);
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
          // Created at most once: the field is volatile and rechecked under componentLock.
          componentManager = new e_2(this);
        }
      }
    }
    return componentManager.s();
  }
}
