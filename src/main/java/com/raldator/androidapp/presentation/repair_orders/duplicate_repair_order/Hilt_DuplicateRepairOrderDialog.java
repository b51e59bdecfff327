/*
 * Base for DuplicateRepairOrderDialog that sets up its dependencies as a bottom-sheet dialog. Each
 * onAttach first builds the context wrapper. On the first attach it then lazily creates a single
 * ComponentManager and passes the dialog to the component's injectDuplicateRepairOrderDialog.
 * After that, getContext and onGetLayoutInflater hand out wrapped contexts, and the default
 * view-model factory goes through HiltViewModelFactories.
 */
package com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import contexts.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import managers.ComponentManager;
import viewmodels.HiltViewModelFactories;
import repairorder.DuplicateRepairOrderBinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class Hilt_DuplicateRepairOrderDialog extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Built from the first context seen and never replaced, so every later getContext returns this
   * same wrapper.
   */
  public ContextWrapper componentContext;

  public boolean contextCreated;

  public volatile ComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_DuplicateRepairOrderDialog() {
  }

  public Hilt_DuplicateRepairOrderDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    if (component == null) {
      // The volatile field and this lock make sure only one ComponentManager is built and seen by all threads.
      synchronized (componentLock) {
        if (component == null) {
          component = new ComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCreated = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before any attach both tests hold, so the result is null. After a detach super.getContext()
    // is null again, and the old wrapper is returned only if contextCreated was set true.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, the activity unwrapped from it must be the same instance that is
    // attaching now; a different one makes checkState throw IllegalStateException.
    Preconditions.checkState(componentContext == null ||
      ComponentManager.unwrapActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      // Set before the inject call, so if injection throws, a later attach will not try again.
      injected = true;
      ((DuplicateRepairOrderBinder) generatedComponent())
        .injectDuplicateRepairOrderDialog((DuplicateRepairOrderDialog) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((DuplicateRepairOrderBinder) generatedComponent())
        .injectDuplicateRepairOrderDialog((DuplicateRepairOrderDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's own context for this dialog, so views it inflates get a context tied to
    // this dialog.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
