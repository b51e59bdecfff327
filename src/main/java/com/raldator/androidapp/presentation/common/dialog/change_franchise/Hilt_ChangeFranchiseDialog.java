package com.raldator.androidapp.presentation.common.dialog.change_franchise;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cc.e_2;
import cc.h_2;

import changefranchiseinjection.ChangeFranchiseDialogInjector;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class Hilt_ChangeFranchiseDialog extends BottomSheetDialogFragment implements fc.b_2 {

    public h_2 contextWrapper;
    public boolean hiltContextReady;
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ChangeFranchiseDialog() {
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new h_2(super.getContext(), this);
            hiltContextReady = Zb.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base context and hiltContextReady is false; otherwise the
        // wrapper is created if needed.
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
        // Flag set before the call so a second onAttach overload does not inject again.
        if (!injected) {
            injected = true;
            ((ChangeFranchiseDialogInjector) s()).injectChangeFranchiseDialog((ChangeFranchiseDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // New wrapper per call; the superclass inflater is cloned, not changed.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object s() {
        // Volatile plus lock: concurrent callers share one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager.s();
    }

    /**
     * Passes the content layout id to the superclass; the no-argument constructor leaves it at the
     * superclass default.
     */
    public Hilt_ChangeFranchiseDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Must precede ensureContextWrapper, which sets contextWrapper; the condition passes on
        // first attach or when e_2.b(contextWrapper) is this activity.
        C1.a_2.b(
                contextWrapper == null || e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ChangeFranchiseDialogInjector) s()).injectChangeFranchiseDialog((ChangeFranchiseDialog) this);
        }
    }
}
