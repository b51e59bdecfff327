/*
 * Attaches the text around the editor's selection to an EditorInfo. On API 30 and later it uses
 * the platform setter with the full text. On older versions it stores a sub text, a selection head
 * and a selection end in the extras bundle. Text longer than 2048 characters is cut to a window of
 * at most 2048 characters around the selection. Password inputs and selections outside the text
 * get null text with zero offsets.
 */
package inputmethod.compat;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

@SuppressLint("PrivateConstructorForUtilityClass")
public final class EditorInfoCompat {

    /**
     * The maximum length of characters to be surrounding text from an editor.
     */
    private static final int MEMORY_EFFICIENT_TEXT_LENGTH = 2048;

    public static final String[] EMPTY_STRINGS = new String[0];

    /**
     * Reached only behind the SDK check in setSurroundingText.
     */
    public static final class Api30Impl {
        public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence surroundingText) {
            editorInfo.setInitialSurroundingSubText(surroundingText, 0 /* subTextStart */);
        }
    }

    /**
     * Attempts to provide extra information along with {@link EditorInfo} to use surrounding text
     * API.
     *
     * @param editorInfo The instance of {@link EditorInfo} to which additional information will be
     * attached.
     * @param surroundingText The surrounding text around current text selection.
     */
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence surroundingText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30Impl.setSurroundingSubText(editorInfo, surroundingText);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30Impl.setSurroundingSubText(editorInfo, surroundingText);
        } else {
            // Below API 30 the text is packed into extras by hand, so null text is rejected before
            // any offsets are computed.
            if (surroundingText == null) throw new NullPointerException();
            // The selection may be reversed, and these two picks put it in order; start 9 with end
            // 4 gives 4 and 9.
            final int selStart = editorInfo.initialSelStart > editorInfo.initialSelEnd
                    ? editorInfo.initialSelEnd
                    : editorInfo.initialSelStart;
            final int selEnd =  editorInfo.initialSelStart > editorInfo.initialSelEnd
                    ? editorInfo.initialSelStart
                    : editorInfo.initialSelEnd;

            final int length = surroundingText.length();

            // A selection that falls outside the text cannot be mapped into it, so null text with
            // zero offsets is stored.
            if (selStart < 0 || selEnd > length) {
                setSurroundingTextExtras(editorInfo,  null, 0, 0);
                return;
            }

            // Class and variation bits of the input type; password fields get no surrounding text.
            final int inputType = editorInfo.inputType
                    & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
            if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    || inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                    || inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
                setSurroundingTextExtras(editorInfo,  null, 0, 0);
                return;
            }

            // Text that fits the limit is stored whole with the ordered selection offsets.
            if (length <= MEMORY_EFFICIENT_TEXT_LENGTH) {
                setSurroundingTextExtras(editorInfo,  surroundingText, selStart, selEnd);
                return;
            }

            final int selectionLength = selEnd - selStart;
            // A selection longer than half the limit is left out of the sub text.
            final int cacheSize = selectionLength > MEMORY_EFFICIENT_TEXT_LENGTH / 2 ? 0 : selectionLength;
            // Budget left for text before and after the selection; a 100-character selection
            // leaves 1948.
            final int available = MEMORY_EFFICIENT_TEXT_LENGTH - cacheSize;

            // At least a fifth of the budget can go after the selection, and more when less text
            // comes before it. For text of 5000 characters with a selection from 3000 to 3100:
            // min(1900, 1948 - min(3000, 1558)) = 390.
            int forwardCharacters = Math.min(surroundingText.length() - selEnd,
                    available - Math.min(selStart, (int) (available * 0.8)));
            // The backward part takes what the forward part left, capped by selStart; in the
            // example min(3000, 1558) = 1558, so the window starts at 1442 and holds 1558 + 100 +
            // 390 = 2048 characters.
            int backwardCharacters = Math.min(selStart, available - forwardCharacters);

            int surroundingStart = selStart - backwardCharacters;

            // Ensure surroundingText doesn't start with broken surrogate pair.
            if (Character.isLowSurrogate(surroundingText.charAt(surroundingStart))) {
                // Dropping an unpaired low surrogate moves the window start right and makes the
                // backward part one shorter.
                surroundingStart += 1;
                backwardCharacters -= 1;
            }
            // Ensure surroundingText doesn't end with broken surrogate pair.
            if (Character.isHighSurrogate(surroundingText.charAt(selEnd + forwardCharacters - 1))) {
                // An unpaired high surrogate at the end is dropped from the forward part.
                forwardCharacters -= 1;
            }

            // The selection's end inside the sub text: the backward characters plus any selection
            // that was kept. Its head is backwardCharacters.
            final int subTextSelEnd = backwardCharacters + cacheSize;
            final int subTextLength = subTextSelEnd + forwardCharacters;

            CharSequence subText;
            // These differ only when a selection over 1024 characters was zeroed. The sub text
            // then joins the text before and after the selection and leaves the selection out, so
            // head and end coincide.
            if (cacheSize != selectionLength) {
                subText = TextUtils.concat(
                        surroundingText.subSequence(surroundingStart,
                                surroundingStart + backwardCharacters),
                        surroundingText.subSequence(selEnd, forwardCharacters + selEnd));
            } else {
                // Otherwise one contiguous slice covers the text before the selection, the
                // selection and the text after it.
                subText = surroundingText.subSequence(surroundingStart,
                        subTextLength + surroundingStart);
            }

            setSurroundingTextExtras(editorInfo,  subText,
                    backwardCharacters, subTextSelEnd);
        }
    }

    /**
     * Writes the sub text and both offsets into extras, creating the bundle if there is none; null
     * text is stored as a null value.
     */
    public static void setSurroundingTextExtras(EditorInfo editorInfo, CharSequence subText,
            int selectionHead, int selectionTail) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }

        // The caller's text is copied into a SpannableStringBuilder, and the copy is stored
        // instead of the original sequence.
        SpannableStringBuilder builder = subText != null ? new SpannableStringBuilder(subText)  : null;

        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionTail );
    }
}
