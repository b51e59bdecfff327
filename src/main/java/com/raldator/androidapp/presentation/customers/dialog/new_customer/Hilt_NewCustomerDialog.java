package com.raldator.androidapp.presentation.customers.dialog.new_customer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cc.h_2;

import com.raldator.androidapp.presentation.base.BottomSheetDialogFragmentAboveKeyboard;

import newcustomerinjection.NewCustomerDialogInjector;

/**
 * Subclasses must be NewCustomerDialog: attach casts this to it, so any other subclass throws
 * ClassCastException on first attach.
 */
public abstract class Hilt_NewCustomerDialog extends BottomSheetDialogFragmentAboveKeyboard implements
        fc.b_2 {
    public h_2 componentManager;

    public boolean disableGetContextFix;

    /**
     * Volatile so a thread that skips the lock in s() sees a fully constructed instance.
     */
    public volatile cc.e_2 generatedComponentManager;

    public final Object componentManagerLock = new Object();

    // Set once the members have been injected, so injection runs only on the first attach.
    public boolean injected = false;

    /**
     * Lazily creates the component manager under a lock and returns its component.
     */
    @Override
    public final Object s() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so two threads passing the outer check still create
                // one instance.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new cc.e_2(this);
                }
            }
        }
        return generatedComponentManager.s();
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            // Must use super.getContext(): the overridden getContext() calls back into this method
            // and would recurse while componentManager is null.
            Context context = super.getContext();
            componentManager = new h_2(context, this);
            disableGetContextFix = Zb.a_2.a(super.getContext());
        }
    }

    /*
     * Clones the inflater with a context wrapper bound to this fragment; the original inflater is left unchanged.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    /**
     * Returns the component context wrapper, or null while detached unless the getContext fix is disabled.
     */
    @Override
    public final Context getContext() {
        // With the flag set, a detached fragment still gets the wrapper, built from a null context
        // if none existed yet.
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
            // Set before injecting, so a re-entrant attach skips injection and a failed inject is
            // not retried.
            injected = true;
            ((NewCustomerDialogInjector) s()).inject((NewCustomerDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checked before createComponentManager, so on the first attach componentManager is still
        // null and the check passes.
        C1.a_2.b(componentManager == null
                || cc.e_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        createComponentManager();
        if (!injected) {
            injected = true;
            ((NewCustomerDialogInjector) s()).inject((NewCustomerDialog) this);
        }
    }

    @Override
    /*
     * Get a ViewModelProvider.Factory associated with this.
     */
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return bc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
