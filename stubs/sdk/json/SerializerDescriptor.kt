// Stand-in for the serialization format that merged converter code (network.converter.SerializerSource) holds, known
// as json.SerializerDescriptor (kotlinx-serialization's; not on this build's class path); it is a TextFormat. Called
// members only (none).
package json

import serialization.TextFormat

interface SerializerDescriptor : TextFormat
