/*
 * Home tab with a search bar, a message icon and one RecyclerView of MultipleBean rows supplied by
 * HomePresenter. initData asks the presenter to load and builds an empty list that HomeAdapter is
 * created over. showItems later refills that same list and tells the adapter to redraw. The search
 * bar opens the search route directly, while the message icon needs a logged-in user and otherwise
 * opens the login page.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.HomeAdapter;
import com.alverel.app.main.bean.CloudDoctorInfoBean;
import com.alverel.app.main.bean.FoodRecommendInfoBean;
import com.alverel.app.main.bean.GoodsInfo;
import com.alverel.app.main.bean.MultipleBean;
import com.alverel.app.main.bean.ServiceInfoBean;
import com.alverel.app.main.helper.MainFactory;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends AbsMvpFragment implements HomeView {

    private Bundle savedBundle;
    private RecyclerView recyclerView;
    private ConstraintLayout searchLayout;
    private ImageView msgIcon;
    private HomeAdapter adapter;
    private List<MultipleBean> items;

    private List<FoodRecommendInfoBean> foods = new ArrayList<>();
    private List<CloudDoctorInfoBean> doctors = new ArrayList<>();
    private List<GoodsInfo> goods = new ArrayList<>();
    private List<ServiceInfoBean> services = new ArrayList<>();

    public HomeFragment() {
        // Required empty public constructor
    }

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return createHomePresenter(context);
    }

    @NonNull
    protected HomePresenter createHomePresenter(Context context) {
        return new HomePresenter(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void initWithBundle(Bundle bundle) {
        savedBundle = bundle;
    }

    @Override
    protected void initViews() {
        searchLayout = getContentView().findViewById(R.id.ll_search);
        msgIcon = getContentView().findViewById(R.id.iv_msg);
        searchLayout.setOnClickListener(this);
        msgIcon.setOnClickListener(this);
        recyclerView = getContentView().findViewById(R.id.rc_home);

    }

    @Override
    protected void initData() {
        ((HomePresenter) getPresenter()).loadCustomizations();
        items = new ArrayList<>();
        // The adapter is built over this list object, so showItems clears and refills this object
        // instead of assigning a new list.
        adapter = new HomeAdapter(items, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        // Search needs no login; the message page does.
        if (v.getId() == R.id.ll_search) {
            ARouter.getInstance().build("/moudle_main/search").navigation();
        } else if (v.getId() == R.id.iv_msg) {
            if (UserUtils.isLogin()) {
                ARouter.getInstance().build("/moudle_main/msg").navigation();
            } else {
                // Passes false here, while the detection screen passes true.
                MainFactory.getInstance().openLoginPage(false);
            }
        }
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Sets no arguments, since nothing in this fragment reads getArguments().
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void showItems(List<MultipleBean> items) {
        // Clears and refills the existing list, then redraws every row. An empty argument empties
        // the screen. initData must have created items and adapter first, or this throws
        // NullPointerException.
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

}
