/*
 * Dagger binding for RecoveryFragment: it can both build a fragment and fill the fields of one.
 * attach() must run first, because it resolves the Application binding and the NavigationFragment
 * members binding that injectMembers later reads. get() builds a fragment with its no-arg
 * constructor and injects it. injectMembers sets this class's own field and then hands the object
 * to the superclass binding.
 */
package md.apps.nddrjournal.ui.recovery;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import md.apps.nddrjournal.ui.util.fragment.NavigationFragment;

/**
 * A <a href="http://github.com/square/dagger">Dagger</a> adapter for the {@link md.apps.nddrjournal.ui.recovery.RecoveryFragment} class.
 */
public final class RecoveryFragment$$InjectAdapter extends Binding<RecoveryFragment> implements Provider<RecoveryFragment>, MembersInjector<RecoveryFragment> {

    public RecoveryFragment$$InjectAdapter() {
        // The first key is the one for providing instances, the second is for members-only
        // injection, and false marks the binding as not a singleton.
        super("md.apps.nddrjournal.ui.recovery.RecoveryFragment", "members/md.apps.nddrjournal.ui.recovery.RecoveryFragment", false, RecoveryFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        mApplication = (Binding<Application>) linker.requestBinding("android.app.Application",
                RecoveryFragment.class, getClass().getClassLoader());
        // Requests the superclass's members binding, so the fields NavigationFragment declares are
        // filled too.
        supertype = (Binding<NavigationFragment>) linker.requestBinding("members/md.apps.nddrjournal.ui.util.fragment.NavigationFragment",
                RecoveryFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are listed as member dependencies, since the fragment's constructor takes no
        // injected arguments.
        injectMembersBindings.add(mApplication);
        injectMembersBindings.add(supertype);
    }

    @Override
    public RecoveryFragment get() {
        RecoveryFragment result = new RecoveryFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(RecoveryFragment object) {
        object.mApplication = mApplication.get();
        // Runs after the subclass field is set, so the superclass fields are filled last.
        supertype.injectMembers(object);
    }

    private Binding<Application> mApplication;
    private Binding<NavigationFragment> supertype;
}
