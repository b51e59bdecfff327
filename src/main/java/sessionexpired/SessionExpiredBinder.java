package sessionexpired;

/**
 * Injector of SessionExpiredFragment (Hilt's SessionExpiredFragment_GeneratedInjector): the
 * fragment component implements it. SessionExpiredFragment has no injected members.
 */
public interface SessionExpiredBinder {
}
