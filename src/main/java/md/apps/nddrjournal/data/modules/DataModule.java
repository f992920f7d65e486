/*
 * Hands the graph the Application given at startup and builds each data object on it, so the
 * domains hold the application context rather than any screen's. Each provider is a singleton, so
 * the app shares one instance of each.
 */
package md.apps.nddrjournal.data.modules;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

import md.apps.nddrjournal.data.domain.detail.DetailDomain;
import md.apps.nddrjournal.data.domain.detail.IDetailDomain;
import md.apps.nddrjournal.data.domain.disaster.DisasterDomain;
import md.apps.nddrjournal.data.domain.disaster.IDisasterDomain;
import md.apps.nddrjournal.data.domain.export.ExportDomain;
import md.apps.nddrjournal.data.service.export.ExportService;
import md.apps.nddrjournal.data.service.export.IExportService;

/**
 * Provides the application and the data layer. Its adapter, DataModule$$ModuleAdapter, must stay in
 * step with the provides methods here.
 */
@dagger.Module(library = true)
public class DataModule {
    private final Application mApplication;

    public DataModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    IDisasterDomain provideDisasterDomain() {
        return new DisasterDomain(mApplication);
    }

    @Provides
    @Singleton
    IDetailDomain provideDetailDomain() {
        return new DetailDomain(mApplication);
    }

    @Provides
    @Singleton
    IExportService provideExportService() {
        // The export service is given its own ExportDomain, which no other binding supplies.
        return new ExportService(new ExportDomain(mApplication));
    }
}
