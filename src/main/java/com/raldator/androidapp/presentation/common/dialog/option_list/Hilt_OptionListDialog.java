package com.raldator.androidapp.presentation.common.dialog.option_list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cc.e_2;
import cc.h_2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import optionlistinjection.OptionListDialogInjector;

public abstract class Hilt_OptionListDialog extends BottomSheetDialogFragment implements fc.b_2 {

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
        // Null only when the base context is null and hiltContextReady is false.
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
        // Setting the flag before injecting keeps the other onAttach overload from injecting a
        // second time.
        if (!injected) {
            injected = true;
            ((OptionListDialogInjector) s()).injectOptionListDialog((OptionListDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps and clones; the superclass inflater stays unchanged.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object s() {
        // Volatile field plus lock ensure a single e_2 per dialog, fully built when seen.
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
        // Precedes ensureContextWrapper, which would make contextWrapper non-null; the condition
        // holds on first attach or when e_2.b(contextWrapper) is this activity.
        C1.a_2.b(
                contextWrapper == null || e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((OptionListDialogInjector) s()).injectOptionListDialog((OptionListDialog) this);
        }
    }
}
