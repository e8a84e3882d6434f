/*
 * Loads the signed-in member's report list from the cloud API using the phone and token, keeps one
 * HealthRecordItem per report in reports and passes the raw list to the view. exportReport
 * downloads one report on a new thread into the app cache: it writes a temporary part file,
 * renames it into place, then posts back to the main thread to open the file or show a toast.
 * reports is replaced on every load and left empty after a failure, so getReports reflects only
 * the latest answer.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.LogUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.TokenUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.HealthRecordItem;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.data.ServiceReportBean;
import com.alverel.app.mine.data.ServiceReportRequestParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The signed-in member's health reports (PDF): lists them and saves one to the cache to be read.
 */
public class HealthRecordPresenter extends BasePresenter<HealthRecordView> {

    /**
     * Application context: the export thread can outlive the page, and this keeps it from holding
     * the page's own context.
     */
    private final Context context;
    /**
     * getReports hands out this same list, so a later load changes what a caller already holds.
     */
    private final List<HealthRecordItem> reports = new ArrayList<>();
    /**
     * Posts the export result back to the main thread, where the view and toasts can be touched.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public HealthRecordPresenter(Context context) {
        super(context);
        this.context = context.getApplicationContext();
    }

    public void loadReports() {
        if (getView() == null) return;
        ServiceReportRequestParam param = new ServiceReportRequestParam();
        param.setPhone(UserUtils.getUserInfo(2));
        param.setToken(TokenUtils.getToken());
        ApiCall.cloudList(MineApi.api().listReports(param), new ApiCall.Answer<List<ServiceReportBean>>() {
            @Override
            public void onResult(List<ServiceReportBean> list) {
                if (getView() == null) return;
                reports.clear();
                // Items wrap the same reports that the view gets, in the same order, so index i of
                // getReports matches index i of the list shown.
                for (ServiceReportBean report : list) reports.add(new HealthRecordItem(report));
                getView().showReports(list);
            }

            @Override
            public void onFailure(String message) {
                if (getView() == null) return;
                // A failure clears the old items too and shows an empty list, so the page never
                // keeps reports from an earlier load.
                reports.clear();
                getView().showReports(new ArrayList<ServiceReportBean>());
            }
        });
    }

    /** The reports loaded last. */
    public List<HealthRecordItem> getReports() {
        return reports;
    }

    /** Saves the report at url to the cache, then has the view open the file. */
    public void exportReport(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(context.getCacheDir(), "reports");
                // The name is the hex hash of the url, so exporting the same url again reuses one
                // file; a negative hash such as -1 gives "ffffffff.pdf", not a minus sign.
                final File file = new File(dir, Integer.toHexString(url.hashCode()) + ".pdf");
                // Stays false on every failure path: an unsuccessful answer, a missing body, a
                // folder that cannot be made, an IOException or a failed rename.
                boolean saved = false;
                File part = null;
                // try-with-resources closes the response on every path, which releases its
                // connection.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    // mkdirs first: another export may make the folder between a check and mkdirs.
                    if (response.isSuccessful() && response.body() != null && (dir.mkdirs() || dir.isDirectory())) {
                        // Each export writes its own part file and renames it whole over the report,
                        // so a reader never sees another export's half-written file.
                        part = File.createTempFile("report", ".part", dir);
                        // Both streams are closed before the rename, so the part file is complete
                        // on disk when it is moved.
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                            byte[] buffer = new byte[8192];
                            // read returns -1 at the end of the stream; it returns 0 only for a
                            // zero-length buffer, which this 8192-byte buffer never is.
                            int n;
                            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                        }
                        // renameTo reports failure by returning false rather than throwing, which
                        // leaves saved false.
                        saved = part.renameTo(file);
                    }
                } catch (IOException e) {
                    // Network and file errors are only logged; the user learns of them through the
                    // failure toast.
                    LogUtils.e(e);
                }
                // Removes a part file left by a failed write or rename, so failed exports do not
                // pile up in the cache.
                if (!saved && part != null) part.delete();
                // Copied to a final local so that the main-thread Runnable can read it.
                final boolean ok = saved;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked on the main thread because the download can outlast the page; a
                        // result for a detached view is dropped.
                        if (getView() == null) return;
                        if (ok) getView().openReport(file.getAbsolutePath());
                        else ToastUtils.show("报告下载失败");
                    }
                });
            }
        }).start();
    }
}
