/*
 * Binds a RecoveryFragment's recycler field to the recovery_recycler view found in the given
 * source, and clears that field on unbind.
 */
package md.apps.nddrjournal.ui.recovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import md.apps.nddrjournal.R;

public class RecoveryFragment$$ViewBinder<T extends RecoveryFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing view throws, with the field description in the message.
        view = finder.findRequiredView(source, R.id.recovery_recycler, "field 'mRecoveryRecycler'");
        target.mRecoveryRecycler = finder.castView(view, R.id.recovery_recycler, "field 'mRecoveryRecycler'");
    }

    @Override public void unbind(final T target) {
        target.mRecoveryRecycler = null;
    }
}
