/*
 * Read-only view of a recognition result's text, tag, language, score and confidence flag.
 */
package app.mlkit.text;

public interface TextRecognitionResult {
    String getText();

    String getTag();

    boolean isConfident();

    int getScore();

    public String getLanguage();
}
