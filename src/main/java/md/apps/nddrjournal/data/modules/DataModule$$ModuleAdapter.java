/*
 * Lets Dagger's ObjectGraph use DataModule: the constructor declares the module's settings, and
 * getBindings registers four ProvidesBinding objects, each keyed by the fully qualified name of
 * the type it supplies. When an injection asks for that type, Dagger finds the binding by key, and
 * its get calls the matching DataModule method on the module instance given to ObjectGraph.create.
 */
package md.apps.nddrjournal.data.modules;

import android.app.Application;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import md.apps.nddrjournal.data.domain.detail.IDetailDomain;
import md.apps.nddrjournal.data.domain.disaster.IDisasterDomain;
import md.apps.nddrjournal.data.service.export.IExportService;

/**
 * Hand-written, as no annotation processor runs: one singleton binding per provides method of
 * DataModule, under the key of the type it provides.
 */
public final class DataModule$$ModuleAdapter extends ModuleAdapter<DataModule> {
    /**
     * Empty: the module names no classes to inject, and its includes and static injections are
     * empty too.
     */
    private static final String[] INJECTS = {
    };

    private static final Class<?>[] STATIC_INJECTIONS = {
    };

    private static final Class<?>[] INCLUDES = {
    };

    public DataModule$$ModuleAdapter() {
        // complete=true has Dagger check that every dependency of these bindings is in the graph;
        // library=true stops it reporting bindings that nothing uses.
        super(DataModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, /*complete*/true, /*library*/true);
    }

    @Override
    public void getBindings(BindingsGroup bindings, DataModule module) {
        // Keys must match the type names exactly; a key that differs registers a binding no
        // injection asks for, and injecting that type then fails at runtime.
        bindings.contributeProvidesBinding("android.app.Application", new ProvideApplicationAdapter(module));
        bindings.contributeProvidesBinding("md.apps.nddrjournal.data.domain.disaster.IDisasterDomain", new ProvideDisasterDomainAdapter(module));
        bindings.contributeProvidesBinding("md.apps.nddrjournal.data.domain.detail.IDetailDomain", new ProvideDetailDomainAdapter(module));
        bindings.contributeProvidesBinding("md.apps.nddrjournal.data.service.export.IExportService", new ProvideExportServiceAdapter(module));
    }

    public static final class ProvideApplicationAdapter extends ProvidesBinding<Application> {
        private final DataModule module;

        public ProvideApplicationAdapter(DataModule module) {
            // The true marks the binding as a singleton, so the graph calls get once and reuses
            // the value; the last two arguments name the source method for error messages.
            super("android.app.Application", true, "md.apps.nddrjournal.data.modules.DataModule", "provideApplication");
            this.module = module;
        }

        @Override
        public Application get() {
            return module.provideApplication();
        }
    }

    public static final class ProvideDisasterDomainAdapter extends ProvidesBinding<IDisasterDomain> {
        private final DataModule module;

        public ProvideDisasterDomainAdapter(DataModule module) {
            super("md.apps.nddrjournal.data.domain.disaster.IDisasterDomain", true, "md.apps.nddrjournal.data.modules.DataModule", "provideDisasterDomain");
            this.module = module;
        }

        @Override
        public IDisasterDomain get() {
            return module.provideDisasterDomain();
        }
    }

    public static final class ProvideDetailDomainAdapter extends ProvidesBinding<IDetailDomain> {
        private final DataModule module;

        public ProvideDetailDomainAdapter(DataModule module) {
            super("md.apps.nddrjournal.data.domain.detail.IDetailDomain", true, "md.apps.nddrjournal.data.modules.DataModule", "provideDetailDomain");
            this.module = module;
        }

        @Override
        public IDetailDomain get() {
            return module.provideDetailDomain();
        }
    }

    public static final class ProvideExportServiceAdapter extends ProvidesBinding<IExportService> {
        private final DataModule module;

        public ProvideExportServiceAdapter(DataModule module) {
            super("md.apps.nddrjournal.data.service.export.IExportService", true, "md.apps.nddrjournal.data.modules.DataModule", "provideExportService");
            this.module = module;
        }

        @Override
        public IExportService get() {
            return module.provideExportService();
        }
    }
}
