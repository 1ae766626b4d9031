/*
 * Adds count dot images to a LinearLayout and, as a ViewPager page listener, gives the selected
 * background to the dot for the current page and the unselected one to all others. The first dot
 * starts selected, and no dot exists when count is 0.
 */
package app.ui.anim;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;

import java.util.ArrayList;
import java.util.List;

public class DotIndicator implements ViewPager.OnPageChangeListener {
    private List<ImageView> dots;
    private int count;
    private int selectedRes;
    private int unselectedRes;
    /**
     * pointSize sets both width and height of each dot, and space is both margins, so neighbouring
     * dots are 2 × space apart.
     */
    public DotIndicator(Context context, LinearLayout group, int count, int pointSize, int space) {
        this.count = count;
        dots = new ArrayList<>();
        selectedRes = R.drawable.dot_select;
        unselectedRes = R.drawable.dot_unselect;
        for (int i = 0; i < this.count; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = space;
            params.rightMargin = space;
            params.height = pointSize;
            params.width = pointSize;
            if (i == 0) {
                imageView.setBackgroundResource(selectedRes);
            } else {
                imageView.setBackgroundResource(unselectedRes);
            }
            group.addView(imageView, params);
            dots.add(imageView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < count; i++) {
            // The modulo maps pages beyond count back onto the dots, e.g. with count 3, page 4
            // selects dot 1.
            if (position % count == i) {
                dots.get(i).setBackgroundResource(selectedRes);
            } else {
                dots.get(i).setBackgroundResource(unselectedRes);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
