package com.raldator.androidapp.presentation.common.dialog.logout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cc.e_2;
import cc.h_2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import logoutinjection.LogoutDialogInjector;

public abstract class Hilt_LogoutDialog extends BottomSheetDialogFragment implements fc.b_2 {

    public h_2 contextWrapper;
    public boolean hiltContextReady;
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Runs once; the first context and its hiltContextReady value are kept afterwards.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new h_2(super.getContext(), this);
            hiltContextReady = Zb.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only without a base context while hiltContextReady is false.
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
        // Both overloads run this; the flag, set first, limits injection to one time per instance.
        if (!injected) {
            injected = true;
            ((LogoutDialogInjector) s()).injectLogoutDialog((LogoutDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object s() {
        // Double-checked locking; the volatile field keeps one fully built manager visible to all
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
        // Checked before ensureContextWrapper creates the wrapper; passes on first attach or when
        // e_2.b(contextWrapper) is this same activity.
        C1.a_2.b(
                contextWrapper == null || e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((LogoutDialogInjector) s()).injectLogoutDialog((LogoutDialog) this);
        }
    }
}
