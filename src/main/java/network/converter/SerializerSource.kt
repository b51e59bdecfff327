/*
 * Sealed wrapper whose only case holds a SerializerDescriptor and exposes it as a TextFormat.
 */
package network.converter

import json.SerializerDescriptor
import serialization.TextFormat

sealed class SerializerSource {

    class SerializerHolder(val descriptor: SerializerDescriptor) : SerializerSource() {

        fun format(): TextFormat = descriptor
    }
}
