/*
 * Wraps a flag set as configuration; DEFAULT is the shared instance built from empty flags and
 * empty entries.
 */
package app.config

import common.EntryMap
import common.EntryMaps
import common.FlagSet

class ConfigStore(@JvmField val flags: FlagSet, entries: EntryMap?) {

    init {
        LinkedHashMap<Any?, Any?>()
    }

    companion object {
        @JvmField
        val DEFAULT = ConfigStore(FlagSet.EMPTY, EntryMaps.empty())
    }
}
