package com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cc.e_2;
import cc.h_2;

import com.raldator.androidapp.presentation.base.BaseFragment;

import vinscannerinjection.VinScannerFragmentInjector;

public abstract class Hilt_VinScannerFragment extends BaseFragment implements fc.b_2 {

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
        // Null only with no base context and hiltContextReady false; a true flag means the wrapper
        // already exists.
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
        // Both onAttach overloads reach this block; setting the flag before injecting makes
        // injection run once per instance.
        if (!injected) {
            injected = true;
            ((VinScannerFragmentInjector) s()).injectVinScannerFragment((VinScannerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Fresh wrapper on each call; cloning leaves the superclass inflater unchanged.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object s() {
        // Volatile field plus lock give one manager per fragment, seen fully built by other
        // threads.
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
        // Runs before ensureContextWrapper, which would make contextWrapper non-null; the
        // condition holds on first attach or when e_2.b(contextWrapper) is this same activity.
        C1.a_2.b(
                contextWrapper == null || e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((VinScannerFragmentInjector) s()).injectVinScannerFragment((VinScannerFragment) this);
        }
    }
}
