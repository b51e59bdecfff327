/*
 * Presents a map's keys as an indexed item list, reading item i from backing.keyArray().
 */
package app.encoding;

public final class KeyItemList extends AbstractItemList {
    public final BackingMap backing;

    public KeyItemList(BackingMap backingMap) {
        super(backingMap);
        this.backing = backingMap;
    }

    @Override
    public final Object getItem(int i) {
        return (backing.keyArray())[i];
    }
}
