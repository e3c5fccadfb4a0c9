package app.ui.config

/**
 * How a BaseListAdapter is set up: with stable ids, the adapter's getItemId gives each row's id.
 */
class AdapterConfig(val hasStableIds: Boolean = false)
