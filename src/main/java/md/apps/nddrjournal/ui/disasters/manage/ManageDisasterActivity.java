/*
 * Runs a form screen that either creates a new disaster or edits an existing one, depending on
 * whether the start Intent carries a disaster id. onCreate binds the views, wires the date picker
 * and the save button, and in edit mode loads the record and fills the form. Picked dates flow
 * through dateSelectionListener into mDate and the date label. On save the three fields are
 * checked, the disaster is written, a DisasterChange event is posted and the screen finishes,
 * opening the details screen only after a create.
 */
package md.apps.nddrjournal.ui.disasters.manage;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.Date;

import javax.inject.Inject;

import md.apps.nddrjournal.R;
import md.apps.nddrjournal.data.domain.disaster.IDisasterDomain;
import md.apps.nddrjournal.data.entities.Disaster;
import md.apps.nddrjournal.data.event.disaster.DisasterChange;
import md.apps.nddrjournal.ui.details.master.DetailsActivity;
import md.apps.nddrjournal.ui.dialog.date.DatePickerDelegate;
import md.apps.nddrjournal.ui.dialog.date.DateSelectionListener;
import md.apps.nddrjournal.ui.util.activity.BaseActivity;
import md.apps.nddrjournal.ui.util.formatter.DisasterFormatter;
import md.apps.nddrjournal.ui.util.text.MMTextUtils;

public class ManageDisasterActivity extends BaseActivity {
    //  ==============================================================================
    //  Fields
    //  ==============================================================================

    private static final String BUNDLE_DISASTER_ID = "DISASTER_BUNDLE_ID";
    /**
     * Sentinel for a missing id, so an id of -1 passed in the Intent also opens the screen in
     * create mode.
     */
    private static final int NO_KEY_FOUND = -1;

    @Bind(R.id.add_disaster_root)
    ViewGroup mRoot;

    @Bind(R.id.add_disaster_toolbar)
    Toolbar mToolbar;

    @Bind(R.id.add_disaster_title)
    EditText mTitleField;

    @Bind(R.id.add_disaster_date)
    View mDateRoot;

    @Bind(R.id.button_date)
    TextView mDateField;

    @Bind(R.id.add_disaster_description)
    TextView mDescriptionField;

    @Bind(R.id.add_disaster_save)
    Button mSave;

    @Inject
    Application mApplication;

    @Inject
    IDisasterDomain mDisasterDomain;

    /**
     * Non-null only when onCreate loaded a record from the Intent id; isInEditMode tests exactly
     * this.
     */
    @Nullable
    private Disaster mExistingDisaster;

    private DatePickerDelegate mDatePickerDelegate;

    /**
     * Written only by dateSelectionListener, so it is null until a date is picked or loaded.
     */
    private Date mDate;

    //  ==============================================================================
    //  System Callback Methods
    //  ==============================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_disaster);
        ButterKnife.bind(this);

        // Passes this activity as the Context; onDestroy later clears the delegate's reference to
        // it.
        mDatePickerDelegate = new DatePickerDelegate(this);
        mDatePickerDelegate.setDateSelectionListener(dateSelectionListener);

        mDateRoot.setOnClickListener(dateClickListener);

        mSave.setOnClickListener(saveClickListener);

        mToolbar.setTitleTextColor(Color.WHITE);

        Bundle extras = getIntent().getExtras();
        int disasterId = NO_KEY_FOUND;
        if (extras != null) {
            // Example: an Intent from getStartIntent(context, 7) yields 7 here, which loads that
            // disaster and switches the screen to edit mode.
            if (extras.containsKey(BUNDLE_DISASTER_ID)) {
                disasterId = extras.getInt(BUNDLE_DISASTER_ID, NO_KEY_FOUND);
            }
        }

        if (disasterId != NO_KEY_FOUND) {
            mExistingDisaster = mDisasterDomain.readDisaster(disasterId);
            presentExistingDisaster(mExistingDisaster);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the date picker's reference to this activity's Context.
        mDatePickerDelegate.onDestroy();
    }

    //  ==============================================================================
    //  Public Methods
    //  ==============================================================================

    public static Intent getStartIntent(@NonNull Context context) {
        return new Intent(context, ManageDisasterActivity.class);
    }

    public static Intent getStartIntent(@NonNull Context context, int disasterId) {
        return new Intent(context, ManageDisasterActivity.class).putExtra(BUNDLE_DISASTER_ID,
            disasterId);
    }

    //  ==============================================================================
    //  Private Methods
    //  ==============================================================================

    private boolean isInEditMode() {
        return mExistingDisaster != null;
    }

    private void presentExistingDisaster(@NonNull Disaster disaster) {
        mTitleField.setText(disaster.getTitle());
        // Reuses the picker callback so a loaded date sets mDate and the label exactly as a user's
        // pick would.
        dateSelectionListener.onDateSelected(disaster.getDate());
        mDescriptionField.setText(disaster.getDescription());
    }

    private boolean requiredFieldsFulfilled() {
        // Checks the title, the date label and the description through MMTextUtils; the save path
        // runs only when this returns true.
        return !MMTextUtils.isEmpty(mTitleField, mDateField, mDescriptionField);
    }

    @Nullable
    private Integer saveDisaster() {
        Integer id;
        if (isInEditMode()) {
            // Edits to the loaded object happen inside a Realm transaction, and
            // copyToRealmOrUpdate writes it over any stored record with the same primary key.
            Realm.getInstance(mApplication).executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    mExistingDisaster.setTitle(mTitleField.getText().toString());
                    mExistingDisaster.setDate(mDate);
                    mExistingDisaster.setDescription(mDescriptionField.getText().toString());
                    realm.copyToRealmOrUpdate(mExistingDisaster);
                }
            });
            id = mExistingDisaster.getId();
        } else {
            Disaster disaster = new Disaster();
            disaster.setTitle(mTitleField.getText().toString());
            disaster.setDate(mDate);
            disaster.setDescription(mDescriptionField.getText().toString());
            // The domain layer returns the new id, and showDisasterDetails treats a null result as
            // a failed save.
            id = mDisasterDomain.createDisaster(disaster);
        }
        return id;
    }

    private void showDisasterDetails() {
        Integer savedDisasterId = saveDisaster();
        if (savedDisasterId != null) {
            // Only a new disaster opens its details screen; in edit mode the screen just finishes.
            if (!isInEditMode()) {
                startActivity(
                    DetailsActivity.getStartIntent(mApplication, savedDisasterId));
            }
            // Posted on the default EventBus so any subscriber to DisasterChange learns that a
            // disaster was saved.
            EventBus.getDefault().post(new DisasterChange());
            finish();
        } else {
            Snackbar.make(mRoot, "Unable to save Disaster", Snackbar.LENGTH_LONG)
                .show();
        }
    }

    //  ==============================================================================
    //  Event Callbacks
    //  ==============================================================================

    private final View.OnClickListener dateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The dialog is created on the first tap and reused on later taps.
            mDatePickerDelegate.show();
        }
    };

    private final DateSelectionListener dateSelectionListener = new DateSelectionListener() {
        @Override
        public void onDateSelected(Date date) {
            mDate = date;
            // DisasterFormatter turns the Date into the label text, while the Date itself is kept
            // in mDate for saving.
            mDateField.setText(DisasterFormatter.formatTime(mDate));
        }
    };

    private final View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An incomplete form shows a Snackbar and saves nothing.
            if (requiredFieldsFulfilled()) {
                showDisasterDetails();
            } else {
                Snackbar.make(mRoot, "All fields must be filled", Snackbar.LENGTH_LONG)
                    .show();
            }
        }
    };
}
