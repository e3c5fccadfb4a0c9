/*
 * Implements a group of unrelated callback interfaces in one class, with a kind number given at
 * construction. Most methods ignore kind and either forward their argument to a static helper or
 * only cast it. Kind steers only the transition notification and the single-argument apply. Which
 * method runs depends on the interface the instance was handed to.
 */
package ui.onboarding

import android.text.Editable
import androidx.activity.result.ActivityResult
import androidx.transition.Transition
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.applovin.impl.tr
import com.applovin.impl.ub
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.storage.v_2

class ResultDispatcher : g.c_2<Any?>, Continuation<Any?, Any?>, Q3.p_2<Any?>,
    Transition.TransitionNotification, ub.b_2<Any?>, q.a_2<Any?, Any?>,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter, v_2<Any?, Any?> {
    @JvmField
    val kind: Int
    constructor(kind: Int) {
        this.kind = kind
    }
    override fun a(o1: Any?) {
        tr.d(o1 as com.applovin.impl.adview.b_2?)
    }
    override fun apply(cornerSize: CornerSize): CornerSize {
        return MaskableFrameLayout.a(cornerSize)
    }
    override fun b(o1: Any?) {
        // The registered result callbacks ignore the returned result
        o1 as ActivityResult
    }
    override fun c(o1: Any?, o2: Any?) {
        A.e_2.w(o1)
        o2 as com.google.firebase.storage.n_2
        throw NullPointerException()
    }
    override fun countLength(text: Editable?): Int {
        return TextInputLayout.b(text)
    }
    override fun d(o1: Any?) {
        o1 as String?
    }

    /**
     * Turns the task into a new Task: a success becomes a completed Task holding b() of the
     * result, and a failure becomes a failed Task carrying the same exception.
     */
    override fun then(task: Task<Any?>): Any? {
       return if (task.isSuccessful) {
           Tasks.forResult((task.result as s3.b_2).b())
       } else {
           Tasks.forException(task.exception!!)
       }
    }
    override fun notifyListener(listener: Transition.TransitionListener, transition: Transition, isReverse: Boolean) {
        // Example: a dispatcher built with kind 11 calls onTransitionEnd. Start and end forward
        // isReverse, while cancel, pause and resume, chosen for 12, 13 and any other kind, take
        // only the transition.
        when (kind) {
            10 -> listener.onTransitionStart(transition, isReverse)
            11 -> listener.onTransitionEnd(transition, isReverse)
            12 -> listener.onTransitionCancel(transition)
            13 -> listener.onTransitionPause(transition)
            else -> listener.onTransitionResume(transition)
        }
    }
    override fun apply(o1: Any?): Any? {
        // Kinds 16 to 25 each call a different static of the same ad class, and every other kind,
        // including 0 and 2 to 15, reaches AppLovinNativeAdImpl.x.
        when (kind) {
            1 -> {
                val value = o1 as H3.m_2
                return J3.D_2(value)
            }

            16 -> return com.applovin.impl.sdk.ad.b_2.C(o1 as tl?)
            17 -> return com.applovin.impl.sdk.ad.b_2.G(o1 as tl?)
            18 -> return com.applovin.impl.sdk.ad.b_2.x(o1 as tl?)
            19 -> return com.applovin.impl.sdk.ad.b_2.I(o1 as tl?)
            20 -> return com.applovin.impl.sdk.ad.b_2.y(o1 as tl?)
            21 -> return com.applovin.impl.sdk.ad.b_2.R(o1 as tl?)
            22 -> return com.applovin.impl.sdk.ad.b_2.P(o1 as tl?)
            23 -> return com.applovin.impl.sdk.ad.b_2.N(o1 as tl?)
            24 -> return com.applovin.impl.sdk.ad.b_2.O(o1 as tl?)
            25 -> return com.applovin.impl.sdk.ad.b_2.B(o1 as tl?)
            else -> return AppLovinNativeAdImpl.x(o1 as tl?)
        }
    }
}
