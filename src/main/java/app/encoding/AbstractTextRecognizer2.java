/*
 * Abstract base that combines BaseMessage with the TextRecognizerService2 interface and sets a
 * default state of zero.
 */
package app.encoding;

// Base class implementing TextRecognizerService2
public abstract class AbstractTextRecognizer2 extends BaseMessage implements TextRecognizerService2 {

    public static final int DEFAULT_STATE = 0;
}
