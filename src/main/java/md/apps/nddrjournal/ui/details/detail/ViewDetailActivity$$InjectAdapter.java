/*
 * Supplies ViewDetailActivity instances and fills their injected fields within Dagger's object
 * graph. attach must run first: through the linker it resolves the Application binding, the
 * IDetailDomain binding and the members binding of BaseActivity. getDependencies then reports all
 * three as members-injection dependencies. injectMembers sets the two fields and delegates to the
 * BaseActivity binding so inherited fields are injected too, and get constructs an activity and
 * runs the same injection.
 */
package md.apps.nddrjournal.ui.details.detail;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import md.apps.nddrjournal.data.domain.detail.IDetailDomain;
import md.apps.nddrjournal.ui.util.activity.BaseActivity;

public final class ViewDetailActivity$$InjectAdapter extends Binding<ViewDetailActivity> implements Provider<ViewDetailActivity>, MembersInjector<ViewDetailActivity> {
  private Binding<Application> mApplication;
  private Binding<IDetailDomain> mDetailDomain;
  private Binding<BaseActivity> supertype;

  public ViewDetailActivity$$InjectAdapter() {
    // The first key is the class name used for providing, and the second, with the "members/"
    // prefix, is used for field injection. false marks the binding as not a singleton, so each get
    // returns a new instance.
    super("md.apps.nddrjournal.ui.details.detail.ViewDetailActivity", "members/md.apps.nddrjournal.ui.details.detail.ViewDetailActivity", false, ViewDetailActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mApplication = (Binding<Application>) linker.requestBinding("android.app.Application", ViewDetailActivity.class, getClass().getClassLoader());
    mDetailDomain = (Binding<IDetailDomain>) linker.requestBinding("md.apps.nddrjournal.data.domain.detail.IDetailDomain", ViewDetailActivity.class, getClass().getClassLoader());
    // The trailing false lets the link succeed even if BaseActivity declares no injected fields of
    // its own.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/md.apps.nddrjournal.ui.util.activity.BaseActivity", ViewDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members set and none into getBindings, because get only calls the
    // no-argument constructor and needs nothing provided to it.
    injectMembersBindings.add(mApplication);
    injectMembersBindings.add(mDetailDomain);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ViewDetailActivity get() {
    ViewDetailActivity result = new ViewDetailActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ViewDetailActivity object) {
    object.mApplication = mApplication.get();
    object.mDetailDomain = mDetailDomain.get();
    // Superclass fields are injected after this class's two fields.
    supertype.injectMembers(object);
  }
}
