/*
 * Supplies a ViewPager with a physician's pages: position 0 gets a PhysicianGoodIndicationFragment
 * and every other position a PhysicianGoodSubjectFragment, each given the doctor held by
 * setDoctorInfo at the moment it is created. Titles follow the same split.
 */
package com.alverel.app.exclusive.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.CloudDoctorInfo;
import com.alverel.app.exclusive.ui.fragment.PhysicianGoodIndicationFragment;
import com.alverel.app.exclusive.ui.fragment.PhysicianGoodSubjectFragment;

/**
 * A physician's tabs: what he is good at (擅长病症) and his courses (精选课程); pageCount of them.
 */
public class DoctorPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final int pageCount;
    /**
     * Not final and null until setDoctorInfo runs; a fragment created before that receives null.
     */
    private CloudDoctorInfo doctorInfo;

    public DoctorPagerAdapter(FragmentManager fm, Context context, int pageCount) {
        super(fm);
        this.context = context;
        this.pageCount = pageCount;
    }

    /** The doctor the pages show; set before the pager asks for them. */
    public void setDoctorInfo(CloudDoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only for a page whose fragment does not exist yet, so
        // fragments made earlier keep the doctor they were given.
        if (position == 0) {
            PhysicianGoodIndicationFragment fragment = new PhysicianGoodIndicationFragment();
            fragment.setDoctorInfo(doctorInfo);
            return fragment;
        }
        PhysicianGoodSubjectFragment fragment = new PhysicianGoodSubjectFragment();
        fragment.setDoctorInfo(doctorInfo);
        return fragment;
    }

    @Override
    public int getCount() {
        // Used as given: with 3, positions 1 and 2 would both be subject pages.
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is titled from exclusive_good_indication, every other position from
        // exclusive_good_subject.
        return context.getString(position == 0 ? R.string.exclusive_good_indication : R.string.exclusive_good_subject);
    }
}
