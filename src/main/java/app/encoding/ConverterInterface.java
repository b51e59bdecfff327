/*
 * A keyed store that can also turn one value into a list.
 */
package app.encoding;

import java.util.List;

public interface ConverterInterface extends KeyedStore {
    List convert(Object value);
}
