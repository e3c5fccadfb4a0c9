package app.permission.micro

import android.Manifest

/** A runtime permission that the app asks for; its callers also name it PermissionState and PermissionEvent. */
abstract class MainAction(val permission: String)

/** The microphone, needed to record. */
object MicroPermission : MainAction(Manifest.permission.RECORD_AUDIO)

/**
 * The same object as MicroPermission, so an is-check on either matches both.
 */
typealias PermissionEvent = MicroPermission

/** Notifications, asked for after the microphone. */
typealias NotificationPermission = NextEvent

/** What recording needs. */
val RECORD_PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO)
