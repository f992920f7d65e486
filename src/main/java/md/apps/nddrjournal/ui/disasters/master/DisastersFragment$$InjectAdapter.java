/*
 * Lets Dagger create a DisastersFragment and fill its three @Inject fields. attach looks up a
 * binding for each field type and for NavigationFragment's members, getDependencies reports them
 * for graph validation, and get or injectMembers then reads them. attach must run before get or
 * injectMembers, or the binding fields are still null.
 */
package md.apps.nddrjournal.ui.disasters.master;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import md.apps.nddrjournal.data.domain.disaster.IDisasterDomain;
import md.apps.nddrjournal.data.service.export.IExportService;
import md.apps.nddrjournal.ui.util.fragment.NavigationFragment;

/**
 * Binding between adapter and class.
 */
public final class DisastersFragment$$InjectAdapter extends Binding<DisastersFragment> implements Provider<DisastersFragment>, MembersInjector<DisastersFragment> {
  private Binding<Application> mApplication;
  private Binding<IDisasterDomain> mDisasterDomain;
  private Binding<IExportService> mExportService;
  private Binding<NavigationFragment> superBinding;

  /**
   * The first key names how to provide the fragment and the "members/" key how to inject into an
   * existing one; false means every get builds a new instance.
   */
  public DisastersFragment$$InjectAdapter() {
    super("md.apps.nddrjournal.ui.disasters.master.DisastersFragment", "members/md.apps.nddrjournal.ui.disasters.master.DisastersFragment", false, DisastersFragment.class);
  }

  @Override public void attach(Linker linker) {
    mApplication = (Binding<Application>) linker.requestBinding("android.app.Application", DisastersFragment.class, getClass().getClassLoader());
    mDisasterDomain = (Binding<IDisasterDomain>) linker.requestBinding("md.apps.nddrjournal.data.domain.disaster.IDisasterDomain", DisastersFragment.class, getClass().getClassLoader());
    mExportService = (Binding<IExportService>) linker.requestBinding("md.apps.nddrjournal.data.service.export.IExportService", DisastersFragment.class, getClass().getClassLoader());
    // The "members/" key asks only for NavigationFragment's field injection, not a way to
    // construct it, so inherited @Inject fields are also covered.
    superBinding = (Binding<NavigationFragment>) linker.requestBinding("members/md.apps.nddrjournal.ui.util.fragment.NavigationFragment", DisastersFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Everything goes into injectMembersBindings and nothing into getBindings, because get() builds
   * the fragment with its no-argument constructor.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mApplication);
    injectMembersBindings.add(mDisasterDomain);
    injectMembersBindings.add(mExportService);
    injectMembersBindings.add(superBinding);
  }

  @Override public DisastersFragment get() {
    DisastersFragment result = new DisastersFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(DisastersFragment object) {
    object.mApplication = mApplication.get();
    object.mDisasterDomain = mDisasterDomain.get();
    object.mExportService = mExportService.get();
    // The subclass fields are set first, then the parent binding fills the fields declared in
    // NavigationFragment.
    superBinding.injectMembers(object);
  }

}
