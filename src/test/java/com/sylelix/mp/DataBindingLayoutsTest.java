package com.sylelix.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import java.lang.reflect.Field;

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
    Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
    lookup.setAccessible(true);
    SparseIntArray ids = (SparseIntArray) lookup.get(null);
    int[] layouts = new int[ids.size()];
    for (int i = 0; i < ids.size(); i++) {
      layouts[i] = ids.keyAt(i);
    }
    return layouts;
  }

  @Test
  public void everyBoundLayoutInflatesToItsBindingClassWithItsViews() throws Exception {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    for (int layout : boundLayouts()) {
      String name = context.getResources().getResourceEntryName(layout);
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
      assertNotNull(name, binding);
      assertEquals(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
      for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
        for (Field field : c.getDeclaredFields()) {
          if (View.class.isAssignableFrom(field.getType())
              || ViewDataBinding.class.isAssignableFrom(field.getType())) {
            field.setAccessible(true);
            assertNotNull(name + "." + field.getName(), field.get(binding));
          }
        }
      }
    }
  }
}
