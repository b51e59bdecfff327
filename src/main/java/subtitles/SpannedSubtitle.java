/*
 * Presents a parsed subtitle source as a CueTimeline. It provides a sorted array of distinct event
 * times for stepping, and for a given time a list of image and text cues. The constructor asks the
 * source for all event times once. For each time, getCues asks the source which images and text
 * apply in its regionId and lets it apply styles, then turns the results into TextCue objects. The
 * style and bitmap maps are kept as passed, and the subtitle map is kept behind an unmodifiable
 * view.
 */
package subtitles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import cue.CueTimeline;
import cue.TextCue;
import util.SearchUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

@Deprecated
public final class SpannedSubtitle implements CueTimeline {
    /**
     * Maps image references from the source to Base64 text, which is decoded again on every
     * getCues call.
     */
    public final HashMap bitmaps;
    /**
     * Strictly ascending with no duplicates, because it is copied out of a TreeSet; the binary
     * search in getNextEventTimeIndex relies on this order.
     */
    public final long[] eventTimes;
    public final SubtitleSource source;
    public final Map<String, SubtitleGroup> subtitleMap;
    public final HashMap styles;

    public SpannedSubtitle(SubtitleSource subtitleSource, HashMap hashMap, HashMap hashMap2, HashMap hashMap3) {
        this.source = subtitleSource;
        this.styles = hashMap2;
        this.bitmaps = hashMap3;
        // The unmodifiable view still reflects later changes made through the map that was passed
        // in.
        this.subtitleMap = Collections.unmodifiableMap(hashMap);
        TreeSet treeSet = new TreeSet();
        subtitleSource.collectEventTimes(treeSet, false);
        // Copies the TreeSet's ascending iteration into a primitive array; for example, times
        // {3000, 1000, 3000} become [1000, 3000].
        long[] jArr = new long[treeSet.size()];
        Iterator it = treeSet.iterator();
        int i = 0;
        while (it.hasNext()) {
            jArr[i] = ((Long) it.next()).longValue();
            i++;
        }
        this.eventTimes = jArr;
    }

    @Override
    public int getEventTimeCount() {
        return this.eventTimes.length;
    }

    @Override
    public long getEventTime(int i) {
        return this.eventTimes[i];
    }

    @Override
    public int getNextEventTimeIndex(long j) {
        long[] jArr = this.eventTimes;
        int index = SearchUtil.binarySearchCeil(jArr, j, false);
        // An index at or past the end means there is no later event, reported as -1.
        if (index < jArr.length) {
            return index;
        }
        return -1;
    }

    @Override
    public List<TextCue> getCues(long j) {
        SubtitleSource subtitleSource = this.source;
        ArrayList arrayList = new ArrayList();
        // Image and text cues are gathered separately; the result lists every image cue before any
        // text cue.
        subtitleSource.collectImages(j, subtitleSource.regionId, arrayList);
        // The TreeMap keeps text builders sorted by key, which fixes the order of the text cues in
        // the result.
        TreeMap treeMap = new TreeMap();
        subtitleSource.collectText(j, false, subtitleSource.regionId, treeMap);
        subtitleSource.applyStyles(j, this.subtitleMap, this.styles, subtitleSource.regionId, treeMap);
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            Object obj = pair.second;
            String str = (String) this.bitmaps.get(obj);
            // Image references with no stored bitmap data produce no cue.
            if (str != null) {
                byte[] bArrDecode = Base64.decode(str, 0);
                Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(bArrDecode, 0, bArrDecode.length);
                SubtitleStyle subtitleStyle = (SubtitleStyle) this.styles.get(pair.first);
                // getClass() throws NullPointerException when no style exists for the key, so no
                // cue is built without layout.
                subtitleStyle.getClass();
                TextCue.Builder cueBuilder = new TextCue.Builder();
                cueBuilder.bitmap = bitmapDecodeByteArray;
                cueBuilder.position = subtitleStyle.position;
                cueBuilder.positionAnchor = 0;
                cueBuilder.line = subtitleStyle.line;
                cueBuilder.lineType = 0;
                cueBuilder.lineAnchor = subtitleStyle.lineAnchor;
                // The style's width becomes the cue size and its height the bitmap height.
                cueBuilder.size = subtitleStyle.width;
                cueBuilder.bitmapHeight = subtitleStyle.height;
                cueBuilder.verticalType = subtitleStyle.verticalType;
                arrayList2.add(cueBuilder.build());
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            SubtitleStyle subtitleStyle2 = (SubtitleStyle) this.styles.get(entry.getKey());
            subtitleStyle2.getClass();
            TextCue.Builder textBuilder = (TextCue.Builder) entry.getValue();
            CharSequence charSequence = textBuilder.text;
            charSequence.getClass();
            // The cast requires collectText or applyStyles to leave a SpannableStringBuilder as
            // the text.
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) charSequence;
            // Text covered by a CueSpan is removed entirely; getSpans returns a snapshot, and each
            // span's start and end are looked up again after earlier removals have shifted them.
            for (CueSpan cueSpan : (CueSpan[]) spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), CueSpan.class)) {
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(cueSpan), spannableStringBuilder.getSpanEnd(cueSpan), "");
            }
            // Collapse runs of spaces and trim spaces at the ends and around line breaks
            for (int i2 = 0; i2 < spannableStringBuilder.length(); i2++) {
                if (spannableStringBuilder.charAt(i2) == ' ') {
                    int i3 = i2 + 1;
                    int i4 = i3;
                    while (i4 < spannableStringBuilder.length() && spannableStringBuilder.charAt(i4) == ' ') {
                        i4++;
                    }
                    int i5 = i4 - i3;
                    // Keeps one space of each run: for "a   b", i2 = 1 and i5 = 2, so delete(1, 3)
                    // leaves "a b".
                    if (i5 > 0) {
                        spannableStringBuilder.delete(i2, i2 + i5);
                    }
                }
            }
            // After the collapse no two spaces touch, so single-character deletes are enough from
            // here on; for example, "  Hi \n there " ends as "Hi\nthere".
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            for (int i6 = 0; i6 < spannableStringBuilder.length() - 1; i6++) {
                if (spannableStringBuilder.charAt(i6) == '\n' && spannableStringBuilder.charAt(i6 + 1) == ' ') {
                    spannableStringBuilder.delete(i6 + 1, i6 + 2);
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            for (int i7 = 0; i7 < spannableStringBuilder.length() - 1; i7++) {
                if (spannableStringBuilder.charAt(i7) == ' ' && spannableStringBuilder.charAt(i7 + 1) == '\n') {
                    spannableStringBuilder.delete(i7, i7 + 1);
                }
            }
            // Only one trailing line break is removed.
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Layout values from the style replace whatever the builder held, once the text is
            // cleaned.
            textBuilder.line = subtitleStyle2.line;
            textBuilder.lineType = subtitleStyle2.lineType;
            textBuilder.lineAnchor = subtitleStyle2.lineAnchor;
            textBuilder.position = subtitleStyle2.position;
            textBuilder.size = subtitleStyle2.width;
            textBuilder.textSize = subtitleStyle2.textSize;
            textBuilder.textSizeType = subtitleStyle2.textSizeType;
            textBuilder.verticalType = subtitleStyle2.verticalType;
            arrayList2.add(textBuilder.build());
        }
        return arrayList2;
    }
}
