/*
 * Presents a list as a subtitle with one event at time 0: before that time there are no cues, and
 * from 0 onward the whole list applies.
 */
package app.encoding;

import text.Subtitle;
import util.Assertions;

import java.util.Collections;
import java.util.List;

public final class SingleItemSeekMap implements Subtitle {
    /**
     * Set by the list constructor; the no-argument constructor leaves it null, and getCues then
     * returns null for non-negative times.
     */
    public Object items;

    public SingleItemSeekMap() {
    }

    public SingleItemSeekMap(List list) {
        this.items = list;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // A negative time gives index 0, the single event; any time at or after 0 gives -1, since
        // no event lies after it.
        return timeUs < 0L ? 0 : -1;
    }

    @Override
    public List getCues(long timeUs) {
        return timeUs >= 0L ? ((List)this.items) : Collections.emptyList();
    }

    @Override
    public long getEventTime(int index) {
        // Only index 0 is valid; any other index fails the argument check.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }
}
