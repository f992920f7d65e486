/*
 * Lets Dagger build and fill a ManageDisasterActivity. attach looks up bindings for the
 * Application, the IDisasterDomain and the members of BaseActivity. injectMembers copies the first
 * two values into the activity's fields, then lets the BaseActivity binding inject its own. attach
 * must run before get or injectMembers, since the binding fields start null.
 */
package md.apps.nddrjournal.ui.disasters.manage;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import md.apps.nddrjournal.data.domain.disaster.IDisasterDomain;
import md.apps.nddrjournal.ui.util.activity.BaseActivity;

public final class ManageDisasterActivity$$InjectAdapter extends Binding<ManageDisasterActivity> implements Provider<ManageDisasterActivity>, MembersInjector<ManageDisasterActivity> {
  private Binding<Application> mApplication;
  private Binding<IDisasterDomain> mDisasterDomain;
  private Binding<BaseActivity> supertype;

  public ManageDisasterActivity$$InjectAdapter() {
    // The false marks the binding as not a singleton, so each get call creates a new activity.
    super("md.apps.nddrjournal.ui.disasters.manage.ManageDisasterActivity", "members/md.apps.nddrjournal.ui.disasters.manage.ManageDisasterActivity", false, ManageDisasterActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mApplication = (Binding<Application>) linker.requestBinding("android.app.Application", ManageDisasterActivity.class, getClass().getClassLoader());
    mDisasterDomain = (Binding<IDisasterDomain>) linker.requestBinding("md.apps.nddrjournal.data.domain.disaster.IDisasterDomain", ManageDisasterActivity.class, getClass().getClassLoader());
    // The trailing flags state that BaseActivity need not have injections of its own and may be
    // resolved as a library binding.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/md.apps.nddrjournal.ui.util.activity.BaseActivity", ManageDisasterActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mApplication);
    injectMembersBindings.add(mDisasterDomain);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ManageDisasterActivity get() {
    ManageDisasterActivity result = new ManageDisasterActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ManageDisasterActivity object) {
    object.mApplication = mApplication.get();
    object.mDisasterDomain = mDisasterDomain.get();
    // Supertype injection runs after this class's own fields and covers the fields declared on
    // BaseActivity.
    supertype.injectMembers(object);
  }

}
