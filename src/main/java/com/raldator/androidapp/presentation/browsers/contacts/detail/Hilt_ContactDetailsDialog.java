package com.raldator.androidapp.presentation.browsers.contacts.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cc.e_2;
import cc.h_2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import contactdetailsinjection.ContactDetailsDialog_GeneratedInjector;

/** Generated class from Hilt. Do not modify! */
public abstract class Hilt_ContactDetailsDialog extends BottomSheetDialogFragment implements fc.b_2 {
  public h_2 componentContext;

  public boolean isHiltContext;

  public volatile e_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Forwards the layout id unchanged; the no-argument constructor below calls the superclass one
   * instead.
   */
  public Hilt_ContactDetailsDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  public Hilt_ContactDetailsDialog() {
    super();
  }

  @Override
  public final Context getContext() {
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
      // Built once from the host context, so super.onAttach must run first; later calls leave both
      // fields unchanged.
      componentContext = new h_2(super.getContext(), this);
      isHiltContext = Zb.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach must bring the same activity that e_2.b returns for the stored context, as
    // the message states.
    C1.a_2.b(componentContext == null ||
      e_2.b(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ContactDetailsDialog_GeneratedInjector) s()).inject((ContactDetailsDialog) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // The flag is shared by both overloads, so injection happens at most once per instance.
    if (!injected) {
      injected = true;
      ((ContactDetailsDialog_GeneratedInjector) s()).inject((ContactDetailsDialog) this);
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
          componentManager = new e_2(this);
        }
      }
    }
    return componentManager.s();
  }
}
