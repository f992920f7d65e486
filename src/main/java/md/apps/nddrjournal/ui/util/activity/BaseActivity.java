/*
 * Base for the app's activities. After the platform onCreate it injects the activity from the
 * application's dependency graph, and on destroy it unbinds ButterKnife views before the platform
 * teardown runs.
 */
package md.apps.nddrjournal.ui.util.activity;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import md.apps.nddrjournal.DisasterApplication;

public abstract class BaseActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DisasterApplication.getGraph().inject(this);
  }

  @Override
  @CallSuper
  protected void onDestroy() {
    ButterKnife.unbind(this);
    super.onDestroy();
  }

  @Override
  @Deprecated
  public FragmentManager getFragmentManager() {
    return super.getFragmentManager();
  }
}
