/*
 * Inflates the static layout fragment_member_lever_3 and reports its simple class name as its
 * fragment name; it holds no data, arguments or logic of its own.
 */
package com.alverel.app.mine.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alverel.app.framework.base.fragment.BaseFragment;
import com.alverel.app.mine.R;

public class FragmentMemberLever3 extends BaseFragment {

    public static FragmentMemberLever3 newInstance() {
        return new FragmentMemberLever3();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_member_lever_3, container, false);
    }


    @Override
    public String getFragmentName() {
        return FragmentMemberLever3.class.getSimpleName();
    }
}
