package app.introduction

import androidx.fragment.app.Fragment

/**
 * The base of the v1 introduction pages: a plain fragment whose pages inflate their own layout.
 */
abstract class BaseFragment(layoutId: Int) : Fragment(layoutId)

/** Page three names its base this way. */
typealias SoundItem = BaseFragment
