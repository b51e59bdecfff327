// Stand-in for a word-navigation interface of a merged library (its real name was lost), which merged code
// (app.encoding.TextBoundaryFinder) implements as boundary.TextNavigator: the offsets of the next or previous word
// start or end from an offset, -1 when there is none. Called members only.
package boundary;

public interface TextNavigator {
    int nextWordStart(int index);

    int previousWordEnd(int index);

    int previousWordStart(int index);

    int nextWordEnd(int index);
}
