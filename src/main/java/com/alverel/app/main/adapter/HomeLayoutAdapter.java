/*
 * Feeds a vlayout DelegateAdapter a linear section made of one plain text row followed by one row
 * holding a ViewPager with a tab layout. The pager's fragment adapter is built lazily on the first
 * bind and then reused. The selected page is kept in currentPage so that a rebound pager returns
 * to it. Page changes pass through one shared listener, which also forwards them to an optional
 * PageSelectListener.
 */
package com.alverel.app.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alverel.app.main.R;
import com.alverel.app.main.adapter.holder.TabViewHolder;

import java.util.List;

public class HomeLayoutAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {
    private Context context;


    private List<String> titles;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private PagerAdapter pagerAdapter;

    private int pagerHeight;

    public HomeLayoutAdapter(Context context, FragmentManager fragmentManager,
                             List<String> titles, List<Fragment> fragments, int pagerHeight) {
        this.fragmentManager = fragmentManager;
        this.pagerHeight = pagerHeight;

        this.fragmentManager = fragmentManager;
        this.titles = titles;
        this.fragments = fragments;
    }

    private TabViewHolder currentHolder;
    private int currentPage;

    /**
     * One listener instance is reused across binds, so onBindViewHolder can remove it before
     * adding it again and a pager never holds two copies.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Saved before notifying, so a later rebind restores the page that was last selected.
            currentPage = position;
            if (pageListener != null) {
                pageListener.onPageChanged(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is the plain text row. Every other type gets the pager row holder.
        if (viewType == 1) {
            ItemViewHolder viewHolder = new ItemViewHolder(View.inflate(parent.getContext(), R.layout.rv_item_normal1, null));
            return viewHolder;
        } else {
            TabViewHolder viewHolder = new TabViewHolder(View.inflate(parent.getContext(), R.layout.rv_item_pager1, null));

            return viewHolder;

        }
    }




    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions below normalItemCount are text rows. With normalItemCount 1, position 0 shows
        // "test0" and position 1 is the pager.
        if (position < normalItemCount) {
            TextView textView = holder.itemView.findViewById(R.id.tv);
            textView.setText("test" + position);
        } else {
            currentHolder = (TabViewHolder) holder;
            // Removing the listener first keeps setCurrentItem below from reporting the restore,
            // and prevents a second copy when the same holder is bound again.
            currentHolder.viewPager.removeOnPageChangeListener(pageChangeListener);
            // Created once, so every rebind attaches the same fragment adapter instead of building
            // a new one.
            if (pagerAdapter == null) {
                pagerAdapter = new TitledFragmentPagerAdapter(fragmentManager, titles, fragments);
            }
            currentHolder.viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            currentHolder.tabLayout.setupWithViewPager(currentHolder.viewPager);

            // Page 0 is the pager's default, so only a later page needs restoring.
            if (currentPage > 0) {
                currentHolder.viewPager.setCurrentItem(currentPage);
            }

            ViewGroup.LayoutParams params = currentHolder.viewPager.getLayoutParams();
            // The pager's height comes from the constructor, not from its content.
            params.height = pagerHeight;
            currentHolder.viewPager.setLayoutParams(params);

            currentHolder.viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    @Override
    public int getItemCount() {
        // One pager row follows the text rows: 1 + 1 = 2 items.
        int count = normalItemCount + 1;
        return count;
    }

    private int normalItemCount = 1;

    @Override
    public int getItemViewType(int position) {
        if (position < normalItemCount) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        return layoutHelper;
    }

    private boolean loaded = false;

    private PageSelectListener pageListener;

    public void setPageListener(PageSelectListener pageListener) {
        this.pageListener = pageListener;
    }

    public interface PageSelectListener {
        void onPageChanged(int position);
    }
}
