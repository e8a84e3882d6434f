package com.alverel.app.framework.base.fragment;

import android.support.v4.app.Fragment;

/**
 * A plain fragment that builds its own view in onCreateView and names itself.
 */
public abstract class BaseFragment extends Fragment {

    public abstract String getFragmentName();
}
