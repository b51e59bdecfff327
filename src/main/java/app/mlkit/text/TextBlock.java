/*
 * Holds recognized text and defines a family of text elements, each keeping its own text and
 * language. A block is built either from a recognizer result, taking its text and mapping its
 * child entries through ListTransforms with a ViewFinder, or directly from a text and an element
 * list. TextLine, TextWord, TextSymbol and TextPhrase add nothing to TextElement except their
 * type.
 */
package app.mlkit.text;

import app.encoding.ImmutableObjectList;
import app.support.ListTransforms;
import app.vision.ViewFinder;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvf;

import java.util.ArrayList;
import java.util.List;

public final class TextBlock {
    public final String text;

    public TextBlock(zzvf source) {
        List elements = new ArrayList<>();
        this.text = source.zza();
        elements.addAll(ListTransforms.map(source.zzb(), new ViewFinder()));
    }

    public TextBlock(String text, ImmutableObjectList elements) {
        new ArrayList<>().addAll(elements);
        this.text = text;
    }

    public static final class TextLine extends TextElement {
        public TextLine(String text, Rect rect, List list, String language) {
            super(text, rect, list, language);
        }
    }

    public static class TextElement {
        public final String language;
        public final String text;

        /**
         * Elements store only their text and language; the rectangle and points are copied during
         * construction but not kept.
         */
        public TextElement(String text, Rect rect, List list, String language) {
            this.text = text;
            new Rect(rect);
            // The list must not be null, since size() is called on it, and each entry must be a
            // non-null Point, or the cast or the Point copy constructor throws.
            Point[] pointArr = new Point[list.size()];
            for (int i = 0; i < list.size(); i++) {
                pointArr[i] = new Point((Point) list.get(i));
            }
            this.language = language;
        }
    }

    public static final class TextWord extends TextElement {
        public TextWord(String text, Rect rect, List list, String language) {
            super(text, rect, list, language);
        }
    }

    public static final class TextSymbol extends TextElement {
        public TextSymbol(String text, Rect rect, List list, String language) {
            super(text, rect, list, language);
        }
    }

    public static final class TextPhrase extends TextElement {
        public TextPhrase(String text, Rect rect, List list, String language) {
            super(text, rect, list, language);
        }
    }
}
