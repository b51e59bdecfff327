/*
 * Wires dependencies into LogoutDialog, which must be the concrete subclass because both onAttach
 * overloads cast this to it. Attaching wraps the host context once through ensureContextWrapper.
 * It then obtains the component from a single lazily created ComponentManager, casts it to
 * LogoutDialogInjector and injects the dialog. Because injected turns true before that injection,
 * injection runs once per instance no matter how many attaches occur. getContext and
 * onGetLayoutInflater expose the wrapped context, and getDefaultViewModelProviderFactory layers
 * HiltViewModelFactories over the default factory.
 */
package com.raldator.androidapp.presentation.common.dialog.logout;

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

import logoutinjection.LogoutDialogInjector;

public abstract class Hilt_LogoutDialog extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * The first wrapper is kept for the instance's life; a later onAttach(Activity) must resolve
     * to the same activity or the state check throws.
     */
    public ContextWrapper contextWrapper;
    public boolean hiltContextReady;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only once, against the same host context the wrapper was built from,
            // because ensureContextWrapper skips all work when a wrapper exists.
            hiltContextReady = ContextUtils.isBaseContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hiltContextReady) {
            // With no host and no ready flag there is nothing to wrap, so null is returned and no
            // wrapper is built.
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
        // Done before injection so the wrapper is already in place when injection starts.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((LogoutDialogInjector) generatedComponent()).injectLogoutDialog((LogoutDialog) this);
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
        // Later calls skip the lock and reuse the same manager's component.
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checked before ensureContextWrapper creates the wrapper; passes on first attach or when
        // ComponentManager.unwrapActivity(contextWrapper) is this same activity.
        Preconditions.checkState(
                contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((LogoutDialogInjector) generatedComponent()).injectLogoutDialog((LogoutDialog) this);
        }
    }
}
