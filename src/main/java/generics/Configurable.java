package generics;

import c8.c_2;

/**
 * Registers handlers for values of given classes.
 *
 * @param <T> The implementing type.
 */
public interface Configurable<T extends Configurable<T>> {

    /**
     * Registers a handler for a class.
     *
     * @param klass    The handled class.
     * @param listener The handler.
     * @param <U>      The handled type.
     * @return The configurable.
     */
    <U> T withListener(Class<U> klass, c_2<? super U> listener);
}
