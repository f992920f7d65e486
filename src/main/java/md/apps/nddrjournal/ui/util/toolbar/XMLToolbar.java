/*
 * A Toolbar that reads its background, navigation icon, logo, titles and menu from custom layout
 * attributes, and by default makes its navigation button call the hosting activity's back
 * handling. Every constructor runs init after the superclass constructor, and attribute reading is
 * skipped when the toolbar is built without XML. The styled attributes are read inside try, so the
 * TypedArray is recycled even if a setter throws.
 */
package md.apps.nddrjournal.ui.util.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import md.apps.nddrjournal.R;

public class XMLToolbar extends Toolbar {

    public static final int UNDEFINED = -1;

    public XMLToolbar(Context context) {
        super(context);
        init(context, null);
    }

    public XMLToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public XMLToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray customProperties = context.obtainStyledAttributes(attrs, R.styleable.XMLToolbar);
            try {
                // Without the attribute the background from the layout or theme stays.
                if (customProperties.hasValue(R.styleable.XMLToolbar_xml_background_color)) {
                    setBackgroundColor(customProperties.getColor(R.styleable.XMLToolbar_xml_background_color, UNDEFINED));
                }
                // An absent attribute gives null here, which is passed on and clears the icon; the
                // same holds for the logo, descriptions, title and subtitle below.
                setNavigationIcon(customProperties.getDrawable(R.styleable.XMLToolbar_xml_navigation_icon));
                setNavigationContentDescription(customProperties.getString(R.styleable.XMLToolbar_xml_navigation_content_description));
                setLogo(customProperties.getDrawable(R.styleable.XMLToolbar_xml_logo));
                setLogoDescription(customProperties.getString(R.styleable.XMLToolbar_xml_logo_content_description));
                setTitle(customProperties.getString(R.styleable.XMLToolbar_xml_title));
                setSubtitle(customProperties.getString(R.styleable.XMLToolbar_xml_subtitle));

                // UNDEFINED is the fallback when no menu attribute is set, so only a real resource
                // id is inflated.
                int menuResId = customProperties.getResourceId(R.styleable.XMLToolbar_xml_menu, UNDEFINED);
                if (menuResId != UNDEFINED) {
                    inflateMenu(menuResId);
                } else {
                    Log.d(getClass().getSimpleName(), "error inflating menu, id result undefined");
                }


            } finally {
                customProperties.recycle();
            }
        }
        // default navigation listener; callers can replace it with their own
        setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity here; if it is not one, the cast fails, the
                // failure is only logged, and the click does nothing.
                try {
                    ((Activity) context).onBackPressed();
                } catch (Exception e) {
                    Log.d(getClass().getSimpleName(),
                            String.format("default navigationOnClickListener invocation failed.\n %s", e.getLocalizedMessage()));
                }
            }
        });
    }
}
