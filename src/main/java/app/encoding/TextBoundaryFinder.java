/*
 * Finds word boundaries in a CharSequence using the break iterator held in a BoundaryHolder,
 * passing over boundaries that touch whitespace. Each method loops: it validates the offset, steps
 * the iterator once, returns -1 at the end, and stops when the relevant character is not
 * whitespace. The same two untyped fields also serve as a plain pair holder, which
 * RecognizerOptions reads as other types. The no-argument constructor leaves both fields null.
 */
package app.encoding;

import boundary.BoundaryHolder;
import boundary.TextNavigator;

public final class TextBoundaryFinder implements TextNavigator {
    public Object text;
    public Object segmenter;

    public TextBoundaryFinder(Object text, Object segmenter) {
        this.text = text;
        this.segmenter = segmenter;
    }

    public TextBoundaryFinder() {
    }

    /**
     * Moves forward until a boundary starts a non-whitespace character. For example, with
     * boundaries 0, 2, 4 and 6 in "ab  cd", starting from 0 it tries 2 (a space) and then returns
     * 4 ('c').
     */
    @Override
    public final int nextWordStart(int index) {
        while (true) {
            BoundaryHolder holder = (BoundaryHolder) this.segmenter;
            holder.checkOffset(index);
            index = holder.breakIterator.following(index);
            if (index == -1) {
                return -1;
            }
            // A boundary at the text length has no character to start a word, and charAt(length)
            // would be out of range, so it yields -1.
            if (index == ((CharSequence) this.text).length()) {
                return -1;
            }
            if (!Character.isWhitespace(((CharSequence) this.text).charAt(index))) {
                return index;
            }
        }
    }

    /**
     * Moves back until the character just before a boundary is not whitespace. A boundary at 0 has
     * no preceding character, so it yields -1. For example, with boundaries 0, 2, 4 and 6 in "ab
     * cd", starting from 6 it tries 4 (a space before it) and then returns 2 ('b' before it).
     */
    @Override
    public final int previousWordEnd(int index) {
        while (true) {
            BoundaryHolder holder = (BoundaryHolder) this.segmenter;
            holder.checkOffset(index);
            index = holder.breakIterator.preceding(index);
            if (index == -1 || index == 0) {
                return -1;
            }
            if (!Character.isWhitespace(((CharSequence) this.text).charAt(index - 1))) {
                return index;
            }
        }
    }

    /**
     * Moves back until a boundary begins a non-whitespace character; boundary 0 is allowed here.
     */
    @Override
    public final int previousWordStart(int index) {
        while (true) {
            BoundaryHolder holder = (BoundaryHolder) this.segmenter;
            holder.checkOffset(index);
            index = holder.breakIterator.preceding(index);
            if (index == -1) {
                return -1;
            }
            if (!Character.isWhitespace(((CharSequence) this.text).charAt(index))) {
                return index;
            }
        }
    }

    /**
     * Moves forward until the character before a boundary is not whitespace. Unlike nextWordStart,
     * a boundary at the text length counts as a valid word end.
     */
    @Override
    public final int nextWordEnd(int index) {
        while (true) {
            BoundaryHolder holder = (BoundaryHolder) this.segmenter;
            holder.checkOffset(index);
            index = holder.breakIterator.following(index);
            if (index == -1) {
                return -1;
            }
            if (!Character.isWhitespace(((CharSequence) this.text).charAt(index - 1))) {
                return index;
            }
        }
    }
}
