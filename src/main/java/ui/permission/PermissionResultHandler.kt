/*
 * Handles a permission result for one of two screens chosen by id: id 0 updates the
 * PermissionFragment's switches and continue button, and any other id treats the owner as a
 * TranslateRecordFragment. Both screens react to MicroPermission and NotificationPermission
 * results.
 */
package ui.permission

import app.permission.micro.MainAction
import app.permission.micro.MicroPermission
import app.permission.micro.NotificationPermission
import app.screens.BaseFragment
import app.translate.TranslateRecordFragment

class PermissionResultHandler(private val owner: BaseFragment<*>, private val id: Int) :
    (MainAction, Boolean) -> Unit {
    override fun invoke(action: MainAction, isAccepted: Boolean) {
        when (id) {
            0 -> {
                val owner = owner as PermissionFragment
                when (action) {
                    MicroPermission -> {
                        if (isAccepted) {
                            // A granted switch is disabled so it cannot be turned off again, while
                            // a denial leaves it enabled and unchecked for another try.
                            owner.binding.swRecording.isEnabled = false
                            owner.eventRepository.logEvent("accept_micro_permission")
                        }
                        owner.binding.swRecording.isChecked = isAccepted
                        // tvContinue is selected only while microphone access is granted.
                        owner.binding.tvContinue.isSelected = isAccepted
                    }

                    NotificationPermission -> {
                        if (isAccepted) {
                            owner.binding.swNotification.isEnabled = false
                        }
                        owner.binding.swNotification.isChecked = isAccepted
                    }
                }
            }
            else -> {
                val owner = owner as TranslateRecordFragment
                when (action) {
                    MicroPermission -> {
                        if (isAccepted) {
                            owner.eventRepository.logEvent("accept_micro_permission")
                        }
                    }

                    NotificationPermission -> {
                        // Any notification answer, granted or denied, resumes a translation that
                        // was waiting on it; the flag is cleared first so a later callback cannot
                        // start it twice.
                        if (owner.recordViewModel.notificationPending) {
                            owner.recordViewModel.notificationPending = false
                            owner.startTranslation()
                        }
                        if (isAccepted) {
                            owner.eventRepository.logEvent("accept_notification_permission")
                        }
                    }
                }
            }
        }
    }
}
