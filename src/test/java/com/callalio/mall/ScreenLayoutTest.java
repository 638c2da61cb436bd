/*
 * Checks each ButterKnife binding class made for an activity or fragment: it inflates the screen's
 * layout and runs the binding's constructor on it. bindingClasses walks the compiled class
 * directories from the folder of R.class and collects every _ViewBinding class in the app
 * packages. The screen class is the binding name without that suffix, and its layout id comes from
 * getLayoutResource, found up the class chain by layoutMethod. Failures are gathered, not thrown,
 * so one run reports every broken screen at once.
 */
package com.callalio.mall;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every screen (activity, fragment, dialog) inflates its layout and its ButterKnife binding finds there each view
 * it binds, with the type it casts to.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLayoutTest {

    @Test
    public void everyScreenInflatesItsLayoutWithItsBinding() throws Exception {
        // The theme wrapper lets layouts that refer to theme attributes resolve them while
        // inflating.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<String> failures = new ArrayList<>();
        int screens = 0;
        for (String name : bindingClasses()) {
            Class<?> binding = Class.forName(name);
            Class<?> target = Class.forName(name.substring(0, name.length() - "_ViewBinding".length()));
            Object screen;
            if (Activity.class.isAssignableFrom(target)) {
                // get() without setup does not run onCreate. Only an instance is needed here, to
                // call getLayoutResource on.
                screen = Robolectric.buildActivity(target.asSubclass(Activity.class)).get();
            } else if (Fragment.class.isAssignableFrom(target)) {
                screen = target.getDeclaredConstructor().newInstance();
            } else {
                // Binding targets that are neither activities nor fragments are skipped and not
                // counted.
                continue; // list items: their adapters are covered by the jobs' tests
            }
            Method layout = layoutMethod(target);
            layout.setAccessible(true);
            try {
                // Inflating against a throwaway FrameLayout without attaching still resolves the
                // root's layout params.
                View root = LayoutInflater.from(context).inflate((Integer) layout.invoke(screen), new FrameLayout(context), false);
                // The binding constructor finds and casts each bound view, so a missing id or a
                // view of the wrong type throws here.
                binding.getConstructor(target, View.class).newInstance(screen, root);
                screens++;
            } catch (InvocationTargetException | RuntimeException e) {
                // A reflective call wraps the real error in InvocationTargetException, so its
                // cause is reported instead.
                failures.add(target.getSimpleName() + ": " + (e instanceof InvocationTargetException ? e.getCause() : e));
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // The count must pass 100, so a scan that finds few or no bindings fails rather than
        // passing with nothing checked.
        assertTrue("screens checked: " + screens, screens > 100);
    }

    private static Method layoutMethod(Class<?> type) throws NoSuchMethodException {
        // The search starts at the screen's own class and climbs to its superclasses. A method
        // declared lower in the chain is found first, so an override wins over its base.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals("getLayoutResource") && m.getParameterCount() == 0) {
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(type.getName() + ".getLayoutResource");
    }

    private static List<String> bindingClasses() throws Exception {
        // R.class lies in com/callalio/mall, four levels below the root of the class directory.
        File r = new File(ScreenLayoutTest.class.getClassLoader().getResource("com/callalio/mall/R.class").toURI());
        File root = r.getParentFile().getParentFile().getParentFile().getParentFile();
        List<String> names = new ArrayList<>();
        collect(root, root, names);
        return names;
    }

    private static void collect(File root, File dir, List<String> names) {
        for (File f : dir.listFiles()) {
            String path = root.toURI().relativize(f.toURI()).getPath();
            if (f.isDirectory()) {
                collect(root, f, names);
            } else if (path.endsWith("_ViewBinding.class") && (path.startsWith("com/callalio/") || path.startsWith("searchdemo/"))) {
                // The relative path becomes a binary class name, with a nested class keeping its
                // $.
                names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
            }
        }
    }
}
