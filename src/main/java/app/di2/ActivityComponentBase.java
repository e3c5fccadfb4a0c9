/*
 * Abstract base that lists the interfaces SettingComponent must implement. It has no body, so
 * methods such as getDisableFragmentGetContextFix and retainedComponentBuilder are written in
 * SettingComponent.
 */
package app.di2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase
    implements ViewEvent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {}
