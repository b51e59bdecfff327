/*
 * Gives OptionListDialog its dependencies and a wrapped context; this is cast to OptionListDialog,
 * so that is the only subclass that can attach without a ClassCastException. Each onAttach builds
 * the wrapper with ensureContextWrapper, then takes the component from generatedComponent, casts
 * it to OptionListDialogInjector and injects. The injected flag is raised before injection, which
 * stops a second attach from injecting again, and the wrapper stays fixed after the first attach.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and
 * getDefaultViewModelProviderFactory routes ViewModel creation through HiltViewModelFactories.
 */
package com.raldator.androidapp.presentation.common.dialog.option_list;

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

import optionlistinjection.OptionListDialogInjector;

public abstract class Hilt_OptionListDialog extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * Stays false until ensureContextWrapper runs and ContextUtils.isBaseContext reports true;
     * getContext then returns the wrapper even when the host context is null.
     */
    public boolean hiltContextReady;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Calling super.getContext() avoids recursing through this class's getContext, which
            // calls this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
        // The superclass default factory and this dialog are handed to
        // HiltViewModelFactories.create, whose result becomes the default factory for ViewModels
        // owned by this dialog.
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((OptionListDialogInjector) generatedComponent()).injectOptionListDialog((OptionListDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new inflater on each call instead of caching one; the superclass inflater
        // itself is not modified.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        // Volatile field plus lock ensure a single ComponentManager per dialog, fully built when seen.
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
        // Precedes ensureContextWrapper, which would make contextWrapper non-null; the condition
        // holds on first attach or when ComponentManager.unwrapActivity(contextWrapper) is this activity.
        Preconditions.checkState(
                contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        // Runs only after the activity check passes; an existing wrapper is reused.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((OptionListDialogInjector) generatedComponent()).injectOptionListDialog((OptionListDialog) this);
        }
    }
}
