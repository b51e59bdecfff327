package com.raldator.androidapp.presentation.repair_orders.repair_order_detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cc.e_2;
import cc.h_2;
import repairorderdetail.RepairOrderDetailBinder;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

/**
 * The casts in onAttach require every instance to be a RepairOrderDetailFragment.
 */
public abstract class Hilt_RepairOrderDetailFragment extends BaseFragmentToolbar implements fc.b_2 {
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
    // Only the first call builds the wrapper and sets contextCreated; later attaches keep both.
    if (componentContext == null) {
      componentContext = new h_2(super.getContext(), this);
      contextCreated = Zb.a_2.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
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
    // This check runs before the wrapper exists on the first attach, so it only compares
    // activities on a later attach.
    C1.a_2.b(componentContext == null ||
      e_2.b(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((RepairOrderDetailBinder) s())
        .inject((RepairOrderDetailFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // The flag is set before inject, so inject runs at most once per instance, even if it throws.
    if (!injected) {
      injected = true;
      ((RepairOrderDetailBinder) s())
        .inject((RepairOrderDetailFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Cloning leaves the parent's inflater unchanged for other fragments.
    return result.cloneInContext(new h_2(result, this));
  }
}
