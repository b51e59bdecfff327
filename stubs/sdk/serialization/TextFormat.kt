// Stand-in for a serialization format type (kotlinx-serialization's; not on this build's class path) that merged
// converter code (network.converter.SerializerSource) knows as serialization.TextFormat and returns its descriptor as.
// Called members only (none).
package serialization

interface TextFormat
