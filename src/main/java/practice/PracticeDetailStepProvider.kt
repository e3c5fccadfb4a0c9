/*
 * Supplies a value for the step pager by mode. Mode 0 returns the pager's parent fragment and
 * throws IllegalStateException when there is none; every other mode runs onForwardAction and
 * returns Unit.
 */
package practice

class PracticeDetailStepProvider(
    private val fragment: PracticeStepPagerFragment,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                return fragment.requireParentFragment()
            }

            1 -> {
                fragment.onForwardAction()
                return Unit
            }

            else -> {
                fragment.onForwardAction()
                return Unit
            }
        }
    }
}
