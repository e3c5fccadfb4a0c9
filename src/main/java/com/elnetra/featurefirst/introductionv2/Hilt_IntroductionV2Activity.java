/*
 * Provides Hilt activity wiring for the second introduction screen, extending BaseCommonActivity.
 * An ActivityComponentManager is created lazily and shared by generatedComponent and onCreate. The
 * default ViewModel factory goes through Hilt's activity factory, and the SavedStateHandleHolder
 * taken in onCreate is cleared in onDestroy. A ContextAvailableListener registered in the
 * constructor runs when the activity's context is ready, during super.onCreate.
 */
package com.elnetra.featurefirst.introductionv2;

import hooks.ContextAvailableListener;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.elnetra.base.ui.BaseCommonActivity;

import app.ui.activityhooks.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class Hilt_IntroductionV2Activity<VM extends BaseViewModel> extends BaseCommonActivity<VM> implements GeneratedComponentManager<Object> {
	/**
	 * Volatile pairs with the lock so only a completely constructed manager is ever visible to
	 * other threads.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object lock = new Object();
    public SavedStateHandleHolder holder;
    public boolean injected = false;
    
    public Hilt_IntroductionV2Activity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 4));
    }
    
    /**
     * Double-checked locking: after the first call the unlocked test returns at once, and the
     * locked recheck ensures at most one manager is created.
     */
    public final ActivityComponentManager getComponentManager() {
        if(componentManager == null) {
            final Object object = lock;
            synchronized(object) {
                if(componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity)this);
                }
            }
        }
        return componentManager;
    }
    
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's activity factory; final so it cannot be
        // overridden downstream.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Holder setup happens only under an application implementing GeneratedComponentManager;
        // otherwise holder stays null.
        if(getApplication() instanceof GeneratedComponentManager) {
            holder = getComponentManager().getSavedStateHandleHolder();
            // Hand the creation extras to a holder that still needs them
            if(holder.isInvalid()) {
                holder.setExtras((CreationExtras) getDefaultViewModelCreationExtras());
            }
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        final SavedStateHandleHolder holder0 = holder;
        // A null holder means onCreate skipped setup, so clearing is skipped too.
        if(holder0 != null) {
            holder0.clear();
        }
    }
    
}
