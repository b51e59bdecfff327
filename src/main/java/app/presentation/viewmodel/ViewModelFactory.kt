package app.presentation.viewmodel

import app.injection.AppComponent
import app.injection.SingletonComponent
import managers.ActivityComponents

/**
 * Builder of the retained component of an activity (the one its view models and activity
 * component hang under), under the given application component.
 */
class ViewModelFactory(val component: AppComponent) : ActivityComponents.RetainedBuilder {
    override fun build(): SingletonComponent = SingletonComponent(component)
}
