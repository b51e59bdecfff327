/*
 * Connects the AiAssistDialog bottom sheet to Hilt. It layers a component-aware context over the
 * host context, builds one component manager per instance on demand, and injects the
 * AiAssistDialog subclass once it is attached. getContext and onGetLayoutInflater hand out
 * wrappers made by FragmentComponentManager, and onAttach casts generatedComponent to
 * AiAssistComponent before calling inject. Both onAttach overloads can run for a single attach, so
 * a flag limits injection to one call.
 */
package com.raldator.androidapp.presentation.messages.ia_assist;

import aiassist.AiAssistComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import contexts.ContextUtils;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import managers.ComponentManager;

import viewmodels.HiltViewModelFactories;

import com.raldator.androidapp.presentation.base.BottomSheetDialogFragmentAboveKeyboard;

public abstract class Hilt_AiAssistDialog extends BottomSheetDialogFragmentAboveKeyboard implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean hasBaseContext;

  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Yields null only when no host is attached and the cached wrapper was not marked as a base
    // context; otherwise the same wrapper is built once and reused.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      // Set before inject so the other onAttach overload skips it; if inject throws, it is not
      // attempted again.
      injected = true;
      ((AiAssistComponent) generatedComponent()).inject((AiAssistDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked locking on a volatile field: later calls skip the lock, and the inner check
      // stops two threads from each making a manager.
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
    ContextWrapper wrapper = componentContext;
    Preconditions.checkArgument(wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((AiAssistComponent) generatedComponent()).inject((AiAssistDialog) this);
    }
  }
}
