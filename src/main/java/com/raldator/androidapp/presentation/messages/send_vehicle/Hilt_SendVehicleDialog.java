/*
 * Gives the SendVehicleDialog bottom sheet Hilt injection on top of BottomSheetDialogFragment. The
 * first getContext or onAttach builds a wrapper around the host context and records whether that
 * host is a base context, while layout inflation gets its own wrapper on every call. onAttach
 * takes the lazily built component, casts it to SendVehicleComponent and injects the
 * SendVehicleDialog subclass. Both onAttach overloads share one flag, so this happens once.
 */
package com.raldator.androidapp.presentation.messages.send_vehicle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import contexts.ContextUtils;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import managers.ComponentManager;

import sendvehicle.SendVehicleComponent;

import viewmodels.HiltViewModelFactories;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class Hilt_SendVehicleDialog extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean hasBaseContext;

  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_SendVehicleDialog() {
    super();
  }

  /**
   * Passes the content layout id straight to the BottomSheetDialogFragment constructor; no
   * injection work happens at construction.
   */
  public Hilt_SendVehicleDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed from the raw host context at the moment the wrapper is built, and never
      // recomputed afterwards.
      hasBaseContext = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((SendVehicleComponent) generatedComponent()).inject((SendVehicleDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a new context tied to this dialog, so views inflated through
    // the clone get a context linked to the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // If a wrapper already exists it must unwrap to this same activity; reattaching to a different
    // activity, as with a retained instance, fails with the given message.
    Preconditions.checkArgument(wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((SendVehicleComponent) generatedComponent()).inject((SendVehicleDialog) this);
    }
  }
}
