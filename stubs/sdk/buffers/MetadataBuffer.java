// Stand-in for Media3's MetadataInputBuffer (the buffer a metadata decoder is given; served, but final) under the name
// that merged Media3 code (dvb.metadata.DvbAppInfoDecoder) uses, buffers.MetadataBuffer; the decoder reads its data
// from the ByteBuffer it is handed beside it. Called members only (none).
package buffers;

public final class MetadataBuffer {
}
