/*
 * Supplies dependencies and a wrapped context to VinScannerFragment, which must be the concrete
 * subclass because both onAttach overloads cast this to it. On attach, ensureContextWrapper wraps
 * the host context through FragmentComponentManager. Then generatedComponent lazily creates one
 * ComponentManager, and its result is cast to VinScannerFragmentInjector to inject the fragment.
 * The injected flag is set before that call, so injection runs once per instance even when both
 * onAttach overloads fire. After that, getContext and onGetLayoutInflater hand out wrapped
 * contexts instead of the raw host one.
 */
package com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner;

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

import vinscannerinjection.VinScannerFragmentInjector;

public abstract class Hilt_VinScannerFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Created once and never reset here, so it remembers the first host; onAttach(Activity)
     * compares later activities against it.
     */
    public ContextWrapper contextWrapper;
    public boolean hiltContextReady;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flips to true before the injector call, so even if both onAttach overloads run, injection
     * happens once per instance.
     */
    public boolean injected = false;

    /**
     * Reads super.getContext() rather than this class's getContext, which itself calls this method
     * and would recurse; calls after the first do nothing.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextReady = ContextUtils.isBaseContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and the wrapper was not flagged ready; any other
        // call returns the wrapper, building it if needed.
        if (super.getContext() == null && !hiltContextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Owners asking ViewModelProvider for a default factory get the superclass factory passed
        // through HiltViewModelFactories.create together with this fragment.
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((VinScannerFragmentInjector) generatedComponent()).injectVinScannerFragment((VinScannerFragment) this);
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
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before ensureContextWrapper, which would make contextWrapper non-null; the
        // condition holds on first attach or when ComponentManager.unwrapActivity(contextWrapper) is this same activity.
        Preconditions.checkState(
                contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((VinScannerFragmentInjector) generatedComponent()).injectVinScannerFragment((VinScannerFragment) this);
        }
    }
}
