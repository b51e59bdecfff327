/*
 * Mutable set of recognizer settings held in public fields. Boxed types let each setting be null,
 * and labels holds an ImmutableObjectList.
 */
package app.encoding;

// Recognizer options
public final class RecognizerOptions2 {

    public String modelName;
    public String modelPath;
    public String checksum;
    public String modelVariant;
    public ImmutableObjectList labels;
    public String modelHash;
    public Boolean useGpu;
    public Boolean isQuantized;
    public Boolean enableCache;
    public Integer threadCount;
    public Integer timeoutMs;
}
