/*
 * Abstract BaseMessage subtype implementing Constants that defines NONE as zero.
 */
package app.encoding;

public abstract class BaseConstantsHolder extends BaseMessage implements Constants {
    public static final int NONE = 0;
}
