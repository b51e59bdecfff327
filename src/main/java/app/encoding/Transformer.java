/*
 * Declares a single-method interface that maps one Object to another.
 */
package app.encoding;

public interface Transformer {
    Object transform(Object value);
}
