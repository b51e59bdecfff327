/*
 * Presents a map's values as an indexed item list, where item i is read straight from the array
 * returned by backing.valueArray().
 */
package app.encoding;

public final class ArrayItemList extends AbstractItemList {
    public final BackingMap backing;

    public ArrayItemList(BackingMap backingMap) {
        super(backingMap);
        this.backing = backingMap;
    }

    @Override
    public final Object getItem(int i) {
        return (backing.valueArray())[i];
    }
}
