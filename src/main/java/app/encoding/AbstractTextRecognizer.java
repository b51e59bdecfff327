/*
 * Abstract base joining BinderBase with TextRecognizerService; NO_FLAGS is zero.
 */
package app.encoding;

public abstract class AbstractTextRecognizer extends BinderBase implements TextRecognizerService {
    public static final int NO_FLAGS = 0;

}
