/*
 * Cross-checks three things in the generated DataBinderMapperImpl: its registered layoutIds, the
 * private tag-to-id map in its nested LayoutIdLookup, and the binding class each tag's case
 * builds, read by regex from the mapper's source. It reports any registered id with no tag, then
 * inflates every tagged layout through DataBindingUtil inside a themed AppCompatActivity. For each
 * layout it compares the binding's class and, through checkSlots, walks its fields. Failures are
 * gathered in one list, so one run names every broken layout.
 */
package com.draroto.databinding;

import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.draroto.DataBinderMapperImpl;
import com.stalinani.R;

/**
 * Inflates every layout the app's mapper registers through DataBindingUtil and checks that the
 * binding is the class the mapper's case for that tag builds, with every View and included-binding
 * slot (public final field, also of included bindings) filled.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyRegisteredLayoutInflatesToItsBindingWithAllSlotsBound() throws Exception {
        // tag -> R.layout id, as the mapper's getLayoutId(tag) resolves it
        Class<?> lookup = Class.forName(DataBinderMapperImpl.class.getName() + "$LayoutIdLookup");
        Field byTag = lookup.getDeclaredField("layoutIdByTag");
        byTag.setAccessible(true);
        // A sorted copy keeps the failure order stable from run to run and leaves the mapper's own
        // map untouched.
        Map<String, Integer> layouts = new TreeMap<>((Map<String, Integer>) byTag.get(null));
        Field registered = DataBinderMapperImpl.class.getDeclaredField("layoutIds");
        registered.setAccessible(true);
        SparseIntArray ids = (SparseIntArray) registered.get(null);
        List<String> failures = new ArrayList<>();
        // Each registered id must be the value of some tag; otherwise getLayoutId could never
        // resolve to it.
        for (int i = 0; i < ids.size(); i++) {
            if (!layouts.containsValue(ids.keyAt(i))) failures.add(ids.keyAt(i) + ": in layoutIds but no tag in LayoutIdLookup");
        }
        // tag -> binding class, from the case that checks the tag: "layout/x_0".equals(tag)) { return new Y(
        String mapper = new String(Files.readAllBytes(Paths.get("src/main/java/com/draroto/DataBinderMapperImpl.java")), StandardCharsets.UTF_8);
        // Group 1 is the tag and group 2 the class after "return new". For example,
        // "layout/row_item_0".equals(tag)) { return new RowItemBindingImpl( maps layout/row_item_0
        // to RowItemBindingImpl. A case not written this way leaves no entry, and the test reports
        // it as "mapper builds null". The source path is relative, so the test must run from the
        // module folder.
        Matcher m = Pattern.compile("\"(layout/\\w+_0)\"\\.equals\\(tag\\)\\)\\s*\\{\\s*return new (\\w+)\\(").matcher(mapper);
        Map<String, String> expected = new TreeMap<>();
        while (m.find()) expected.put(m.group(1), m.group(2));

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before create() so it is in place when the activity and the inflated
        // views read their attributes.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.create().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // Passed with attachToRoot false, so inflated views get layout params from it but are
        // never added and nothing builds up across layouts.
        FrameLayout parent = new FrameLayout(activity);

        for (Map.Entry<String, Integer> e : layouts.entrySet()) {
            // The resource entry name is used in messages because it is easier to read than the
            // tag or the id.
            String tag = e.getKey(), name = activity.getResources().getResourceEntryName(e.getValue());
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, e.getValue(), parent, false);
                String want = expected.get(tag);
                if (binding == null || !binding.getClass().getSimpleName().equals(want)) {
                    failures.add(name + ": got " + (binding == null ? null : binding.getClass().getSimpleName()) + ", mapper builds " + want);
                } else {
                    checkSlots(binding, name, failures);
                }
            } catch (Throwable t) {
                // Walks to the deepest cause, so a wrapper such as an InflateException still shows
                // the error underneath, as "outer <- root".
                Throwable c = t;
                while (c.getCause() != null) c = c.getCause();
                failures.add(name + ": " + t + (c == t ? "" : " <- " + c));
            }
        }
        // The message lists every failure, prefixed by how many layouts broke out of all the
        // tagged ones.
        assertTrue(failures.size() + " of " + layouts.size() + " layouts broken:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Checks each class from the binding's own up to ViewDataBinding, which is excluded, so public
     * final fields declared in a generated parent are also checked. Only non-static View or
     * ViewDataBinding fields count. A null field is a failure. A nested binding is checked
     * recursively with its field name added to the path, for example name.includeToolbar. The loop
     * ends because every binding extends ViewDataBinding.
     */
    private static void checkSlots(ViewDataBinding binding, String path, List<String> failures) throws IllegalAccessException {
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                boolean slot = View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType());
                if (!slot || !Modifier.isPublic(mod) || !Modifier.isFinal(mod) || Modifier.isStatic(mod)) continue;
                Object value = f.get(binding);
                if (value == null) failures.add(path + ": " + c.getSimpleName() + "." + f.getName() + " is null");
                else if (value instanceof ViewDataBinding) checkSlots((ViewDataBinding) value, path + "." + f.getName(), failures);
            }
        }
    }
}
