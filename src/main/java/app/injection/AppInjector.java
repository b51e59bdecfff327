/*
 * Single entry point that injects the application object's dependencies.
 */
package app.injection;

import com.raldator.androidapp.App;

public interface AppInjector {
  void inject(App app);
}
