/*
 * Presents a map as an indexed item list in which each request for item i builds a new ItemView
 * over the map and that index.
 */
package app.encoding;

public final class IteratorItemList extends AbstractItemList {
    public final BackingMap backing;

    public IteratorItemList(BackingMap backingMap) {
        super(backingMap);
        this.backing = backingMap;
    }

    @Override
    public final Object getItem(int i) {
        return new ItemView(backing, i);
    }
}
