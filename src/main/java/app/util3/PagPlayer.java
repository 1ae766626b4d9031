/*
 * Loads PAG animations into a PAGView from a URL, a byte array, an asset or a locally stored goods
 * file, and controls playback. Byte sources go through playBytes, which resets the view, parses
 * the bytes with PAGFile.Load and plays from progress 0, while file sources go through playFile,
 * which sets a path instead. Repeat count and scale mode are set separately by playLoop or
 * playRepeat, and the load methods do not change them. The URL and asset loaders catch and drop
 * their failures, leaving the view as it was.
 */
package app.util3;

import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.common.bean.GoodsItemBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.http.ConfigCache;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public class PagPlayer {

    /**
     * The response is read on OkHttp's callback thread, and the view plays it on the main thread.
     * Network failures and read errors are dropped, and the view keeps its prior state.
     */
    public static void loadFromUrl(PAGView view, String url) {
        final OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder().get().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    try {
                        // The whole body is buffered into memory before anything is posted, so the
                        // main-thread work only parses ready bytes.
                        InputStream is = response.body().byteStream();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        byte[] bytes = new byte[1024];

                        int read = -1;
                        while ((read = is.read(bytes)) != -1) {
                            baos.write(bytes, 0, read);
                        }

                        is.close();
                        baos.flush();

                        byte[] targetBytes = baos.toByteArray();
                        // The view is given the file and played on the main thread; its errors are
                        // dropped there as here.
                        view.post(() -> {
                            try {
                                loadBytes(view, targetBytes);
                            } catch (Throwable e) {

                            }
                        });
                    } catch (Throwable e) {

                    }
                }
            }
        });
    }

    /**
     * 加载 pag 动画二进制资源
     */
    public static void loadBytes(PAGView view, byte[] bytes) {
        playBytes(view, bytes);
    }

    /**
     * 重置动画
     */
    public static void reset(PAGView view) {
        try {
            view.freeCache();
            view.stop();
        } catch (Throwable e) {

        }
    }

    /**
     * 设置重复次数为 -1
     */
    public static void playLoop(PAGView view) {
        playRepeat(view, -1);
    }

    /**
     * 设置缩放模式和重复次数
     */
    public static void playRepeat(PAGView view, int count) {
        // This also fixes the scale mode, so calling playRepeat or playLoop changes both settings
        // together.
        view.setScaleMode(3);
        view.setRepeatCount(count);
    }

    /**
     * Plays the path from the first frame without calling reset, so unlike playBytes it does not
     * free the view's cache first.
     */
    public static void playFile(PAGView view, String filePath) {
        view.setPath(filePath);
        view.setProgress(0);
        view.play();
    }

    /**
     * The local file is named by UriUtils.getNameFromPath of goodsResourceAnimation inside the
     * goods directory. If it is absent, the resolved URL is downloaded through DownloadUtil under
     * that same name and played on success, and download errors are dropped.
     */
    public static void loadGoodsAnimation(PAGView view, GoodsItemBean bean) {
        File file = new File(StoragePaths.getGoodsDir() + "/" +  UriUtils.getNameFromPath(bean.goodsResourceAnimation));
        if(!file.exists()){
            String url = ConfigCache.resolveImageUrl(bean.goodsResourceAnimation);
            DownloadUtil.getInstance().downloadToDir(url, UriUtils.getNameFromPath(bean.goodsResourceAnimation), new DownloadUtil.DownloadCallback() {
                @Override
                public void onSuccess(File file, String path) {
                    // Only this branch checks view for null, and the existing-file branch calls
                    // playFile directly.
                    if(view != null){
                        PagPlayer.playFile(view,file.getPath());
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }else{
            PagPlayer.playFile(view,file.getPath());
        }
    }

    /**
     * 从 assets 加载 pag 动画并激活播放
     */
    public static void loadAsset(PAGView view, String assetPath) {
        // Same buffering as loadFromUrl, but it runs on the calling thread. A missing asset or a
        // parse error is dropped silently.
        try {
            InputStream is = App.getInstance().getAssets().open(assetPath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];

            int read = -1;
            while ((read = is.read(bytes)) != -1) {
                baos.write(bytes, 0, read);
            }

            is.close();
            baos.flush();

            byte[] targetBytes = baos.toByteArray();
            playBytes(view, targetBytes);
        } catch (Throwable e) {

        }
    }

    /**
     * reset runs first, so the previous composition's cache is freed and playback stopped before
     * the new file replaces it. Failures in PAGFile.Load or setFile reach the caller, while errors
     * from setProgress or play are swallowed.
     */
    private static void playBytes(PAGView view, byte[] bytes) {
        reset(view);

        PAGFile pagFile = PAGFile.Load(bytes);
        view.setFile(pagFile);

        try {
            view.setProgress(0);
            view.play();
        } catch (Exception e) {
        }
    }
}
