/*
 * Produces a value or performs an action on request, with the kind fixed at construction deciding
 * how the untyped target is cast and used. Most kinds build the view binding of a custom view
 * through that view's createBinding and return it. Other kinds return a fragment's grandparent
 * fragment, create an audio recorder, or run a dialog's callback and then dismiss the dialog. Kind
 * 0 logs the uninstall fragment's pending reasons and then opens the system app-details screen
 * through the fragment's result launcher. Action branches return Unit, so callers only use the
 * result of the building branches.
 */
package ui.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import app.actions.MainPagerAction
import app.mainpager.MainPagerFragment
import practice.PracticeDetailStepFragment
import practice.PracticeStepFragment
import app.rewards.WatchVideoAdsDialog
import app.soundplayer.FlashAlertViewModel
import app.translate.TranslateRecordFragment
import app.translate.dialog.SoundsDialog
import translate.TranslateCannotDetectDialog
import audio.AudioRecorder
import callback.RecorderCallback
import com.elnetra.base.customviews.ads.NativeFullCtaRightTopView
import com.elnetra.base.customviews.ads.NativeFullCtaRightView
import com.elnetra.base.customviews.ads.NativeFullCtaTopView
import com.elnetra.base.customviews.ads.NativeFullView
import com.elnetra.base.customviews.ads.NativeMediumCtaRightTopView
import com.elnetra.base.customviews.ads.NativeMediumCtaRightView
import com.elnetra.base.customviews.ads.NativeMediumCtaTopView
import com.elnetra.base.customviews.ads.NativeMediumMediaBottomView
import com.elnetra.base.customviews.ads.NativeMediumMediaLeftView
import com.elnetra.base.customviews.ads.NativeMediumMediaRightView
import com.elnetra.base.customviews.ads.NativeMediumMediaTopView
import com.elnetra.base.customviews.ads.NativeMediumView
import com.elnetra.base.customviews.ads.NativeSmallCtaRightView
import com.elnetra.base.customviews.ads.NativeSmallCtaTopView
import com.elnetra.base.customviews.ads.NativeSmallIconLeftView
import com.elnetra.base.customviews.ads.NativeSmallIconRightView
import com.elnetra.base.customviews.ads.NativeSmallView
import com.elnetra.base.customviews.shimmer.ShimmerBannerAnchored
import com.elnetra.base.customviews.shimmer.ShimmerFull
import com.elnetra.base.utils.ScreenUtils
import com.elnetra.featuremain.ui.customview.ItemBottomNavigationView
import com.elnetra.featuremain.ui.customview.ItemBelleVioView
import utils.ToastUtils

/**
 * target is cast on each call to the type its kind expects, and a mismatched pair throws
 * ClassCastException.
 */
class LazyActionProvider(@JvmField val target: Any?, @JvmField val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val uninstallFragment = target as UninstallReasonFragment
                // Each pending reason is logged as its own event, and an empty list logs nothing
                // but the settings screen still opens.
                for (reason in uninstallFragment.pendingItems) {
                    ScreenUtils.logEvent(uninstallFragment.appPreferences, reason)
                }
                ToastUtils.toastShort(uninstallFragment.requireActivity(), "")
                // Open the system app-details screen for this package
                val intent = Intent()
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                // Uri.fromParts with a null fragment yields package: followed by the package name,
                // the form the app-details action uses to select an app.
                val data = Uri.fromParts("package",
                    uninstallFragment.requireContext().packageName, null as String?)
                intent.setData(data)
                // Launching through resultLauncher rather than startActivity sends the return from
                // settings to the fragment's registered result callback.
                uninstallFragment.resultLauncher.launch(intent)
                Unit
            }
            // Binding branches like this one return what createBinding builds for the given view
            // rather than Unit.
            1 -> ItemBottomNavigationView.createBinding(target as ItemBottomNavigationView)
            2 -> ItemBelleVioView.createBinding(target as ItemBelleVioView)
            // Sends the MainPagerAction object to the pager fragment and returns only Unit to the
            // caller.
            3 -> {
                (target as MainPagerFragment).dispatchAction(MainPagerAction)
                Unit
            }
            // Returns the fragment two levels up, and requireParentFragment throws
            // IllegalStateException if either level has no parent fragment.
            4 -> {
                (target as PracticeDetailStepFragment).requireParentFragment().requireParentFragment()
            }
            // Same grandparent lookup, for PracticeStepFragment.
            5 -> {
                (target as PracticeStepFragment).requireParentFragment().requireParentFragment()
            }
            6 -> NativeFullCtaRightTopView.createBinding(target as NativeFullCtaRightTopView)
            7 -> NativeFullCtaRightView.createBinding(target as NativeFullCtaRightView)
            8 -> NativeFullCtaTopView.createBinding(target as NativeFullCtaTopView)
            9 -> NativeFullView.createBinding(target as NativeFullView)
            10 -> NativeMediumCtaRightTopView.createBinding(target as NativeMediumCtaRightTopView)
            11 -> NativeMediumCtaRightView.createBinding(target as NativeMediumCtaRightView)
            12 -> NativeMediumCtaTopView.createBinding(target as NativeMediumCtaTopView)
            13 -> NativeMediumMediaBottomView.createBinding(target as NativeMediumMediaBottomView)
            14 -> NativeMediumMediaLeftView.createBinding(target as NativeMediumMediaLeftView)
            15 -> NativeMediumMediaRightView.createBinding(target as NativeMediumMediaRightView)
            16 -> NativeMediumMediaTopView.createBinding(target as NativeMediumMediaTopView)
            17 -> NativeMediumView.createBinding(target as NativeMediumView)
            18 -> NativeSmallCtaRightView.createBinding(target as NativeSmallCtaRightView)
            19 -> NativeSmallCtaTopView.createBinding(target as NativeSmallCtaTopView)
            20 -> NativeSmallIconLeftView.createBinding(target as NativeSmallIconLeftView)
            21 -> NativeSmallIconRightView.createBinding(target as NativeSmallIconRightView)
            22 -> NativeSmallView.createBinding(target as NativeSmallView)
            // Kinds 24 to 26 run the dialog's optional callback first and dismiss afterwards, so
            // the dialog closes whether or not a callback is set.
            24 -> {
                val dialog = target as WatchVideoAdsDialog
                dialog.onUnlockClick?.invoke()
                dialog.dismiss()
                Unit
            }
            25 -> {
                val dialog = target as TranslateCannotDetectDialog
                if (dialog.listener != null) {
                    dialog.listener!!.invoke()
                }
                dialog.dismiss()
                Unit
            }
            26 -> {
                val dialog = target as SoundsDialog
                if (dialog.target != null) {
                    dialog.target!!.invoke()
                }
                dialog.dismiss()
                Unit
            }
            27 -> {
                val recordModel = target as TranslateRecordFragment
                // Each call constructs a new AudioRecorder over the fragment's application, with a
                // RecorderCallback bound to this fragment and kind 7, and returns it.
                AudioRecorder(recordModel.application, RecorderCallback(recordModel, 7))
            }
            // Any kind not matched above is treated as a ShimmerFull target.
            28 -> ShimmerBannerAnchored.createBinding(target as ShimmerBannerAnchored)
            else -> ShimmerFull.createBinding(target as ShimmerFull)
        }
    }
}
