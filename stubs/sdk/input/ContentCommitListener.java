// Stand-in for androidx.core's InputConnectionCompat.OnCommitContentListener as merged androidx.core code
// (inputmethod.compat.ContentCommitConnection) knows it, input.ContentCommitListener: told when an editor commits
// content (an image, say), with the tree's own inputmethod.compat.InputContentInfoCompat. Called members only.
package input;

import android.os.Bundle;

import inputmethod.compat.InputContentInfoCompat;

public interface ContentCommitListener {
    /** True when the listener consumed the content. */
    boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
}
