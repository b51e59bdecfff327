/*
 * Prepares VideoBrowserFragment for injection and gives it a wrapped context; because this is cast
 * to VideoBrowserFragment, any other subclass fails at attach with ClassCastException. Attach runs
 * in a fixed order: build the wrapper with ensureContextWrapper, fetch the component through
 * generatedComponent, cast it to VideoBrowserFragmentInjector and inject. Four shared fields carry
 * state between calls: the wrapper, the hiltContextReady flag, the lazily built ComponentManager,
 * and the injected flag that limits injection to at most once per instance. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory then route context and ViewModel
 * creation through these wrappers.
 */
package com.raldator.androidapp.presentation.browsers.video;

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

import com.raldator.androidapp.presentation.base.BaseFragmentToolbar;

import videobrowserinjection.VideoBrowserFragmentInjector;

public abstract class Hilt_VideoBrowserFragment extends BaseFragmentToolbar implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean hiltContextReady;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before the injector runs, so a second attach through either overload skips
     * injection.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded only alongside the first wrapper; getContext treats true as permission to
            // return the wrapper even after the host context is gone.
            hiltContextReady = ContextUtils.isBaseContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hiltContextReady) {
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
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((VideoBrowserFragmentInjector) generatedComponent()).injectVideoBrowserFragment((VideoBrowserFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones rather than changes the superclass inflater, giving the clone a context wrapped
        // from that inflater and this fragment, so views inflated through it get that wrapped
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked with a volatile field so only one ComponentManager is ever created for this fragment.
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
        // Checked before ensureContextWrapper, since afterwards contextWrapper is never null;
        // passes on first attach or when ComponentManager.unwrapActivity(contextWrapper) is this same activity.
        Preconditions.checkState(
                contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        // Reuses the wrapper when one already exists, then injects exactly as onAttach(Context)
        // does.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((VideoBrowserFragmentInjector) generatedComponent()).injectVideoBrowserFragment((VideoBrowserFragment) this);
        }
    }
}
