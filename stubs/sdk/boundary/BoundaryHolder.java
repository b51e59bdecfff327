// Stand-in for a word segmenter of a merged library (its real name was lost), which merged code
// (app.encoding.TextBoundaryFinder) knows as boundary.BoundaryHolder: it holds a java.text.BreakIterator over the text
// and checks that an offset lies within that text before the iterator is moved. Called members only.
package boundary;

import java.text.BreakIterator;
import java.text.CharacterIterator;

public final class BoundaryHolder {
    public final BreakIterator breakIterator;

    public BoundaryHolder(BreakIterator breakIterator) {
        this.breakIterator = breakIterator;
    }

    /** Throws IllegalArgumentException when [offset] lies outside the iterator's text. */
    public void checkOffset(int offset) {
        CharacterIterator text = breakIterator.getText();
        if (offset < text.getBeginIndex() || offset > text.getEndIndex()) {
            throw new IllegalArgumentException("Invalid offset: " + offset
                    + ". Valid range is [" + text.getBeginIndex() + ", " + text.getEndIndex() + "]");
        }
    }
}
