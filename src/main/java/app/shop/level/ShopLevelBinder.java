/*
 * Shows a shop's goods grade as a description string and a star count.
 */
package app.shop.level;

import com.brarito.echat.R;
import com.telvavan.yindui.shop.bean.ShopInfoBean;

import app.adapter.ItemViewHolder;

import app.ui.binding.ShopTabHeaderBinding;

public class ShopLevelBinder extends ItemViewHolder<ShopInfoBean, ShopTabHeaderBinding> {
    public ShopLevelBinder(ShopTabHeaderBinding item) {
        super(item);
    }

    @Override
    public void bindItem(ShopInfoBean data, int position) {
        // Grades 1 to 4 show one star more than the grade (grade 2 → 3 stars), and grade 5 also
        // shows 5. Any other value sets nothing, so a reused holder keeps the previous text and
        // stars.
        switch (data.getGoodsGrade()) {
            case 1:
                item.levelDesc.setText(R.string.shop_level_1);
                item.starsLevel.setStartCount(2);
                break;
            case 2:
                item.levelDesc.setText(R.string.shop_level_2);
                item.starsLevel.setStartCount(3);
                break;
            case 3:
                item.levelDesc.setText(R.string.shop_level_3);
                item.starsLevel.setStartCount(4);
                break;
            case 4:
                item.levelDesc.setText(R.string.shop_level_4);
                item.starsLevel.setStartCount(5);
                break;
            case 5:
                item.levelDesc.setText(R.string.shop_level_5);
                item.starsLevel.setStartCount(5);
                break;
        }
    }
}
