/*
 * Builds a tabbed discovery page: a banner image at the top, a recommend tab plus up to three
 * category tabs, and a container, fl_find, whose child fragment follows the selected tab. The tab
 * bar exists twice, as a primary row and as a latter row inside ll_tab_latter that shows only
 * after the page scrolls past 271dp. Every tab click styles both rows alike, so whichever row is
 * visible shows the same selection. initData asks the presenter for the banner and calls
 * onPageReset, and showBanner and showCategories fill in the banner and the category tabs.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.framework.utils.Preconditions;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.FindBannerBean;
import com.alverel.app.main.bean.FindCategoryBean;
import com.alverel.app.main.widget.JsBridge;

import java.util.ArrayList;

public class FindFragment extends AbsMvpFragment<FindPresenter> implements FindView {
    NestedScrollView scrollView;
    private TextView recommendTitle;
    private TextView recommendTitleLater;
    private TextView scienceTitle;
    private TextView scienceTitleLater;
    private TextView doctorTitle;
    private TextView doctorTitleLater;
    private TextView healthTitle;
    private TextView healthTitleLater;
    /**
     * Page title, padded down by the status bar height in initViews.
     */
    private TextView titleText;
    private View recommendLine;
    private View recommendLineLater;
    private View doctorLine;
    private View doctorLineLater;
    private View scienceLine;
    private View scienceLineLater;
    /**
     * Set in createPresenter and passed to JsBridge when the banner is clicked.
     */
    Context context;

    private ConstraintLayout scienceLayout;
    private ConstraintLayout scienceLayoutLater;
    private ConstraintLayout doctorLayout;
    private ConstraintLayout doctorLayoutLater;
    private ConstraintLayout healthLayout;
    private ConstraintLayout healthLayoutLater;
    private View healthLine;
    private View healthLineLater;

    /**
     * Built in showCategories from the first category and shown when the science tab is picked;
     * null until categories arrive.
     */
    private FindScienceFragment scienceFragment;
    /**
     * Also a FindScienceFragment, but built from the third category.
     */
    private FindScienceFragment healthFragment;
    /**
     * Built from the second category.
     */
    private FindDoctorLectureFragment doctorFragment;
    /**
     * Last banner delivered to showBanner; the banner click reads it and does nothing while it is
     * null.
     */
    private FindBannerBean banner;

    @Override
    public void onClick(View v) {
        // Each tab branch swaps the child fragment in fl_find and then restyles both rows. The
        // chosen tab's title gets 16sp bold with its underline shown; every other title gets 14sp
        // normal with its underline gone.
        if (v.getId() == R.id.iv_find_top) {
            // The banner's sku id and id are turned into strings before being passed to the shop
            // detail opener.
            if (banner != null)
                JsBridge.getInstance(context).openShopDetail(String.valueOf(banner.getSkuId()), String.valueOf(banner.getId()));
        } else if (v.getId() == R.id.ctl_recommend || v.getId() == R.id.ctl_recommend_latter) {
            // A new recommend fragment is made on every click, while the three category tabs reuse
            // the instances built in showCategories.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_find, FindRecommendFragment.newInstance()).commit();
            recommendTitle.setTextSize(16);
            recommendTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            recommendLine.setVisibility(View.VISIBLE);
            scienceTitle.setTextSize(14);
            scienceTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            scienceLine.setVisibility(View.GONE);
            doctorTitle.setTextSize(14);
            doctorTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            doctorLine.setVisibility(View.GONE);
            healthTitle.setTextSize(14);
            healthTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            healthLine.setVisibility(View.GONE);

            // The latter row mirrors the primary row line for line. Any style change to one row
            // must be repeated in the other, or the two bars disagree when the second row appears.
            recommendTitleLater.setTextSize(16);
            recommendTitleLater.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            recommendLineLater.setVisibility(View.VISIBLE);
            scienceTitleLater.setTextSize(14);
            scienceTitleLater.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            scienceLineLater.setVisibility(View.GONE);
            doctorTitleLater.setTextSize(14);
            doctorTitleLater.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            doctorLineLater.setVisibility(View.GONE);
            healthTitleLater.setTextSize(14);
            healthTitleLater.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            healthLineLater.setVisibility(View.GONE);
        } else if (v.getId() == R.id.ctl_science || v.getId() == R.id.ctl_science_latter) {
            // Re-adds the same scienceFragment instance each time this tab is picked, so it keeps
            // its arguments from showCategories.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_find, scienceFragment).commit();
            recommendTitle.setTextSize(14);
            recommendTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            recommendLine.setVisibility(View.GONE);
            scienceTitle.setTextSize(16);
            scienceTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            scienceLine.setVisibility(View.VISIBLE);
            doctorTitle.setTextSize(14);
            doctorTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            doctorLine.setVisibility(View.GONE);
            healthTitle.setTextSize(14);
            healthTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            healthLine.setVisibility(View.GONE);

            recommendTitleLater.setTextSize(14);
            recommendTitleLater.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            recommendLineLater.setVisibility(View.GONE);
            scienceTitleLater.setTextSize(16);
            scienceTitleLater.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            scienceLineLater.setVisibility(View.VISIBLE);
            doctorTitleLater.setTextSize(14);
            doctorTitleLater.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            doctorLineLater.setVisibility(View.GONE);
            healthTitleLater.setTextSize(14);
            healthTitleLater.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            healthLineLater.setVisibility(View.GONE);
        } else if (v.getId() == R.id.ctl_doctor || v.getId() == R.id.ctl_doctor_latter) {
            // doctorFragment holds the list for the second category.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_find, doctorFragment).commit();
            recommendTitle.setTextSize(14);
            recommendTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            recommendLine.setVisibility(View.GONE);
            scienceTitle.setTextSize(14);
            scienceTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            scienceLine.setVisibility(View.GONE);
            doctorTitle.setTextSize(16);
            doctorTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            doctorLine.setVisibility(View.VISIBLE);
            healthTitle.setTextSize(14);
            healthTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            healthLine.setVisibility(View.GONE);

            recommendTitleLater.setTextSize(14);
            recommendTitleLater.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            recommendLineLater.setVisibility(View.GONE);
            scienceTitleLater.setTextSize(14);
            scienceTitleLater.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            scienceLineLater.setVisibility(View.GONE);
            doctorTitleLater.setTextSize(16);
            doctorTitleLater.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            doctorLineLater.setVisibility(View.VISIBLE);
            healthTitleLater.setTextSize(14);
            healthTitleLater.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            healthLineLater.setVisibility(View.GONE);
        } else if (v.getId() == R.id.ctl_health || v.getId() == R.id.ctl_health_latter) {
            // healthFragment holds the list for the third category.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_find, healthFragment).commit();
            recommendTitle.setTextSize(14);
            recommendTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            recommendLine.setVisibility(View.GONE);
            scienceTitle.setTextSize(14);
            scienceTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            scienceLine.setVisibility(View.GONE);
            doctorTitle.setTextSize(14);
            doctorTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            doctorLine.setVisibility(View.GONE);
            healthTitle.setTextSize(16);
            healthTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            healthLine.setVisibility(View.VISIBLE);

            recommendTitleLater.setTextSize(14);
            recommendTitleLater.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            recommendLineLater.setVisibility(View.GONE);
            scienceTitleLater.setTextSize(14);
            scienceTitleLater.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            scienceLineLater.setVisibility(View.GONE);
            doctorTitleLater.setTextSize(14);
            doctorTitleLater.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            doctorLineLater.setVisibility(View.GONE);
            healthTitleLater.setTextSize(16);
            healthTitleLater.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            healthLineLater.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCategories(ArrayList<FindCategoryBean> categories) {
        // A null list leaves the tabs exactly as they were.
        if (categories == null)
            return;
        // Category 0 fills the science slot, 1 the doctor slot and 2 the health slot, and a slot
        // with no category is hidden in both rows. For example, two categories show the science
        // and doctor tabs and hide health. A list of size 0 or more than 3 matches no branch, so
        // visibility and fragments stay unchanged.
        if (categories.size() == 1) {
            scienceLayout.setVisibility(View.VISIBLE);
            scienceLayoutLater.setVisibility(View.VISIBLE);
            doctorLayout.setVisibility(View.GONE);
            doctorLayoutLater.setVisibility(View.GONE);
            healthLayout.setVisibility(View.GONE);
            healthLayoutLater.setVisibility(View.GONE);
            scienceTitle.setText(categories.get(0).getName());
            scienceTitleLater.setText(categories.get(0).getName());
            // Only scienceFragment is built here, so doctorFragment and healthFragment keep
            // whatever value they held before.
            scienceFragment = FindScienceFragment.newInstance(categories.get(0).getId());
        } else if (categories.size() == 2) {
            scienceLayout.setVisibility(View.VISIBLE);
            scienceLayoutLater.setVisibility(View.VISIBLE);
            doctorLayout.setVisibility(View.VISIBLE);
            doctorLayoutLater.setVisibility(View.VISIBLE);
            healthLayout.setVisibility(View.GONE);
            healthLayoutLater.setVisibility(View.GONE);
            scienceTitle.setText(categories.get(0).getName());
            scienceTitleLater.setText(categories.get(0).getName());
            doctorTitle.setText(categories.get(1).getName());
            doctorTitleLater.setText(categories.get(1).getName());
            scienceFragment = FindScienceFragment.newInstance(categories.get(0).getId());
            doctorFragment = FindDoctorLectureFragment.newInstance(categories.get(1).getId());
        } else if (categories.size() == 3) {
            scienceLayout.setVisibility(View.VISIBLE);
            scienceLayoutLater.setVisibility(View.VISIBLE);
            doctorLayout.setVisibility(View.VISIBLE);
            doctorLayoutLater.setVisibility(View.VISIBLE);
            healthLayout.setVisibility(View.VISIBLE);
            healthLayoutLater.setVisibility(View.VISIBLE);
            scienceTitle.setText(categories.get(0).getName());
            scienceTitleLater.setText(categories.get(0).getName());
            doctorTitle.setText(categories.get(1).getName());
            doctorTitleLater.setText(categories.get(1).getName());
            healthTitle.setText(categories.get(2).getName());
            healthTitleLater.setText(categories.get(2).getName());
            scienceFragment = FindScienceFragment.newInstance(categories.get(0).getId());
            // The first and third categories both use FindScienceFragment; only the second uses
            // FindDoctorLectureFragment.
            healthFragment = FindScienceFragment.newInstance(categories.get(2).getId());
            doctorFragment = FindDoctorLectureFragment.newInstance(categories.get(1).getId());
        }
    }

    @Override
    public void showBanner(FindBannerBean banner) {
        // A null banner is ignored, and any earlier banner stays in place for the click handler.
        if (banner != null) {
            this.banner = banner;
            // Glide loads the picture into the top image, the same view whose click opens the shop
            // detail.
            Glide.with(getActivity())
                    .load(banner.getPicture())
                    .into((ImageView) this.getRootView().findViewById(R.id.iv_find_top));
        }
    }

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @NonNull
    @Override
    protected FindPresenter createPresenter(Context context) {
        this.context = context;
        return new FindPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    /**
     * Needed because View.setOnScrollChangeListener exists only from API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initViews() {
        scrollView = this.getRootView().findViewById(R.id.nsv_find);
        recommendTitle = this.getRootView().findViewById(R.id.tv_recommend);
        recommendTitleLater = this.getRootView().findViewById(R.id.tv_recommend_later);
        scienceTitle = this.getRootView().findViewById(R.id.tv_science);
        scienceTitleLater = this.getRootView().findViewById(R.id.tv_science_later);
        doctorTitle = this.getRootView().findViewById(R.id.tv_doctor);
        doctorTitleLater = this.getRootView().findViewById(R.id.tv_doctor_later);
        healthTitle = this.getRootView().findViewById(R.id.tv_health);
        healthTitleLater = this.getRootView().findViewById(R.id.tv_health_later);
        titleText = this.getRootView().findViewById(R.id.tvFindFragTitle);

        recommendLine = this.getRootView().findViewById(R.id.view_recommend);
        recommendLineLater =this.getRootView().findViewById(R.id.view_recommend_latter);
        doctorLine = this.getRootView().findViewById(R.id.view_doctor);
        doctorLineLater = this.getRootView().findViewById(R.id.view_doctor_latter);
        scienceLine = this.getRootView().findViewById(R.id.view_science);
        scienceLineLater = this.getRootView().findViewById(R.id.view_science_latter);

        healthLine = this.getRootView().findViewById(R.id.view_health);
        healthLineLater = this.getRootView().findViewById(R.id.view_health_latter);

        scienceLayout = this.getRootView().findViewById(R.id.ctl_science);
        scienceLayoutLater = this.getRootView().findViewById(R.id.ctl_science_latter);
        doctorLayout = this.getRootView().findViewById(R.id.ctl_doctor);
        doctorLayoutLater = this.getRootView().findViewById(R.id.ctl_doctor_latter);
        healthLayout = this.getRootView().findViewById(R.id.ctl_health);
        healthLayoutLater = this.getRootView().findViewById(R.id.ctl_health_latter);

        this.getRootView().findViewById(R.id.iv_find_top).setOnClickListener(this);
        // Padding the title's top by the status bar height keeps its text below the status bar.
        titleText.setPadding(0, Preconditions.getStatusBarHeight(getActivity()), 0, 0);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Each scroll change re-checks the threshold: past 271dp the second tab row shows,
                // and at or below it the row is hidden. For example, if dp2px gives 813 for 271dp,
                // a scrollY of 814 shows the row and 813 hides it.
                if (scrollY > DensityUtils.dp2px(getActivity(), 271)) {
                    FindFragment.this.getRootView().findViewById(R.id.ll_tab_latter).setVisibility(View.VISIBLE);
                } else {
                    FindFragment.this.getRootView().findViewById(R.id.ll_tab_latter).setVisibility(View.GONE);
                }
            }
        });

        // Recommend is the first content shown, in this fragment's child fragment manager.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_find,FindRecommendFragment.newInstance()).commit();

        // Both rows route their clicks to onClick, which tells the tabs apart by view id.
        this.getRootView().findViewById(R.id.ctl_recommend).setOnClickListener(this);
        this.getRootView().findViewById(R.id.ctl_science).setOnClickListener(this);
        this.getRootView().findViewById(R.id.ctl_doctor).setOnClickListener(this);

        this.getRootView().findViewById(R.id.ctl_recommend_latter).setOnClickListener(this);
        this.getRootView().findViewById(R.id.ctl_science_latter).setOnClickListener(this);
        this.getRootView().findViewById(R.id.ctl_doctor_latter).setOnClickListener(this);

        this.getRootView().findViewById(R.id.ctl_health).setOnClickListener(this);
        this.getRootView().findViewById(R.id.ctl_health_latter).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Both requests go to the presenter, whose results come back to this class through
        // showBanner and showCategories.
        getPresenter().loadBanner();
        getPresenter().onPageReset();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {

    }
}
