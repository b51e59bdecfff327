package com.raldator.androidapp.presentation.messages.edit_info;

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

import com.raldator.androidapp.presentation.base.BottomSheetDialogFragmentAboveKeyboard;

import editcustomerinjection.EditCustomerDialogInjector;

/**
 * Subclasses must be EditCustomerDialog: attach casts this to it, so any other subclass throws
 * ClassCastException on first attach.
 */
public abstract class Hilt_EditCustomerDialog extends BottomSheetDialogFragmentAboveKeyboard implements
        GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;

    public boolean disableGetContextFix;

    /**
     * Volatile so a thread that skips the lock in generatedComponent() sees a fully constructed instance.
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
        // With the flag set, a detached fragment still gets the wrapper, built from a null context
        // if none existed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        if (!injected) {
            injected = true;
            ((EditCustomerDialogInjector) generatedComponent()).injectEditCustomerDialog((EditCustomerDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checked before createComponentManager, so on the first attach componentManager is still
        // null and the check passes.
        Preconditions.checkState(componentManager == null
                        || ComponentManager.unwrapActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        createComponentManager();
        if (!injected) {
            // Set before injecting, so a re-entrant attach skips injection and a failed inject is
            // not retried.
            injected = true;
            ((EditCustomerDialogInjector) generatedComponent()).injectEditCustomerDialog((EditCustomerDialog) this);
        }
    }

    @Override
    /*
     * Get a ViewModelProvider.Factory associated with this.
     */
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            // Must use super.getContext(): the overridden getContext() calls back into this method
            // and would recurse while componentManager is null.
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = ContextUtils.isBaseContext(super.getContext());
        }
    }

    /**
     * Lazily creates the component manager under a lock and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so two threads passing the outer check still create
                // one instance.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
}
