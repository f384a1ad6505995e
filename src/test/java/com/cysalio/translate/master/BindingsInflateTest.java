/*
 * Finds every generated view binding class among the app's compiled classes and inflates each one
 * inside a set-up activity. Failures are collected rather than stopping at the first one. The test
 * passes only when at least one binding inflates and none fail.
 */
package com.cysalio.translate.master;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.cysalio.translate.master.ui.About;
import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every view binding of the build inflates its layout in a themed activity without a missing view; a merge
 * layout goes into a parent of the binding's root type (FrameLayout when that is View).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A set-up About activity gives an inflater that carries the app's theme, so themed
        // attributes in the layouts resolve.
        Activity activity = Robolectric.buildActivity(About.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        ClassLoader loader = getClass().getClassLoader();
        String app = loader.getResource("com/tools/app/App.class").getFile();
        // Strips the class's relative path from its file URL to get the root of the compiled
        // classes; for example, /x/classes/com/tools/app/App.class gives /x/classes.
        Path root = new File(app.substring(0, app.length() - "com/tools/app/App.class".length())).toPath();
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            // Keeps only top-level *Binding.class files, since $ marks nested classes. Paths
            // become class names by dropping .class (6 characters) and turning separators into
            // dots.
            names = files.map(p -> root.relativize(p).toString())
                    .filter(n -> n.endsWith("Binding.class") && !n.contains("$"))
                    .map(n -> n.substring(0, n.length() - 6).replace(File.separatorChar, '.'))
                    .sorted().collect(Collectors.toList());
        }
        List<String> failures = new ArrayList<>();
        int ok = 0;
        for (String name : names) {
            // Passing false loads the class without running its static initializers.
            Class<?> c = Class.forName(name, false, loader);
            if (!ViewBinding.class.isAssignableFrom(c) || c.isInterface()) continue;
            try {
                Class<?> rt = c.getMethod("getRoot").getReturnType();
                // For a merge layout the parent must fit the root type. A concrete ViewGroup root
                // is built through its Context constructor, and anything else gets a FrameLayout.
                // A root type without that constructor lands in failures.
                ViewGroup parent = ViewGroup.class.isAssignableFrom(rt) && !Modifier.isAbstract(rt.getModifiers())
                        ? (ViewGroup) rt.getConstructor(Context.class).newInstance(activity) : new FrameLayout(activity);
                Object b;
                try {
                    // Ordinary bindings have inflate(LayoutInflater), while merge bindings only
                    // have the form that takes a parent; the nested fallbacks cover both.
                    b = c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException e) {
                    try {
                        b = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                    } catch (NoSuchMethodException e2) {
                        Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        b = m.invoke(null, inflater, parent, false);
                    }
                }
                if (((ViewBinding) b).getRoot() == null) throw new IllegalStateException("null root");
                ok++;
            } catch (Throwable t) {
                while (t.getCause() != null) t = t.getCause();
                failures.add(name + ": " + t);
            }
        }
        System.out.println("Bindings inflated: " + ok + " of " + (ok + failures.size()));
        // The message lists every failure. The ok > 0 check also fails a scan that found no
        // bindings.
        assertTrue(ok > 0 && failures.isEmpty() ? "" : failures.size() + " bindings failed:\n"
                + String.join("\n", failures), ok > 0 && failures.isEmpty());
    }
}
