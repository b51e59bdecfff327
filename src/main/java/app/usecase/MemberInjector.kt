package app.usecase

import app.injection.AppComponent
import app.injection.UploadVideoInjector
import managers.ServiceComponents

/**
 * Builder of the service component: the component that injects UploadVideoService, under the
 * application component set on it.
 */
class MemberInjector : ServiceComponents.Builder {
    lateinit var component: AppComponent

    override fun build(): UploadVideoInjector = UploadVideoInjector(component)
}
