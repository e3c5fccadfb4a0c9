package app.util

import javax.inject.Inject
import javax.inject.Singleton

/** The time formatter in the singleton graph; it holds no state. */
@Singleton
class TimeFormatter @Inject constructor()
