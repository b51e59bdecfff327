package com.raldator.androidapp.presentation.home;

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

import homeinjection.HomeFragmentInjector;

/**
 * Subclasses must be HomeFragment, since attach casts this to it; any other subclass throws
 * ClassCastException.
 */
public abstract class Hilt_HomeFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentManager;

  public boolean disableGetContextFix;

  /**
   * Volatile so the unlocked read in generatedComponent() never sees a partly constructed instance.
   */
  public volatile ComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  // Set once the members have been injected, so injection runs only on the first attach.
  public boolean injected = false;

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
    // The flag is false until the manager is first created, so an early detached call returns
    // null.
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
        // Second check under the lock keeps racing threads from creating two instances.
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
      // Set before injecting, so re-entry does not inject twice and a failed inject is not
      // retried.
      injected = true;
      ((HomeFragmentInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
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
      ((HomeFragmentInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
    }
  }

  public final void createComponentManager() {
    if (componentManager == null) {
      // Calls super.getContext() because this class's getContext() calls this method and would
      // recurse.
      Context context = super.getContext();
      componentManager = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = ContextUtils.isBaseContext(super.getContext());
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
