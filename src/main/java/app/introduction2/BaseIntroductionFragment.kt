package app.introduction2

import androidx.viewbinding.ViewBinding
import app.base.BaseScreenFragment

/**
 * The base of an introduction ad page: its place among the pages, and the ads it shows.
 */
abstract class BaseIntroductionFragment<VB : ViewBinding>(layoutId: Int) : BaseScreenFragment<VB>(layoutId) {

    abstract var introductionPosition: Int

    /**
     * Overrides must call super, or the banner is never shown.
     */
    override fun setupViews() {
        showBannerAd()
    }

    /**
     * Empty by default; pages without ads need not override.
     */
    open fun showBannerAd() {}

    open fun showInterstitialAd() {}
}
