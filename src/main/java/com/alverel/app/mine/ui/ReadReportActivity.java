/*
 * Shows a local PDF file as swipeable pages with a page indicator and a "第N页/共M页" label. newIntent
 * stores the file path as an extra, initView reads it back and finds the views, and initData opens
 * the file and attaches the pager adapter. PdfPageAdapter reads the shared pdfRenderer field, so
 * the renderer must exist before the adapter is set. Each page is drawn into a bitmap only when
 * the pager builds its view. onDestroy closes the renderer and then the file descriptor.
 */
package com.alverel.app.mine.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.R;
import com.alverel.app.mine.ui.widget.PageIndicatorView;

import java.io.File;
import java.io.IOException;

/**
 * 描述：我的 - PDF 阅览
 */
public class ReadReportActivity extends AbsMvpActivity implements ReadReportView {

    TextView titleView;
    Toolbar toolbar;

    /**
     * Its page count comes from pdfRenderer, so it is only created after loadPdf has opened the
     * renderer.
     */
    PdfPageAdapter pdfAdapter;
    PageIndicatorView pageIndicator;
    TextView pageIndexText;

    private ViewPager viewPager;
    /**
     * Opened read-only in loadPdf and closed in releasePdf after the renderer that reads from it.
     */
    private ParcelFileDescriptor fileDescriptor;
    private PdfRenderer pdfRenderer;
    private LayoutInflater inflater;
    /**
     * Set in initView from the intent extra; loadPdf depends on it having been read first.
     */
    private String pdfPath;

    @NonNull
    protected BasePresenter providePresenter(Context context) {
        return createPresenter(context);
    }

    /**
     * The extra key must match the one initView reads, or pdfPath ends up null.
     */
    public static Intent newIntent(Context context, String pdfPath) {
        Intent intent = new Intent(context, ReadReportActivity.class);
        intent.putExtra("INTENT_EXTRA_KEY_PDF_RUL", pdfPath);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        // Applies a transparent status bar to this window before the layout id is returned;
        // applyNav(false) leaves the navigation bar out.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_read_report;
    }

    @Override
    protected void initView() {
        pdfPath = getIntent().getStringExtra("INTENT_EXTRA_KEY_PDF_RUL");
        inflater = LayoutInflater.from(this);
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.title_read_report);

        viewPager = findViewById(R.id.vp_pdf);
        pageIndicator = findViewById(R.id.pinv);
        pageIndexText = findViewById(R.id.tv_pageIndex);
    }

    @NonNull
    protected ReadReportPresenter createPresenter(Context context) {
        return new ReadReportPresenter(context);
    }

    @Override
    protected void initData() {
        // If the file cannot be opened, the exception is only printed and the pager never gets an
        // adapter, so the screen stays empty.
        try {
            loadPdf(pdfPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * PdfRenderer exists from API level 21, hence the target annotation.
     */
    @TargetApi(21)
    private void loadPdf(String fileName) throws IOException {
        // Opening throws FileNotFoundException, an IOException, when the path does not exist;
        // initData catches it.
        fileDescriptor = ParcelFileDescriptor.open(new File(fileName), ParcelFileDescriptor.MODE_READ_ONLY);
        if (fileDescriptor != null) {
            pdfRenderer = new PdfRenderer(fileDescriptor);
        }
        // Created after the renderer because getCount calls pdfRenderer.getPageCount().
        pdfAdapter = new PdfPageAdapter();
        viewPager.setAdapter(pdfAdapter);

        // The indicator uses the zero-based page index while the label is one-based; for a 5-page
        // file the label starts as "第1页/共5页".
        pageIndicator.setupIndicators(0, pdfAdapter.getCount());
        pageIndexText.setText("第" + 1 + "页/" + "共" + pdfAdapter.getCount() + "页");
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // i is zero-based, so selecting the third page of 5 gives index 2 and the label
                // "第3页/共5页".
                pageIndicator.setupIndicators(i, pdfAdapter.getCount());
                pageIndexText.setText("第" + (i + 1) + "页/" + "共" + pdfAdapter.getCount() + "页");
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Builds one PhotoView page per PDF page on demand, rendering it when the pager asks for that
     * position.
     */
    class PdfPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pdfRenderer.getPageCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself as the page key, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.item_pdf, null);
            PhotoView pdfBitmapView = view.findViewById(R.id.iv_pdf);
            // Guards against positions past the last page; in that case the view is returned
            // without being added to the container.
            if (getCount() > position) {
                PdfRenderer.Page page = pdfRenderer.openPage(position);
                // Every page is rendered into a fixed 1080x1760 ARGB_8888 bitmap whatever the page
                // size; at 4 bytes per pixel that is 1080*1760*4 = 7,603,200 bytes per page. With
                // null clip and transform, render scales the page to fill the whole bitmap.
                Bitmap renderBitmap = Bitmap.createBitmap(
                        1080, 1760, Bitmap.Config.ARGB_8888);
                page.render(renderBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                pdfBitmapView.setImageBitmap(renderBitmap);
                // PdfRenderer allows only one open page at a time, so the page must be closed
                // before the pager instantiates the next one.
                page.close();
                container.addView(view);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned as the key for this position.
            container.removeView((View) object);
        }
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    protected void onDestroy() {
        try {
            // Releases the PDF before the superclass teardown; any close failure is only printed.
            releasePdf();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Closes the renderer before the descriptor it reads from.
     */
    private void releasePdf() throws IOException {
        // the PDF may have failed to open
        if (pdfRenderer != null) {
            pdfRenderer.close();
        }
        if (fileDescriptor != null) {
            fileDescriptor.close();
        }

    }
}
