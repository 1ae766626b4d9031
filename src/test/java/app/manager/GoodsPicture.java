package app.manager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import app.http.ConfigCache;

/**
 * Test helper (real graphics): whether a view shows a goods' own picture, the plain square the
 * stand-in serves as goods/ID.png: the view's middle, drawn, has the picture's colour.
 */
public final class GoodsPicture {

    private GoodsPicture() {
    }

    public static boolean shows(View view, int goodsId) {
        if (view == null || !view.isShown() || view.getWidth() == 0) return false;
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        try {
            int served = ImageIO.read(new URL(ConfigCache.resolveImageUrl("goods/" + goodsId + ".png"))).getRGB(0, 0);
            return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2) == served;
        } catch (IOException e) {
            return false;
        }
    }
}
