package com.elnetra.base.ui

import events.CommonEvent
import app.ui.activityhooks.BaseViewModel

/**
 * A base activity for screens that work with [CommonEvent].
 *
 * This class extends [BaseFeatureActivity] fixing the generic event type to [CommonEvent].
 */
abstract class BaseCommonActivity<VM : BaseViewModel> : BaseFeatureActivity<CommonEvent, VM>() {

    val isFullScreen: Boolean = true

    final override fun onSetupView() {}

    /**
     * Always true, because isFullScreen is a fixed true value that cannot be overridden.
     */
    final override val isAdsEnabled: Boolean
        get() = isFullScreen

}
