package app.device

import app.tv.TvHelper

/** The device's name and details, as shown in the About rows. */
object DeviceInfo {
    fun name(): String = TvHelper.getDeviceName()

    fun version(): String = TvHelper.getDeviceDetails()
}
