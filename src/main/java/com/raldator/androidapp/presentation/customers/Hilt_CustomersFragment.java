package com.raldator.androidapp.presentation.customers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cc.e_2;
import cc.h_2;

import com.raldator.androidapp.presentation.base.BaseFragment;

import customersinjection.CustomersFragmentInjector;

public abstract class Hilt_CustomersFragment extends BaseFragment implements fc.b_2 {

    public h_2 contextWrapper;
    public boolean hiltContextReady;
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new h_2(super.getContext(), this);
            hiltContextReady = Zb.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only without a base context and with hiltContextReady false; a true flag means the
        // wrapper exists.
        if (super.getContext() == null && !hiltContextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return bc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads reach here; the flag is set first so injection runs once.
        if (!injected) {
            injected = true;
            ((CustomersFragmentInjector) s()).injectCustomersFragment((CustomersFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // New wrapper per call; cloning keeps the superclass inflater unchanged.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object s() {
        // Double-checked locking on a volatile field: one manager per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager.s();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checked before ensureContextWrapper sets the wrapper; passes on first attach or when
        // e_2.b(contextWrapper) is this same activity.
        C1.a_2.b(
                contextWrapper == null || e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CustomersFragmentInjector) s()).injectCustomersFragment((CustomersFragment) this);
        }
    }
}
