/*
 * Hilt base for a fragment. It wraps the fragment's context and layout inflater with Hilt's
 * fragment context wrapper and builds the fragment component once, on demand. On attach it fills a
 * TimerDialogFragment's remote config, ad controller and preference fields from the singleton
 * component. Both onAttach overloads call ensureComponentManager and then inject, which reads
 * generatedComponent.
 */
package app.soundplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ads.AdController;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.dashboard.RemoteConfigRepository;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di2.ComponentHolder;
import app.di2.SettingComponent;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.util2.AppPreferences;
import screens.BaseLayoutFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment extends BaseLayoutFragment implements GeneratedComponentManager {
    /**
     * Hilt wrapper around the first attached context. Once set it is reused, which is why
     * onAttach(Activity) requires the activity to stay the same.
     */
    public ContextWrapper componentManager;
    public final Object componentLock;
    public volatile FragmentComponentManager generatedComponentHolder;
    public boolean injected;
    /**
     * Guards inject so the fields are filled once, although both onAttach overloads call it.
     */
    public boolean injectedFlag;

    public BaseHiltFragment(int layoutResId) {
        super(layoutResId);
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    /**
     * Creates the wrapper only on first use and records in injected whether Hilt's getContext fix
     * is disabled for that context. Later calls change neither field.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field is read without the lock, and the second
        // check inside it stops two threads from each building a FragmentComponentManager.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, before attach or after detach, this returns null unless the
        // getContext fix is disabled. In that case the existing or a newly created wrapper is
        // returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so view models requested from this fragment are
        // created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    public final void inject() {
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // The component must implement TimerDialogFragmentInjector and ComponentHolder, and
            // this object must be a TimerDialogFragment, or the casts throw. The three fields come
            // from providers on the singleton component.
            TimerDialogFragmentInjector injector = (TimerDialogFragmentInjector) generatedComponent();
            TimerDialogFragment timerDialogFragment = (TimerDialogFragment) this;
            SettingComponent settingComponent = ((ComponentHolder) injector).singletonComponent;
            timerDialogFragment.remoteConfigRepository = (RemoteConfigRepository) settingComponent.remoteConfigProvider.get();
            timerDialogFragment.adController = (AdController) settingComponent.adControllerProvider.get();
            timerDialogFragment.appPreferences = (AppPreferences) settingComponent.appPreferencesProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a Hilt wrapper so views this fragment inflates get the Hilt
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Checked against the wrapper from any earlier attach before ensureComponentManager runs.
        // Re-attaching to a different activity throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
