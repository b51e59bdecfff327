/*
 * Gives the contact details bottom-sheet dialog a component-aware Context, layout inflater and
 * default view-model factory, and injects the subclass once on attach. Each onAttach overload
 * first builds componentContext through initComponentContext. It then casts the component from
 * generatedComponent to ContactDetailsDialog_GeneratedInjector and injects this instance, with the
 * injected flag stopping a second injection. generatedComponent builds its ComponentManager lazily
 * under componentLock and reuses it for every later call.
 */
package com.raldator.androidapp.presentation.browsers.contacts.detail;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import contactdetailsinjection.ContactDetailsDialog_GeneratedInjector;

/** Generated class from Hilt. Do not modify! */
public abstract class Hilt_ContactDetailsDialog extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean isHiltContext;

  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Passes contentLayoutId straight to the BottomSheetDialogFragment constructor; the no-argument
   * form below uses the superclass default instead.
   */
  public Hilt_ContactDetailsDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  public Hilt_ContactDetailsDialog() {
    super();
  }

  @Override
  public final Context getContext() {
    // Returns null when the superclass has no context and isHiltContext is false, even if a
    // wrapper was built earlier; when isHiltContext is true the stored wrapper is returned
    // regardless.
    if (super.getContext() == null && !isHiltContext) {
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
    // The body runs once per instance: later calls, including those from getContext, keep the
    // first wrapper and isHiltContext value even if the superclass context changes.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach must bring the same activity that ComponentManager.unwrapActivity returns for the stored context, as
    // the message states.
    Preconditions.checkState(componentContext == null ||
      ComponentManager.unwrapActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ContactDetailsDialog_GeneratedInjector) generatedComponent()).injectContactDetailsDialog((ContactDetailsDialog) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ContactDetailsDialog_GeneratedInjector) generatedComponent()).injectContactDetailsDialog((ContactDetailsDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager and returns its component.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // This second check under the lock, with componentManager volatile, keeps two threads from
        // each building a ComponentManager.
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
