/*
 * Builds rows the way the app's adapters and binders do, and checks what they show and report. A
 * TextChoiceAdapter with two strings is laid out in a 480 by 800 RecyclerView, and its rows are
 * clicked while the listener calls are collected in order. Then a ShopLevelBinder wraps an
 * inflated shop tab header and is bound to goods of grade 3.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.shop.bean.ShopInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.adapter2.TextChoiceAdapter;
import app.shop.level.ShopLevelBinder;

/**
 * The binding layer: the app's adapters and holders make their rows from the bindings, which
 * inflate their layouts and find their views; the rows then show and report what they are bound to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingRowsTest {

    @Test
    public void rowsMadeFromBindingsShowAndReportWhatTheyBind() {
        Context context = RuntimeEnvironment.getApplication();
        // Filled by the listener in click order, so the final comparison checks both which
        // callbacks fired and their order.
        final List<String> picked = new ArrayList<>();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new TextChoiceAdapter(new String[]{"hello", "bye"}, new TextChoiceAdapter.OnChoiceListener() {
            @Override
            public void onItemClick(String text) {
                picked.add(text);
            }

            @Override
            public void onAddClick() {
                picked.add("+");
            }
        }));
        // Measuring and laying out with exact sizes makes the RecyclerView create and attach its
        // rows without a window, so the child count reflects the adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // Two texts give three rows: row 1 shows "bye", and clicking row 2 reaches onAddClick, so
        // one extra row follows the texts.
        assertEquals(3, list.getChildCount());
        assertEquals("bye", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        // The first click yields "bye" through onItemClick; the second yields "+" through
        // onAddClick.
        assertEquals(Arrays.asList("bye", "+"), picked);

        ShopLevelBinder header = new ShopLevelBinder(
                ShopTabHeaderBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false));
        ShopInfoBean goods = new ShopInfoBean();
        goods.setGoodsGrade(3);
        // Position 0 is passed with goods whose only field set is the grade.
        header.bindItem(goods, 0);

        assertEquals(context.getString(R.string.shop_level_3), header.item.levelDesc.getText().toString());
        // For grade 3 the star container ends up with four child views; the test fixes that count
        // rather than deriving it from the grade.
        assertEquals(4, header.item.starsLevel.getChildCount());
    }
}
