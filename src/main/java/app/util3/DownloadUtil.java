/*
 * Wraps OkDownload behind a lazily created singleton, whose constructor installs a global
 * OkDownload instance. That instance uses an OkHttp connection factory that retries failed
 * connections and is capped at three parallel running tasks. startDownloadTask and startQueue
 * build a DownloadContext, start it in parallel and report progress to the caller's listener.
 * enqueueDownload builds a single task and keeps it in currentTask, so that cancelDownload can
 * stop it and delete its file. saveImage resolves a path, downloads it if it is remote, and
 * inserts it into MediaStore on an I/O thread, then shows a toast on the main thread.
 * DownloadCallback turns OkDownload end causes into onSuccess or onError.
 */
package app.util3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.text.TextUtils;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.telvavan.yindui.base.application.App;

import java.io.File;
import java.util.List;

import app.ui.dialog.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import app.http.ConfigCache;

import okhttp3.OkHttpClient;

public class DownloadUtil {

    /**
     * Passed to DownloadDispatcher.setMaxParallelRunningCount, which applies to every OkDownload
     * task in the process, not only to tasks started here.
     */
    private static final int MAX_PARALLEL_COUNT = 3;
    /**
     * Created on the first getInstance call. Creating it also installs the OkDownload singleton as
     * a side effect.
     */
    private static DownloadUtil sInstance;

    /**
     * Only enqueueDownload sets this field, and each call replaces the previous task, so
     * cancelDownload reaches only the most recent one.
     */
    private DownloadTask currentTask;

    private DownloadUtil() {
        try {
            // Any exception while building or installing the global instance is only printed, so
            // getInstance still returns an object.
            OkDownload.Builder builder = new OkDownload.Builder(App.appContext);

            DownloadOkHttp3Connection.Factory factory = new DownloadOkHttp3Connection.Factory();

            factory.setBuilder(new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true));
            builder.connectionFactory(factory);

            OkDownload.setSingletonInstance(builder.build());
            DownloadDispatcher.setMaxParallelRunningCount(MAX_PARALLEL_COUNT);
            Logger.d("DownloadUtil", "init success , max count = " + MAX_PARALLEL_COUNT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadByUrl(String url, File file, boolean ifExistNoDown, DownloadListener downloadListener) {
        // The file name comes from the URL path, and file is used as the parent directory of the
        // download.
        enqueueDownload(url, file, UriUtils.getNameFromPath(url), ifExistNoDown, downloadListener);
    }

    public static DownloadUtil getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadUtil();
        }
        return sInstance;
    }

    public void download(String url, DownloadCallback callback) {
        // Saves into the download directory with ifExistNoDown false, so a file that was already
        // completed is fetched again.
        downloadToPath(url, StoragePaths.getDownloadDir(), false, callback);
    }

    public int startDownload(String url, File destDir, String destFileName, DownloadListener listener) {
        return startDownloadTask(url, destDir, destFileName, "", listener);
    }

    public int startDownloadTask(String url, File destDir, String destFileName, String tag, DownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        if (url.startsWith("http:") || url.startsWith("https:")) {
            // Each call builds a context holding one task. Progress callbacks arrive at most every
            // 200 ms, and a file already downloaded completely is passed over without downloading
            // again.
            DownloadContext.QueueSet set = new DownloadContext.QueueSet()
                    .setParentPathFile(destDir)
                    .setMinIntervalMillisCallbackProcess(200)
                    .setPassIfAlreadyCompleted(true);//存在并完整下载过
            final DownloadContext.Builder builder = set.commit();
            // One connection per task, so the file is fetched as a single stream rather than in
            // split ranges.
            final DownloadTask task = new DownloadTask.Builder(url, destDir.getPath(), destFileName).setConnectionCount(1).build();
            task.setTag(tag);
            builder.bindSetTask(task);
            final DownloadContext queue = builder.build();
            queue.startOnParallel(listener);
            // The returned id is OkDownload's task id and can be matched against the task in the
            // listener's callbacks.
            return task.getId();
        }
        return 0;

    }

    public void startQueue(List<DownloadTask> tasks, DownloadListener listener) {
        // Only the 200 ms callback interval is set on the set. Unlike startDownloadTask, no parent
        // path or pass-if-completed flag is set.
        final DownloadContext.QueueSet set = new DownloadContext.QueueSet();
        final DownloadContext.Builder builder = set
                .setMinIntervalMillisCallbackProcess(200)
                .commit();

        for (DownloadTask task : tasks) {
            builder.bindSetTask(task);
        }
        final DownloadContext queue = builder.build();
        queue.startOnParallel(listener);

    }

    public void cancelDownload() {
        // Cancels first, then deletes the file. getFile can be null before the task knows its file
        // name, and then nothing is deleted.
        if (currentTask != null) {
            currentTask.cancel();
            if (currentTask.getFile() != null) {
                FileUtils.deleteFile(currentTask.getFile());
            }
        }
    }

    public void enqueueDownload(String url, File file, String fileName, boolean ifExistNoDown, DownloadListener downloadListener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http:") || url.startsWith("https:")) {
            // Replaces currentTask before enqueueing. A URL that is not http(s) returns without
            // touching currentTask.
            currentTask = new DownloadTask.Builder(url, file).setConnectionCount(1)
                    .setFilename(fileName)
                    .setMinIntervalMillisCallbackProcess(200)
                    .setPassIfAlreadyCompleted(ifExistNoDown)
                    .build();
            // enqueue returns at once, and progress and completion arrive through
            // downloadListener.
            currentTask.enqueue(downloadListener);
        }
    }

    public void downloadToPath(String url, String path, boolean ifExistNoDown, DownloadListener downloadListener) {
        // The path is treated as the parent directory, not as the target file.
        File file = new File(path);
        downloadByUrl(url, file, ifExistNoDown, downloadListener);
    }

    public int downloadToDir(String url, String s, DownloadListener callback) {
        // The URL is resolved through ConfigCache before the download starts. The result is saved
        // into the goods directory under the name s, and the method returns the task id, or 0 if
        // nothing started.
        url = ConfigCache.resolveImageUrl(url);
        File file = new File(StoragePaths.getGoodsDir());
        return startDownloadTask(url, file, s, "", callback);
    }

    public void saveImage(final Context context, final String path) {
        // An empty path shows the data-error toast and returns before the loading dialog is shown.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show(R.string.data_error);
            return;
        }
        // The dialog is shown before subscribing, and both the success consumer and the error
        // consumer dismiss it.
        LoadingDialog.getInstance(context).show();
        Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        // Resolution runs inside subscribe and therefore on the io scheduler.
                        String path1 = ConfigCache.resolveImageUrl(path);
                        if (TextUtils.isEmpty(path1)) {
                            emitter.onError(null);
                            return;
                        }
                        // A resolved value that does not start with "http" is treated as a local
                        // file path and inserted directly, with no download.
                        if (!path1.startsWith("http")) {
                            File temp = new File(path1);
                            emitter.onNext(FileUtils.insertToMediaStore(temp, temp.getName()));
                            return;
                        }
                        DownloadUtil.getInstance().download(path1, new DownloadUtil.DownloadCallback() {
                            @Override
                            public void onSuccess(File file, String fileName) {
                                // insertToMediaStore runs synchronously in the callback, and its
                                // boolean result picks the toast on the main thread.
                                boolean success = FileUtils.insertToMediaStore(file, fileName);
                                emitter.onNext(success);
                            }

                            @Override
                            public void onError(Throwable e) {
                                emitter.onError(null);
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Runs on the main thread because of observeOn. A false result shows the
                        // failure toast, just as an error does.
                        LoadingDialog.getInstance(context).dismiss();
                        if (aBoolean) {
                            ToastUtils.show(R.string.text_save_success);
                        } else {
                            ToastUtils.show(R.string.text_save_failed);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoadingDialog.getInstance(context).dismiss();
                        ToastUtils.show(R.string.text_save_failed);
                    }
                });
    }

    /**
     * Turns OkDownload end events into onSuccess or onError. COMPLETED goes to onSuccess; any
     * other cause, such as a cancel, goes to onError.
     */
    public static abstract class DownloadCallback extends DownloadListener2 {

        @Override
        public void taskStart(@NonNull DownloadTask task) {
            onStart();
        }

        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
            // Only COMPLETED reaches onSuccess, with the task's file and name. ERROR passes
            // realCause through as is. Any other cause without a real exception is wrapped, so
            // CANCELED becomes new Exception("CANCELED").
            switch (cause) {
                case COMPLETED:
                    onSuccess(task.getFile(), task.getFilename());
                    break;
                case ERROR:
                    onError(realCause);
                    break;
                default:
                    onError(realCause != null ? realCause : new Exception(cause.name()));
                    break;
            }
        }

        /**
         * Called from taskStart. It does nothing by default, and subclasses may override it.
         */
        public void onStart() {
        }

        public abstract void onSuccess(File file, String fileName);

        public abstract void onError(Throwable t);
    }

}
