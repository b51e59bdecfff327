// Stand-in for the name text.Subtitle, under which merged Media3 code (app.encoding.SingleItemSeekMap) knows Media3's
// Subtitle (androidx.media3.extractor.text.Subtitle): event times and the cues at a time.
package text;

public interface Subtitle extends androidx.media3.extractor.text.Subtitle {
}
