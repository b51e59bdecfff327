// Stand-in for the name util.pool.Listener, under which merged androidx.core code (ui.listeners: the configuration and
// trim-memory listener registries of an activity) knows androidx.core's Consumer.
package util.pool

typealias Listener<T> = androidx.core.util.Consumer<T>
