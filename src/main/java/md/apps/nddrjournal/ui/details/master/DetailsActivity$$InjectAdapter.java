/*
 * Builds and fills a DetailsActivity for the dependency graph. attach() looks up one binding per
 * injected field, plus the members binding of BaseActivity. getDependencies() reports those
 * bindings to the graph. get() makes an instance with the no-argument constructor and hands it to
 * injectMembers(), which sets this class's four fields before letting the BaseActivity binding
 * fill the inherited ones.
 */
package md.apps.nddrjournal.ui.details.master;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import md.apps.nddrjournal.data.domain.detail.IDetailDomain;
import md.apps.nddrjournal.data.domain.disaster.IDisasterDomain;
import md.apps.nddrjournal.data.service.export.IExportService;
import md.apps.nddrjournal.ui.util.activity.BaseActivity;

/**
 * Injection Adapter for {@link DetailsActivity}.
 */
public final class DetailsActivity$$InjectAdapter extends Binding<DetailsActivity> implements Provider<DetailsActivity>, MembersInjector<DetailsActivity> {

    /**
     * Each field holds the linked binding for the DetailsActivity field of the same name; all are
     * null until attach() runs.
     */
    private Binding<Application> mApplication;
    private Binding<IDisasterDomain> mDisasterDomain;
    private Binding<IDetailDomain> mDetailDomain;
    private Binding<IExportService> mExportService;
    /**
     * Binding for BaseActivity's injectable fields, used so inherited members are filled after
     * this class's own.
     */
    private Binding<BaseActivity> supertype;

    public DetailsActivity$$InjectAdapter() {
        // Registers the provide key and the "members/" key for DetailsActivity, with no singleton
        // scoping, so each get() returns a new instance.
        super("md.apps.nddrjournal.ui.details.master.DetailsActivity", "members/md.apps.nddrjournal.ui.details.master.DetailsActivity", false, DetailsActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        mApplication = (Binding<Application>) linker.requestBinding("android.app.Application", DetailsActivity.class, getClass().getClassLoader());
        mDisasterDomain = (Binding<IDisasterDomain>) linker.requestBinding("md.apps.nddrjournal.data.domain.disaster.IDisasterDomain", DetailsActivity.class, getClass().getClassLoader());
        mDetailDomain = (Binding<IDetailDomain>) linker.requestBinding("md.apps.nddrjournal.data.domain.detail.IDetailDomain", DetailsActivity.class, getClass().getClassLoader());
        mExportService = (Binding<IExportService>) linker.requestBinding("md.apps.nddrjournal.data.service.export.IExportService", DetailsActivity.class, getClass().getClassLoader());
        // The "members/" prefix asks for field injection of BaseActivity only, not for a way to
        // construct it.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/md.apps.nddrjournal.ui.util.activity.BaseActivity", DetailsActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every binding goes into the members set and none into the get set, because the
        // constructor takes no arguments and all dependencies are fields.
        injectMembersBindings.add(mApplication);
        injectMembersBindings.add(mDisasterDomain);
        injectMembersBindings.add(mDetailDomain);
        injectMembersBindings.add(mExportService);
        injectMembersBindings.add(supertype);
    }

    @Override
    public DetailsActivity get() {
        DetailsActivity result = new DetailsActivity();
        // A new instance is of no use until its fields are set, so injection runs before it is
        // returned.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DetailsActivity object) {
        object.mApplication = mApplication.get();
        object.mDisasterDomain = mDisasterDomain.get();
        object.mDetailDomain = mDetailDomain.get();
        object.mExportService = mExportService.get();
        // Runs after the four assignments, so BaseActivity's fields are set last.
        supertype.injectMembers(object);
    }

}
