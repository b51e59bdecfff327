package screens;

/**
 * Injector of the activities that have no injected members (LoginWebActivity): the activity
 * component implements it, and it has nothing to inject.
 */
public interface ActivityInjector {
}
