/*
 * Injects ChangeFranchiseDialog and wraps its context for the dependency graph; the dialog must be
 * the concrete subclass because this is cast to it. Either onAttach overload first calls
 * ensureContextWrapper. It then asks generatedComponent for the component, which is cast to
 * ChangeFranchiseDialogInjector to inject the dialog. The injected flag is raised before that
 * call, so repeated attaches inject only once. The wrapper and the lazily built ComponentManager
 * live as long as the instance and are shared by getContext, onGetLayoutInflater and later
 * attaches.
 */
package com.raldator.androidapp.presentation.common.dialog.change_franchise;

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

import changefranchiseinjection.ChangeFranchiseDialogInjector;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class Hilt_ChangeFranchiseDialog extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean hiltContextReady;
    /**
     * Volatile so that the unsynchronized first null check in generatedComponent sees a fully
     * constructed manager published by another thread.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Field initializers run in both constructors, so injected starts false and componentLock
     * exists whichever constructor is used.
     */
    public Hilt_ChangeFranchiseDialog() {
    }

    /**
     * Uses super.getContext() because this class's getContext calls back into this method; only
     * the first call with a null wrapper does any work.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextReady = ContextUtils.isBaseContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no host context and no ready wrapper; otherwise it
        // creates the wrapper on demand and returns it.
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
            ((ChangeFranchiseDialogInjector) generatedComponent()).injectChangeFranchiseDialog((ChangeFranchiseDialog) this);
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

    /**
     * Passes contentLayoutId unchanged to the BottomSheetDialogFragment constructor.
     */
    public Hilt_ChangeFranchiseDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Must precede ensureContextWrapper, which sets contextWrapper; the condition passes on
        // first attach or when ComponentManager.unwrapActivity(contextWrapper) is this activity.
        Preconditions.checkState(
                contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ChangeFranchiseDialogInjector) generatedComponent()).injectChangeFranchiseDialog((ChangeFranchiseDialog) this);
        }
    }
}
