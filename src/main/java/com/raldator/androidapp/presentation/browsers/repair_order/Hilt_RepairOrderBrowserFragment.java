package com.raldator.androidapp.presentation.browsers.repair_order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cc.e_2;
import cc.h_2;

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

import repairorderbrowserinjection.RepairOrderBrowserFragment_GeneratedInjector;

/** Generated class from Hilt. Do not modify! */
public abstract class Hilt_RepairOrderBrowserFragment extends BaseFragmentToolbar implements fc.b_2 {
  public h_2 componentContext;

  public boolean isHiltContext;

  public volatile e_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Null only when the fragment has no host context and no Hilt context was recorded; otherwise
    // componentContext is built if needed and returned.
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
      // Runs once per instance; super.onAttach must precede it so super.getContext() is not null
      // here.
      componentContext = new h_2(super.getContext(), this);
      isHiltContext = Zb.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Only the first attach may use any activity; later ones must match the activity given by
    // e_2.b for the stored context.
    C1.a_2.b(componentContext == null ||
      e_2.b(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((RepairOrderBrowserFragment_GeneratedInjector) s()).inject((RepairOrderBrowserFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((RepairOrderBrowserFragment_GeneratedInjector) s()).inject((RepairOrderBrowserFragment) this);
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
    // Unlocked read first; the lock is taken only while componentManager is still null.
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
