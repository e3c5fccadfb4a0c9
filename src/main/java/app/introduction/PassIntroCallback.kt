package app.introduction

import app.navigation.UninstallLauncher
import com.elnetra.featurefirst.introduction.IntroductionActivity

/**
 * The pass-intro ad has ended: the main screen opens in a fresh task with the shortcut target.
 */
class PassIntroCallback(private val activity: IntroductionActivity) : (Any?) -> Unit {
    /**
     * data is ignored: any ad outcome leads on to the main screen.
     */
    override fun invoke(data: Any?) {
        UninstallLauncher.start(activity, activity.targetScreenFromShortCut)
        activity.finish()
    }
}
