// Stand-in for Google Mobile Ads' initialisation types (com.google.android.gms.ads.initialization):
// InitializationStatus, AdapterStatus and OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization

class InitializationStatus(val adapterStatusMap: Map<String, AdapterStatus>)

class AdapterStatus(val initializationState: State, val description: String, val latency: Int) {
    enum class State { NOT_READY, READY }
}

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
