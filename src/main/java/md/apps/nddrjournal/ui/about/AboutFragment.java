/*
 * Shows the about screen as a navigation page whose link views open external pages. onCreateView
 * inflates the layout, binds mRoot and the click handlers, and creates the IntentFactory that
 * every handler relies on. Each handler builds an intent through that factory and passes it to
 * safeStartIntent. safeStartIntent launches the intent only when some activity can handle it, and
 * otherwise shows a short snackbar on mRoot. The factory is cleared in onDestroy.
 */
package md.apps.nddrjournal.ui.about;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import md.apps.nddrjournal.R;
import md.apps.nddrjournal.ui.drawer.NavigationItem;
import md.apps.nddrjournal.ui.util.fragment.NavigationFragment;
import md.apps.nddrjournal.ui.util.intent.factory.IntentFactory;

public class AboutFragment extends NavigationFragment {

    /**
     * Created in onCreateView, so the click handlers and onDestroy all assume the view has been
     * created first.
     */
    private IntentFactory mIntentFactory;

    @Bind(R.id.about_root)
    ViewGroup mRoot;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        ButterKnife.bind(this, view);
        // Built after binding but before any click can arrive, so every handler finds it set.
        mIntentFactory = new IntentFactory(getActivity());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIntentFactory.clear();
    }

    @Override
    public int getTitleResource() {
        // Takes the title from the ABOUT navigation entry rather than from a string of its own.
        return NavigationItem.ABOUT.getTitleResourceId();
    }

    /**
     * Checking for a handler first avoids the ActivityNotFoundException that startActivity raises
     * when no activity matches. The snackbar needs mRoot bound, so this only works after
     * onCreateView.
     */
    private void safeStartIntent(@NonNull Intent intent) {
        if (mIntentFactory.canResolveHandler(intent)) {
            startActivity(intent);
        } else {
            Snackbar.make(mRoot, "Action Failed", Snackbar.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.about_us_website)
    public void openAboutUs() {
        safeStartIntent(mIntentFactory.openWebsite("http://www.extension.example"));
    }

    @OnClick(R.id.about_us_what)
    public void openWhatWeDo() {
        safeStartIntent(mIntentFactory.openWebsite("http://www.extension.example/about-us/what-we-do"));
    }

    @OnClick(R.id.about_social_facebook)
    public void openFacebook() {
        // Unlike the web links, this passes a bare profile id and leaves building the target to
        // the factory.
        safeStartIntent(mIntentFactory.openFacebookProfile("100000000001"));
    }

    @OnClick(R.id.about_social_twitter)
    public void openTwitter() {
        // This link is opened as an ordinary web page through openWebsite.
        safeStartIntent(mIntentFactory.openWebsite("http://www.twitter.com/ExampleOrg"));
    }

    @OnClick(R.id.about_social_youtube)
    public void openYoutube() {
        safeStartIntent(mIntentFactory.openYoutube("http://www.youtube.com/ExampleOrg"));
    }
}
