package md.apps.nddrjournal.ui.util.fragment;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import md.apps.nddrjournal.DisasterApplication;

/**
 * Base for fragments that are injected from the graph. DisasterApplication.onCreate must have run
 * first, as getGraph is null before that.
 */
public abstract class BaseFragment extends Fragment {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injected before subclass onCreate code and before any view is made.
    DisasterApplication.getGraph().inject(this);
  }

  @Override
  @CallSuper
  public void onDestroyView() {
    super.onDestroyView();
    // Views bound with ButterKnife go with the fragment's view.
    ButterKnife.unbind(this);
  }
}
