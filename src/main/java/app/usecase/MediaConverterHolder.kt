/*
 * Wraps one DeviceInfo, exposed as mediaConverterTools, with no behavior of its own.
 */
package app.usecase

import app.device.DeviceInfo

class MediaConverterHolder(
  val mediaConverterTools: DeviceInfo
)
