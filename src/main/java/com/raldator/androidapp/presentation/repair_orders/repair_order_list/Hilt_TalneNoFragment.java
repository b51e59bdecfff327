package com.raldator.androidapp.presentation.repair_orders.repair_order_list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cc.e_2;
import cc.h_2;
import talneno.TalneNoBinder;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

public abstract class Hilt_TalneNoFragment extends BaseFragmentToolbar implements fc.b_2 {
  public h_2 componentContext;

  public boolean contextCreated;

  public volatile e_2 component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object s() {
    if (component == null) {
      synchronized (componentLock) {
        // The lock is taken only while component is still null, so later calls skip it.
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
    // Null comes back only before any wrapper exists and while there is no base context.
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
    // On the first attach componentContext is null and this passes. Afterwards the activity must
    // match the one the wrapper was built on.
    C1.a_2.b(componentContext == null ||
      e_2.b(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((TalneNoBinder) s())
        .inject((TalneNoFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // super.onAttach(context) may already have injected through onAttach(Activity); this flag
    // stops a second inject.
    if (!injected) {
      injected = true;
      ((TalneNoBinder) s())
        .inject((TalneNoFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(new h_2(result, this));
  }
}
