/*
 * Data binding mapper for a module with no bound layouts: both getDataBinder overloads return null
 * for every layout, and getLayoutId returns 0 for every tag. Only BR id 0 has a name.
 * collectDependencies supplies the base adapters library mapper for lookups this one cannot
 * answer.
 */
package com.alverel.app.framework;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray tagRequirements = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // tagRequirements is empty, so get returns 0 for every layout id and this check never throws.
    if (tagRequirements.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if (tagRequirements.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // KeyMap is empty, so every non-null tag also maps to 0.
    Integer tmpVal = KeyMap.keyIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Id 0 gives "_all"; SparseArray.get returns null for any other id.
    String tmpKey = IdMap.idKeys.get(id);
    return tmpKey;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class KeyMap {
    static final HashMap<String, Integer> keyIds = new HashMap<String, Integer>(0);
  }

  private static class IdMap {
    static final SparseArray<String> idKeys = new SparseArray<String>(2);
    static {
      idKeys.put(0, "_all");
    }
  }
}
