package app.constants;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarito.echat.R;

import app.util3.ImageUtils;

/**
 * Type names and icons of goods, shared by the prize, treasure and luck-room lists. Fragments (106)
 * and lucky clovers (107) have no catalog entry, so their name and icon are fixed here.
 */
public final class GoodsIconLoader {

    public static final GoodsIconLoader INSTANCE = new GoodsIconLoader();

    public static final GoodsIconLoader instance = INSTANCE;

    private GoodsIconLoader() {
    }

    /**
     * Name of a goods type, or "" for a type without one.
     */
    public String getTypeName(int goodsType) {
        switch (goodsType) {
            case 2:
                return "礼物";
            case 3:
                return "头像挂件";
            case 4:
                return "门牌";
            case 5:
                return "积分物品";
            case 6:
                return "聊天气泡";
            case 7:
                return "昵称挂件";
            case 12:
                return "进场特效";
            case 100:
                return "金币";
            case 106:
                return "碎片";
            case 107:
                return "幸运草";
            default:
                return "";
        }
    }

    /**
     * Tag shown on an item card; the same text as the type name.
     */
    public String getTypeLabel(int goodsType) {
        return getTypeName(goodsType);
    }

    /**
     * Fills the name and icon of one goods entry. Types 106 and 107 use their fixed name and icon;
     * every other type shows the given name and loads the given picture url.
     */
    public void loadIcon(int goodsType, String goodsName, TextView nameView, String picUrl, ImageView iconView) {
        switch (goodsType) {
            case 106:
                nameView.setText(getTypeName(106));
                iconView.setImageResource(R.mipmap.ic_fragment);
                break;
            case 107:
                nameView.setText(getTypeName(107));
                iconView.setImageResource(R.mipmap.icon_integral);
                break;
            default:
                nameView.setText(goodsName);
                ImageUtils.loadObjectDefault(iconView, picUrl);
                break;
        }
    }
}
