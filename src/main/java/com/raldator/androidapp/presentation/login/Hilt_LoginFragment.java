package com.raldator.androidapp.presentation.login;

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

import com.raldator.androidapp.presentation.base.BaseFragment;

import logininjection.LoginFragmentInjector;

/**
 * Subclasses must be LoginFragment; attach casts this to it and would throw ClassCastException
 * otherwise.
 */
public abstract class Hilt_LoginFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentManager;

  public boolean disableGetContextFix;

  /**
   * Volatile so the double-checked read in generatedComponent() sees a fully built instance.
   */
  public volatile ComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  // Set once the members have been injected, so injection runs only on the first attach.
  public boolean injected = false;

  public final void createComponentManager() {
    if (componentManager == null) {
      // super.getContext() is required here; the overridden getContext() calls this method and
      // would recurse while componentManager is null.
      Context context = super.getContext();
      componentManager = FragmentComponentManager.createContextWrapper(context, this);
      // Read once, when the manager is created; later context changes do not update it.
      disableGetContextFix = ContextUtils.isBaseContext(super.getContext());
    }
  }

  /*
   * Clones the inflater with a context wrapper bound to this fragment; the original inflater is left unchanged.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component context wrapper, or null while detached unless the getContext fix is disabled.
   */
  @Override
  public final Context getContext() {
    // When the flag is set, a detached fragment gets a wrapper, created from a null context if
    // none existed.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    createComponentManager();
    return componentManager;
  }

  /**
   * Lazily creates the component manager under a lock and returns its component.
   */
  @Override
  public final Object generatedComponent() {
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new ComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    createComponentManager();
    if (!injected) {
      // Set before injecting, so a re-entrant attach skips injection and a failed inject is not
      // retried.
      injected = true;
      ((LoginFragmentInjector) generatedComponent()).injectLoginFragment((LoginFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(componentManager == null
        || ComponentManager.unwrapActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    createComponentManager();
    if (!injected) {
      injected = true;
      ((LoginFragmentInjector) generatedComponent()).injectLoginFragment((LoginFragment) this);
    }
  }

  @Override
  /*
   * Get a ViewModelProvider.Factory associated with this.
   */
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }
}
