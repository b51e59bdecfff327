/*
 * Injects the upload video service from the app component, setting its analytics tracker and
 * building its upload use case from app-level providers.
 */
package app.injection;

import app.hilt.injection.ServiceInjector;

import app.usecase.UploadVideosUseCase;

import com.raldator.androidapp.presentation.upload_videos.UploadVideoService;

import dagger.hilt.internal.GeneratedComponent;

public final class UploadVideoInjector implements ServiceInjector, GeneratedComponent {

    public final AppComponent appComponent;

    public UploadVideoInjector(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public void injectService(UploadVideoService service) {
        service.analyticsTracker = appComponent.analyticsTrackerProvider.get();
        // A new use case is made per injection from ten provider lookups; the argument order has
        // to match the use case constructor, and the analytics tracker is requested a second time
        // here besides the field above.
        service.uploadVideosUseCase = new UploadVideosUseCase(appComponent.videoRepositoryProvider.get(),
                appComponent.uploadRepositoryProvider.get(),
                appComponent.customerVideoUploadLocalStoreProvider.get(), appComponent.repairOrderRepositoryProvider.get(),
                appComponent.repairOrderVideoUploadRepositoryProvider.get(), appComponent.mpiLineVideoUploadRepositoryProvider.get(),
                appComponent.mpiLineRepositoryProvider.get(),
                appComponent.deviceInfoProvider.get(), appComponent.fileManagerProvider.get(),
                appComponent.analyticsTrackerProvider.get());
    }
}
