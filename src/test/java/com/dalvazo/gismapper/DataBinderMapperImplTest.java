/*
 * Robolectric test of every layout registered with the generated data-binding mapper. It reads the
 * private sKeys map of the mapper's InnerLayoutIdLookup by reflection and expects 83 entries. It
 * then inflates each layout under AppTheme and checks that the binding class name matches one
 * derived from the layout name. Finally it walks the binding's public fields recursively,
 * asserting that none is null.
 */
package com.dalvazo.gismapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * Wrapping the context in AppTheme lets views that read theme attributes inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyRegisteredLayoutInflatesToItsBindingWithAllViews() throws Exception {
        Field keys = Class.forName(DataBinderMapperImpl.class.getName() + "$InnerLayoutIdLookup")
                .getDeclaredField("sKeys");
        keys.setAccessible(true);
        Map<?, ?> layouts = (Map<?, ?>) keys.get(null);
        // The count is fixed, so adding or removing a data-bound layout means updating this
        // number.
        assertEquals(83, layouts.size());
        for (Map.Entry<?, ?> e : layouts.entrySet()) {
            // A key such as "layout/item_row_0" becomes "item_row" here, which the loop below
            // turns into "ItemRow", so the binding must be ItemRowBindingImpl.
            String name = e.getKey().toString().replaceAll("^layout/|_0$", "");
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) e.getValue(), null, false);
            StringBuilder cls = new StringBuilder();
            for (String part : name.split("_")) {
                // Each underscore-separated part must be non-empty, because charAt(0) on an empty
                // part throws.
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(cls + "BindingImpl", binding.getClass().getSimpleName());
            assertViewsFound(name, binding);
        }
    }

    // every public field of a binding (and of an included binding) is a view found in its layout
    private static void assertViewsFound(String name, ViewDataBinding binding) throws Exception {
        // Only the fields declared on the binding's superclass are read; fields of the Impl class
        // itself aren't scanned.
        for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
            if (!Modifier.isPublic(f.getModifiers())) continue;
            Object value = f.get(binding);
            assertNotNull(name + "." + f.getName(), value);
            // An included layout shows up as a nested binding and is checked the same way, with a
            // dotted path in the failure message.
            if (value instanceof ViewDataBinding) {
                assertViewsFound(name + "." + f.getName(), (ViewDataBinding) value);
            }
        }
    }
}
