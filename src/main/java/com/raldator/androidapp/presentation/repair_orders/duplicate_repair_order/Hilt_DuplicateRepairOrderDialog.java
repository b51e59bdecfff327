package com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cc.e_2;
import cc.h_2;
import repairorder.DuplicateRepairOrderBinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The casts in onAttach require every instance to be a DuplicateRepairOrderDialog; any other
 * subclass fails with ClassCastException.
 */
public abstract class Hilt_DuplicateRepairOrderDialog extends BottomSheetDialogFragment implements fc.b_2 {
  public h_2 componentContext;

  public boolean contextCreated;

  public volatile e_2 component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_DuplicateRepairOrderDialog() {
  }

  public Hilt_DuplicateRepairOrderDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object s() {
    if (component == null) {
      // The volatile field and this lock make sure only one e_2 is built and seen by all threads.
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
    // This returns null only while there is no base context and contextCreated is false.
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
    // This check runs before initComponentContext, so the first attach always passes. A later
    // attach must use the same activity, because the cached wrapper is never rebuilt.
    C1.a_2.b(componentContext == null ||
      e_2.b(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // super.onAttach(context) can also reach onAttach(Activity), so this flag keeps injection to
    // one run. It is set before injecting, so a throwing inject is not retried.
    if (!injected) {
      injected = true;
      ((DuplicateRepairOrderBinder) s())
        .inject((DuplicateRepairOrderDialog) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((DuplicateRepairOrderBinder) s())
        .inject((DuplicateRepairOrderDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The parent inflater is cloned, not changed, and a new wrapper is built on every call.
    return result.cloneInContext(new h_2(result, this));
  }
}
