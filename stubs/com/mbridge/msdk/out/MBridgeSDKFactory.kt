// Stand-in for the Mintegral SDK's factory (com.mbridge.msdk.out): hands out the one SDK object.
package com.mbridge.msdk.out

import com.mbridge.msdk.system.MBridgeSDKImpl

object MBridgeSDKFactory {
    private val sdk = MBridgeSDKImpl()

    @JvmStatic
    fun getMBridgeSDK(): MBridgeSDKImpl = sdk
}
