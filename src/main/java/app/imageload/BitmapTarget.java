/*
 * Glide target that shows images in an ImageView clipped to a circle. Loaded bitmaps arrive in
 * setResource. Placeholder, error and cleared drawables arrive in setDrawable, which makes
 * bitmap-backed ones circular too.
 */
package app.imageload;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.ImageViewTarget;

public  class BitmapTarget extends ImageViewTarget<Bitmap> {
    public BitmapTarget(ImageView view){
        super(view);
    }


    private void setRoundedBitmap(Bitmap bitmap) {
        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(view.getContext().getResources(), bitmap);
        roundedDrawable.setCircular(true);
        view.setImageDrawable(roundedDrawable);
    }
    @Override
    public void setDrawable(Drawable drawable) {
        // Only a BitmapDrawable exposes a bitmap that can be rounded, so any other drawable type
        // is shown unchanged.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            setRoundedBitmap(bitmap);
        } else {
            view.setImageDrawable(drawable);
        }
    }

    @Override
    public void setResource(@Nullable Bitmap resource) {
        setRoundedBitmap(resource);
    }
}
