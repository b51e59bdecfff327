/*
 * Value object holding a model type and a version, both read from a TextBoundaryFinder's two
 * fields. Equality and hashing are defined over those two fields.
 */
package app.encoding;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.mlkit_vision_text_common.zzob;

import java.util.Arrays;

public final class RecognizerOptions {
    public final zzob modelType;
    public final Integer version;

    public RecognizerOptions(TextBoundaryFinder textBoundaryFinder) {
        // The constructor casts text to zzob and segmenter to Integer, so the finder must hold
        // those types or null. Null in either field is accepted.
        this.modelType = (zzob) textBoundaryFinder.text;
        this.version = (Integer) textBoundaryFinder.segmenter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecognizerOptions)) {
            return false;
        }
        RecognizerOptions recognizerOptions = (RecognizerOptions) obj;
        zzob otherModelType = recognizerOptions.modelType;
        // The two constant null pairs always compare equal, so only modelType and version decide
        // the result.
        return Objects.equal(this.modelType, otherModelType) && Objects.equal(this.version, recognizerOptions.version) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The hash covers the same slots as equals, so equal options get equal hashes.
        return Arrays.hashCode(new Object[]{this.modelType, this.version, null, null});
    }
}
