package com.alverel.app.framework.base;

import android.support.v4.app.Fragment;

/**
 * The fragment type that {@link BaseActivity} adds, replaces, hides, shows and removes.
 */
public abstract class BaseFragment extends Fragment {
}
