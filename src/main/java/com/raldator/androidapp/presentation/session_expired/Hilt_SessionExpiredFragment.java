package com.raldator.androidapp.presentation.session_expired;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cc.e_2;
import cc.h_2;
import sessionexpired.SessionExpiredBinder;

public abstract class Hilt_SessionExpiredFragment extends Fragment implements fc.b_2 {
  public h_2 componentContext;

  public boolean contextCreated;

  public volatile e_2 component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_SessionExpiredFragment() {
  }

  /**
   * The layout ID goes to Fragment, which inflates it by default in onCreateView.
   */
  public Hilt_SessionExpiredFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object s() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          // Only one e_2 is ever built per instance; volatile publishes it to other threads.
          component = new e_2(this);
        }
      }
    }
    return component.s();
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = new h_2(super.getContext(), this);
      contextCreated = Zb.a_2.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // This returns null only when there is no base context and contextCreated is false.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return bc.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because componentContext is still null; a later attach with a
    // different activity fails here.
    C1.a_2.b(componentContext == null ||
      e_2.b(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      // Nothing to inject here; the cast only checks the component's type.
      SessionExpiredBinder binder = (SessionExpiredBinder) s();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // As in the other overload, the flag limits s() and the cast to one run, even if both
    // overloads run for one attach.
    if (!injected) {
      injected = true;
      // Nothing to inject here; the cast only checks the component's type.
      SessionExpiredBinder binder = (SessionExpiredBinder) s();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The parent inflater stays unchanged; only the clone carries the wrapper.
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(new h_2(result, this));
  }
}
