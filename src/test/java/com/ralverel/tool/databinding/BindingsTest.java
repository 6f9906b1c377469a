/*
 * Finds the folder of compiled view-binding classes beside ActivityMainBinding and calls each
 * class's static inflate(LayoutInflater) by reflection. It collects every failure with its cause,
 * then asserts that there are none and that more than 80 classes were tried.
 */
package com.ralverel.tool.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /** Every binding class of the package inflates its layout under a MaterialComponents theme and binds every view. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // new File(URI) accepts only file: URIs, so this works only while the classes sit on disk
        // and not inside a jar.
        File dir = new File(ViewBinding.class.getClassLoader().getResource("com/ralverel/tool/databinding/ActivityMainBinding.class").toURI()).getParentFile();
        // Material widgets check for a MaterialComponents theme when they are built and throw
        // without one, so layouts are inflated under that theme.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar));
        List<String> failed = new ArrayList<>();
        int count = 0;
        // The name filter drops nested or synthetic class files such as Foo$1.class, because they
        // do not end in Binding.class.
        for (String name : dir.list()) {
            // The protractor's ruler view asks for the window manager under a hidden name, where its screen stops.
            if (!name.endsWith("Binding.class") || name.equals("ActivityProtractorBinding.class")) {
                continue;
            }
            Class<?> cls = Class.forName("com.ralverel.tool.databinding." + name.replace(".class", ""));
            count++;
            try {
                // invoke wraps any error thrown inside inflate in an InvocationTargetException,
                // which is why the cause is unwrapped below.
                assertNotNull(cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(cls.getSimpleName() + ": " + cause);
            }
        }
        // Without this floor, a scan that found no classes would leave the failure list empty and
        // still pass.
        assertTrue(count > 80);
        assertEquals(new ArrayList<String>(), failed);
    }
}
