/*
 * Loads SVGA animations from app assets, a local file, a URL or a goods item, and plays them in an
 * SVGAImageView. Each loader makes its own SVGAParser. On success it wraps the SVGAVideoEntity in
 * an SVGADrawable, sets it on the view and starts it. Failures are only logged. loadGoodsAnim
 * picks a file name from the goods record and prefers a copy in the goods directory. Without one,
 * it queues a download and plays from the resolved URL.
 */
package app.util3;

import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.ContractInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADrawable;

import app.manager.GiftPanelManager;
import app.manager.GoodsManager;

import app.download2.StaticResourceManager;

import app.http.ConfigCache;

/**
 * SVGA 动画加载与播放工具。
 */
public class SvgaUtils {
    private static final String TAG = "SVGAUtils_";

    public static void loadAsset(SVGAImageView svgaImageView, String fileName) {
        loadAssetWithLoops(svgaImageView, fileName, true);
    }

    /**
     * Passing false for multiple sets loops to 1, so the animation plays once. true leaves the
     * view's loop setting as it is.
     */
    public static void loadAssetWithLoops(SVGAImageView svgaImageView, String fileName, boolean multiple) {
        if (svgaImageView == null) {
            Logger.debug(TAG, "Asset_svgaImageView == NULL");
            return;
        }
        // Parsing finishes through the callback after this method has returned, and the callback
        // then updates the view it captured.
        new SVGAParser(svgaImageView.getContext())
                .decodeFromAssets(fileName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        Logger.debug(TAG, "Asset_SVGA_SUCCESS");
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svgaImageView.setImageDrawable(drawable);
                        if (!multiple)
                            svgaImageView.setLoops(1);
                        svgaImageView.startAnimation();
                    }

                    @Override
                    public void onError() {
                        Logger.debug(TAG, "Asset_SVGA加载失败");
                    }
                });
    }

    /**
     * svga加载 从本地
     */
    public static void loadFile(SVGAImageView svgaImageView, File file) {
        if (svgaImageView == null) {
            Logger.debug(TAG, "File_svgaImageView == NULL");
            return;
        }
        try {
            // A missing file is logged with its absolute path and nothing plays.
            FileInputStream fileInputStream = new FileInputStream(file);
            new SVGAParser(svgaImageView.getContext())
                    .decodeFromInputStream(fileInputStream, "", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            Logger.debug(TAG, "File_SVGA_SUCCESS");
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            svgaImageView.setImageDrawable(drawable);
                            svgaImageView.startAnimation();
                        }

                        @Override
                        public void onError() {
                            Logger.debug(TAG, "File_SVGA加载失败");
                        }
                    }, true);
        } catch (FileNotFoundException e) {
            Logger.debug(TAG, "File_本地File不存在:" + file.getAbsolutePath());
            e.printStackTrace();
        }
    }

    /**
     * 按商品查找并播放其 svga 动画
     */
    public static boolean showAnimById(SVGAImageView svgaImageView, int goodsId, int type) {
        // A goods lookup that finds nothing gives null, which makes loadGoodsAnim return false.
        GoodsItemBean goodsData = GoodsManager.getInstance().getGoodsByTypeAndId(goodsId, type);
        return loadGoodsAnim(svgaImageView, goodsData);
    }

    /**
     * svga加载 从Http
     */
    public static void loadUrl(SVGAImageView svgaImageView, String url) {
        // A malformed URL is printed and dropped. Download or parse failures arrive in onError and
        // are only logged.
        if (svgaImageView == null) {
            Logger.debug(TAG, "HTTP_svgaImageView == NULL");
            return;
        }
        try {
            new SVGAParser(svgaImageView.getContext())
                    .decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            Logger.debug(TAG, "HTTP_SVGA_SUCCESS");
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            svgaImageView.setImageDrawable(drawable);
                            svgaImageView.startAnimation();
                        }

                        @Override
                        public void onError() {
                            Logger.debug(TAG, "HTTP_SVGA加载失败");
                        }
                    });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for a null view, for null goods, and for goodsType 112 when no local file can
     * be opened. true means a load was started, not that it succeeded.
     */
    public static boolean loadGoodsAnim(SVGAImageView svgaImageView, GoodsItemBean goodsData) {
        if (svgaImageView == null) {
            Logger.debug(TAG, "GoodAnim_svgaImageView == NULL");
            return false;
        }
        if (goodsData == null) {
            Logger.debug(TAG, "GoodAnim_goodsData == NULL");
            return false;
        }

        String fileName;
        String url;
        // For goodsType 112 the name comes from the ContractInfo that GiftPanelManager builds.
        // Other goods use the name UriUtils.getNameFromPath takes from goodsResourceAnimation.
        if (goodsData.goodsType == 112) {
            ContractInfo contractInfo = (ContractInfo) GiftPanelManager.getInstance().createGiftInfo(goodsData, 0, 0, "");
            fileName = contractInfo.getApplyResource();
        } else {
            fileName = UriUtils.getNameFromPath(goodsData.goodsResourceAnimation);
        }
        // The local copy is looked up under that name in StoragePaths.getGoodsDir().
        File file = new File(StoragePaths.getGoodsDir(), fileName);
        if (file.exists()) {
            FileInputStream fileInputStream;
            try {
                fileInputStream = new FileInputStream(file);
                new SVGAParser(svgaImageView.getContext())
                        .decodeFromInputStream(fileInputStream, "", new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                Logger.debug(TAG, "GoodAnim_SVGA_SUCCESS");
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                svgaImageView.setImageDrawable(drawable);
                                svgaImageView.startAnimation();
                            }

                            @Override
                            public void onError() {
                                Logger.debug(TAG, "GoodAnim_SVGA加载File失败");
                                // If the local file fails to parse, playback falls back to the
                                // resolved URL, for type 112 too, and no new download is queued.
                                SvgaUtils.loadUrl(svgaImageView, ConfigCache.resolveImageUrl(goodsData.goodsResourceAnimation));
                            }
                        }, true);
            } catch (FileNotFoundException e) {
                Logger.debug(TAG, "GoodAnim_本地File未查询到");
                e.printStackTrace();
                url = ConfigCache.resolveImageUrl(goodsData.goodsResourceAnimation);
                // Queues the resource into the goods directory so a later call can find it
                // locally. Type 112 then returns false instead of playing from the network.
                StaticResourceManager.getInstance().enqueueDownload(url, StoragePaths.getGoodsDir(), "");

                if (goodsData.goodsType == 112)
                    return false;

                loadUrl(svgaImageView, url);
            }
        } else {
            Logger.debug(TAG, "GoodAnim_本地File不存在");
            url = ConfigCache.resolveImageUrl(goodsData.goodsResourceAnimation);
            // The same download-then-stream path as the branch above, taken when the file is
            // absent.
            StaticResourceManager.getInstance().enqueueDownload(url, StoragePaths.getGoodsDir(), "");

            if (goodsData.goodsType == 112)
                return false;

            loadUrl(svgaImageView, url);
        }
        return true;
    }
}
