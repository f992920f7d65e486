/*
 * Supplies ManageDetailActivity to the Dagger 1 object graph. attach resolves the bindings for
 * Application, IDetailDomain and the BaseActivity members, and getDependencies reports them.
 * injectMembers fills the two fields and then runs BaseActivity's injection on the same object.
 * attach must run before get or injectMembers, because the binding fields stay null until then.
 */
package md.apps.nddrjournal.ui.details.manage;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import md.apps.nddrjournal.data.domain.detail.IDetailDomain;
import md.apps.nddrjournal.ui.util.activity.BaseActivity;

/**
 * Injects the {@link javax.inject.Inject @Inject}-annotated fields of {@link ManageDetailActivity}.
 */
public final class ManageDetailActivity$$InjectAdapter extends Binding<ManageDetailActivity>
						implements Provider<ManageDetailActivity>, MembersInjector<ManageDetailActivity> {

	private Binding<Application>  mApplication;
	private Binding<IDetailDomain> mDetailDomain;

	private Binding<BaseActivity> mBaseActivity;

	public ManageDetailActivity$$InjectAdapter() {
		// The false flag marks the binding as not a singleton, so each get() builds a new
		// activity.
		super("md.apps.nddrjournal.ui.details.manage.ManageDetailActivity",
				"members/md.apps.nddrjournal.ui.details.manage.ManageDetailActivity", false, ManageDetailActivity.class);
	}

	@Override
	public void attach(Linker linker) {

		mApplication = (Binding<Application>)
				linker.requestBinding("android.app.Application", ManageDetailActivity.class, getClass().getClassLoader());
		mDetailDomain = (Binding<IDetailDomain>)
				linker.requestBinding("md.apps.nddrjournal.data.domain.detail.IDetailDomain", ManageDetailActivity.class, getClass().getClassLoader());

		// The members/ key asks for BaseActivity's field injector rather than a provider of
		// BaseActivity instances.
		mBaseActivity = (Binding<BaseActivity>)
				linker.requestBinding("members/md.apps.nddrjournal.ui.util.activity.BaseActivity", ManageDetailActivity.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {

		injectMembersBindings.add(mApplication);
		injectMembersBindings.add(mDetailDomain);

		injectMembersBindings.add(mBaseActivity);
	}

	@Override
	public ManageDetailActivity get() {
		ManageDetailActivity result = new ManageDetailActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(ManageDetailActivity object) {

		object.mApplication = mApplication.get();
		object.mDetailDomain = mDetailDomain.get();

		// Superclass fields are injected after this class's own fields, through the BaseActivity
		// members binding.
		mBaseActivity.injectMembers(object);
	}

}
