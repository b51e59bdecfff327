package com.raldator.androidapp.presentation.repair_orders.mpi_line;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cc.e_2;
import cc.h_2;
import app.ui.clicks.MpiLineActionListener;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

public abstract class Hilt_MpiLineFragment extends BaseFragmentToolbar implements fc.b_2 {
  public h_2 componentContext;

  public boolean contextCreated;

  public volatile e_2 component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object s() {
    // This is a double-checked lock; the volatile field makes the built e_2 visible to other
    // threads.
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
    if (componentContext == null) {
      componentContext = new h_2(super.getContext(), this);
      contextCreated = Zb.a_2.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextCreated) {
      // Once contextCreated is true, the cached wrapper is returned even without a base context.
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
    // This check comes before initComponentContext: the first attach passes, and any later one
    // must use the same activity.
    C1.a_2.b(componentContext == null ||
      e_2.b(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // Both onAttach overloads can run for one attach, so this flag keeps onAction to a single
    // call. The flag is set first, so a failure is not retried.
    if (!injected) {
      injected = true;
      ((MpiLineActionListener) s())
        .onAction((MpiLineFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((MpiLineActionListener) s())
        .onAction((MpiLineFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(new h_2(result, this));
  }
}
