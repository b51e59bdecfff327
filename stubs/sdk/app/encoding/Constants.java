// Stand-in for an ML Kit AIDL interface (its real name was lost in the merge) that merged ML Kit code
// (app.encoding.BaseConstantsHolder, its stub) implements, known as app.encoding.Constants. Called members only (none).
package app.encoding;

import android.os.IInterface;

public interface Constants extends IInterface {
}
