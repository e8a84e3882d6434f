/*
 * Shows a full-screen guide of three images in a pager with a page indicator, and tapping the
 * image on the last page routes to the simple-select screen. initPresenters fills the drawable
 * array and wires the pager, indicator and adapter, so it needs the views that initViews looks up.
 * The adapter holds only a weak reference to the activity and reads the image array through it on
 * every call.
 */
package com.alverel.app.guide;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alverel.app.framework.base.AppBaseFullActivity;
import com.alverel.app.framework.utils.LogUtils;
import com.alverel.app.guide.widget.BannerIndicator;

import java.lang.ref.WeakReference;

/**
 * ARouter path that other screens use to open this guide; the last page routes on to
 * "/moudle_guide/simple_select" in the same module.
 */
@Route(path = "/moudle_guide/guide")
public class GuideActivity extends AppBaseFullActivity implements View.OnClickListener {

    private ViewPager pager;
    private BannerIndicator indicator;
    private Button enterButton;

    /**
     * Drawable ids, one per page in display order; null until initPresenters runs, so the adapter
     * reports zero pages before then.
     */
    private int[] images;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        pager = findViewById(R.id.pager);
        indicator = findViewById(R.id.indicator);
        enterButton = findViewById(R.id.btn_expirence);
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void initPresenters() {
        images = new int[]{R.drawable.img_guide01, R.drawable.img_guide02, R.drawable.img_guide03};
        // The limit equals the page count (3), which exceeds the two neighbours a three-page pager
        // can have, so every page stays attached and its image is not reloaded when the user
        // swipes back.
        pager.setOffscreenPageLimit(images.length);

        GuidePagerAdapter adapter = new GuidePagerAdapter(this);
        pager.setAdapter(adapter);
        indicator.setUpWithViewPager(pager);
        enterButton.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener());
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Static, with a weak reference, so the adapter does not keep the activity strongly reachable;
     * each accessor below copes with the reference having been cleared.
     */
    private static class GuidePagerAdapter extends PagerAdapter {

        WeakReference<GuideActivity> activityRef;
        View.OnClickListener clickListener;

        public GuidePagerAdapter(GuideActivity activity) {
            activityRef = new WeakReference<>(activity);
        }


        @Override
        public int getCount() {
            // Zero pages when the activity is gone or the images are not yet set.
            return getImages() == null ? 0 : getImages().length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();

            // A fresh ImageView is built for every position; destroyItem removes it again.
            ImageView mImageView = new ImageView(context);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewPager.LayoutParams mLayoutParams = new ViewPager.LayoutParams();
            mImageView.setLayoutParams(mLayoutParams);

            // If the activity has been collected, getImages returns null and the indexing throws;
            // the exception is logged and the page stays blank instead of crashing the pager.
            try {
                int drawableRes = getImages()[position];
                // Local drawable resources are loaded with no disk cache.
                Glide.with(getActivity())
                        .load(drawableRes)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(mImageView);

                // Only the last page (position 2 of 3) is tappable; every other page has its
                // listener cleared explicitly.
                if (position == getCount() - 1) {
                    mImageView.setOnClickListener(getClickListener());
                } else {
                    mImageView.setOnClickListener(null);
                }

            } catch (Exception e) {
                LogUtils.e(e);
            }

            // The view is added even when loading failed, so it still matches the object returned
            // for isViewFromObject.
            container.addView(mImageView);

            return mImageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public GuideActivity getActivity() {
            return activityRef.get();
        }

        public int[] getImages() {
            return getActivity() == null ? null : getActivity().images;
        }

        public boolean isActivityFinishing() {
            // A cleared reference counts as finishing, which blocks navigation from a detached
            // adapter.
            return getActivity() == null ? true : getActivity().isFinishing();
        }

        public View.OnClickListener getClickListener() {
            // Created lazily once and reused for the last page whenever it is re-instantiated.
            if (clickListener == null) {
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isActivityFinishing()) {
                            //跳转到选择页
                            ARouter.getInstance().build("/moudle_guide/simple_select").navigation();
                        }
                    }
                };
            }
            return clickListener;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough.
            return view == object;
        }
    }
}
