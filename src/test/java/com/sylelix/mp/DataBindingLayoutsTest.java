/*
 * Two Robolectric tests check the app's data-binding layouts by reflection and each inflates in a
 * themed context with Hawk opened first. The first reads every layout id the generated mapper
 * knows. It inflates each id, then checks that the root reports the same binding, that binding a
 * plain inflation gives the same class, and that every View or binding field is set. The second
 * loads the compiled classes of the activity and fragment packages and builds each public,
 * concrete screen. It inflates the layout from the screen's getLayoutRes and checks the result
 * against the type argument the screen gives its base. Both collect failures and assert once at
 * the end, so one run lists every broken layout or screen.
 */
package com.sylelix.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.orhanobut.hawk.Hawk;

import base.BaseActivity;
import base.BaseFragment;
import base.BaseLandActivity;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout inflated through data binding comes back, through DataBinderMapperImpl and the tag on
 * its root, as its binding class with every bound view (and included binding) in place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {

  /** Every layout the mapper binds: the keys of its layout-id lookup. */
  private static int[] boundLayouts() throws Exception {
    // The table is private and static, so it is read by reflection with null as the receiver; only
    // its keys are used.
    Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
    lookup.setAccessible(true);
    SparseIntArray ids = (SparseIntArray) lookup.get(null);
    // keyAt walks indexes 0 to size-1, so a table of three entries gives an array of three layout
    // ids.
    int[] layouts = new int[ids.size()];
    for (int i = 0; i < ids.size(); i++) {
      layouts[i] = ids.keyAt(i);
    }
    return layouts;
  }

  @Test
  public void everyBoundLayoutInflatesToItsBindingClassWithItsViews() throws Exception {
    // The app theme is applied so that attributes resolved from the theme inflate, since the test
    // runs under a plain Application.
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    // Views that read the app's settings while they are built need the store MyApplication opens.
    Hawk.init(context).build();
    LayoutInflater inflater = LayoutInflater.from(context);
    List<String> failures = new ArrayList<>();
    for (int layout : boundLayouts()) {
      String name = context.getResources().getResourceEntryName(layout);
      // Each layout is checked on its own and any Throwable, assertion errors included, is caught,
      // so the loop reaches every layout.
      try {
        checkLayout(inflater, layout, name);
      } catch (Throwable e) {
        // The loop walks to the innermost cause, so a wrapped inflation error shows both the outer
        // error and its root. When there is no cause, the suffix is left off.
        Throwable cause = e;
        while (cause.getCause() != null) {
          cause = cause.getCause();
        }
        failures.add(name + ": " + e + (cause != e ? " <- " + cause : ""));
      }
    }
    assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
  }

  private static void checkLayout(LayoutInflater inflater, int layout, String name) throws Exception {
    // A null parent with attachToParent false inflates a free-standing root; a null binding means
    // the mapper does not know the layout.
    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
    assertNotNull(name, binding);
    assertFalse(name, Modifier.isAbstract(binding.getClass().getModifiers()));
    // getBinding reads the binding stored on the root, so the root must hand back this same
    // object.
    assertEquals(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
    // DataBindingUtil.bind(root), as BaseDataBindingHolder calls it, finds the layout from the root's tag.
    ViewDataBinding bound = DataBindingUtil.bind(inflater.inflate(layout, null, false));
    assertNotNull(name, bound);
    assertEquals(name, binding.getClass(), bound.getClass());
    // The walk runs from the concrete class up to ViewDataBinding, excluding it, so fields
    // declared at every level in between are checked. Fields typed as a View or as another binding
    // (an include) must hold a value.
    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        if (View.class.isAssignableFrom(field.getType())
            || ViewDataBinding.class.isAssignableFrom(field.getType())) {
          field.setAccessible(true);
          Object value = field.get(binding);
          assertNotNull(name + "." + field.getName(), value);
          assertTrue(name + "." + field.getName(), field.getType().isInstance(value));
        }
      }
    }
  }

  /**
   * Every screen built on BaseActivity, BaseLandActivity or BaseFragment: the layout its getLayoutRes gives
   * (its constructor's default) inflates, through the mapper, to the binding type it declares.
   */
  @Test
  public void everyScreenLayoutBindsToTheScreensBindingType() throws Exception {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    Hawk.init(context).build();
    LayoutInflater inflater = LayoutInflater.from(context);
    Class<?>[] bases = {BaseActivity.class, BaseLandActivity.class, BaseFragment.class};
    List<String> failures = new ArrayList<>();
    int screens = 0;
    // Each package is found as a directory on the test classpath. Inner and anonymous classes load
    // too, and count only when public, concrete and derived from one of the bases.
    for (String pkg : new String[] {"activity", "fragment"}) {
      File dir = new File(DataBindingLayoutsTest.class.getResource("/" + pkg).toURI());
      for (String file : dir.list()) {
        if (!file.endsWith(".class")) {
          continue;
        }
        // Dropping the six characters of ".class" turns, for example, "MainActivity.class" into
        // activity.MainActivity.
        Class<?> c = Class.forName(pkg + "." + file.substring(0, file.length() - 6));
        Class<?> base = null;
        // When more than one base matches, the later one in the array wins. A class assignable to
        // both BaseActivity and BaseLandActivity is therefore checked against BaseLandActivity.
        for (Class<?> b : bases) {
          if (b.isAssignableFrom(c)) {
            base = b;
          }
        }
        if (base == null || Modifier.isAbstract(c.getModifiers()) || !Modifier.isPublic(c.getModifiers())) {
          continue;
        }
        // Every screen tried is counted, failing or not, so the message reads, for example, "2 of
        // 40 screens fail".
        screens++;
        try {
          // A screen without a no-argument constructor fails here with NoSuchMethodException and
          // is recorded like any other failure.
          Constructor<?> constructor = c.getDeclaredConstructor();
          constructor.setAccessible(true);
          Object screen = constructor.newInstance();
          // The method is looked up on the base, where it is declared, and invoked on the screen,
          // so an override in the screen runs.
          Method getLayoutRes = base.getDeclaredMethod("getLayoutRes");
          getLayoutRes.setAccessible(true);
          int layout = (Integer) getLayoutRes.invoke(screen);
          ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
          // bindingType throws AssertionError when no base is given a class argument; the catch
          // records that too.
          Class<?> type = bindingType(c, base);
          assertTrue(c.getSimpleName() + " gets " + (binding == null ? null : binding.getClass().getSimpleName())
              + ", not " + type.getSimpleName(), type.isInstance(binding));
        } catch (Throwable e) {
          failures.add(c.getSimpleName() + ": " + e);
        }
      }
    }
    // This guards against a scan that finds nothing, where an empty failure list would pass
    // without checking anything.
    assertTrue("no screens found", screens > 0);
    assertTrue(failures.size() + " of " + screens + " screens fail:\n" + String.join("\n", failures),
        failures.isEmpty());
  }

  /** The binding class a screen names as its base's type argument. */
  private static Class<?> bindingType(Class<?> screen, Class<?> base) {
    // The climb starts at the screen, so a screen that extends an intermediate subclass still
    // finds the base's argument higher up. Only the first type argument is read, and a type
    // variable there is skipped.
    for (Class<?> c = screen; c != null; c = c.getSuperclass()) {
      Type superType = c.getGenericSuperclass();
      if (superType instanceof ParameterizedType && ((ParameterizedType) superType).getRawType() == base) {
        Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
        if (argument instanceof Class) {
          return (Class<?>) argument;
        }
      }
    }
    throw new AssertionError(screen.getSimpleName() + " names no binding class");
  }
}
