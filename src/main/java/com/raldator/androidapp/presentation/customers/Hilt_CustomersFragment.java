/*
 * Injects CustomersFragment and wraps its context; since this is cast to CustomersFragment on
 * attach, that must be the concrete class. Both onAttach overloads follow the same order: ensure
 * the wrapper, get the component from generatedComponent, cast it to CustomersFragmentInjector,
 * and inject. ComponentManager is created at most once under componentLock, and injected is set
 * before injecting so repeated attaches never inject twice. After attach, getContext and
 * onGetLayoutInflater return contexts wrapped for this fragment rather than the raw host context.
 */
package com.raldator.androidapp.presentation.customers;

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

import customersinjection.CustomersFragmentInjector;

public abstract class Hilt_CustomersFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Never cleared in this class, so after the first attach it pins the fragment to its first
     * host; onAttach(Activity) enforces that.
     */
    public ContextWrapper contextWrapper;
    public boolean hiltContextReady;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector call, so a repeat attach through either overload skips injection.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextReady = ContextUtils.isBaseContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hiltContextReady) {
            // Reached only when there is no host context and the ready flag is false; every other
            // path returns the wrapper.
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper before injecting, so getContext returns it from this point on.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CustomersFragmentInjector) generatedComponent()).injectCustomersFragment((CustomersFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        // Returns whatever the single manager produces, the same source for every call on this
        // instance.
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checked before ensureContextWrapper sets the wrapper; passes on first attach or when
        // ComponentManager.unwrapActivity(contextWrapper) is this same activity.
        Preconditions.checkState(
                contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CustomersFragmentInjector) generatedComponent()).injectCustomersFragment((CustomersFragment) this);
        }
    }
}
