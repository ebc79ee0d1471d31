/*
 * Lists the compiled binding classes under target/classes and calls each one's static
 * inflate(inflater, parent, false) by reflection. Any exception thrown inside inflate is
 * collected, so one broken layout does not hide the others, and all of them are reported in one
 * assertion.
 */
package com.seltenia.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.seltenia.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Every view-binding class in the build finds each view it binds, of its class, in its layout. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The theme is set before setup() creates the activity, so views that need AppCompat theme
        // attributes can inflate.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // As the gallery page does before its Fresco views are inflated.
        Fresco.initialize(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        // The parent only supplies layout params for each root view. With attachToParent false,
        // nothing is added to it.
        ViewGroup parent = new FrameLayout(activity);

        // The relative path requires the working directory to be the module root, with the build
        // output present.
        String[] classes = new File("target/classes/com/seltenia/databinding").list((dir, name) -> name.endsWith("Binding.class"));
        // Sorting keeps the order of the failure report stable whatever order the file system
        // lists the files in.
        Arrays.sort(classes);
        List<String> failures = new ArrayList<>();
        for (String file : classes) {
            Class<?> binding = Class.forName("com.seltenia.databinding." + file.replace(".class", ""));
            try {
                binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, parent, false);
            } catch (InvocationTargetException e) {
                // The layout's own exception is the cause of InvocationTargetException. Reflection
                // errors, such as a missing inflate method, are not caught and fail the test
                // directly.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // Guards against finding no classes, which would let the empty failure list pass.
        assertTrue("bindings found: " + classes.length, classes.length > 0);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
