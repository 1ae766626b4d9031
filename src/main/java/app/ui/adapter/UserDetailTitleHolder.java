/*
 * Binds a section header in the user detail list. noticeType 0 shows a plain title. Any other type
 * appends starNum/totalNum and shows a filter entry. On the profile page that entry is clickable
 * and labelled by giftFilterType. Contract sections also show a detail menu, whose taps go to
 * onItemClick.
 */
package app.ui.adapter;

import android.view.View;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.bean.UserDetailItem;
import com.telvavan.yindui.userCenter.bean.UserDetailTitleBean;
import com.telvavan.yindui.userCenter.activity.UserDetailActivity;

import app.adapter.ItemViewHolder;

import app.ui.binding.ItemUserDetailTitleBinding;

import app.util3.ClickUtils;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

public class UserDetailTitleHolder extends ItemViewHolder<UserDetailTitleBean, ItemUserDetailTitleBinding> {
    private TitleActionListener listener;
    private int pageType;

    public UserDetailTitleHolder(ItemUserDetailTitleBinding binding, int pageType,
                                 TitleActionListener listener) {
        super(binding);
        this.listener = listener;
        this.pageType = pageType;
    }

    @Override
    public void bindItem(UserDetailTitleBean item, int position) {
        // Any non-zero noticeType shows counts: title "Gifts" with starNum 3 and totalNum 10 gives
        // "Gifts  3/10".
        if (item.noticeType == 0) {
            this.item.titleText.setText(item.titleContent);
            this.item.filterEnterLayout.setVisibility(View.GONE);
        } else {
            this.item.filterEnterLayout.setVisibility(View.VISIBLE);
            this.item.titleText.setText(item.titleContent + "  " + item.starNum + "/" + item.totalNum);
            if (pageType == UserDetailActivity.PAGE_TYPE_PROFILE) {
                this.item.filterIconView.setVisibility(View.VISIBLE);
                ClickUtils.clicks(this.item.filterEnterLayout, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (listener != null) {
                            listener.onGiftClick(item);
                        }
                    }
                });

                // Types 2, 3 and 4 get their own labels. Any other value, including 0 and 1, falls
                // back to the now_have_gift label.
                switch (item.giftFilterType) {
                    case 2:
                        this.item.filterText.setText(AppUtils.getStringById(R.string.already_star));
                        break;
                    case 3:
                        this.item.filterText.setText(AppUtils.getStringById(R.string.can_star));
                        break;
                    case 4:
                        this.item.filterText.setText(AppUtils.getStringById(R.string.out_of_print));
                        break;
                    default:
                        this.item.filterText.setText(AppUtils.getStringById(R.string.now_have_gift));
                        break;
                }
            } else {
                // Off the profile page, the entry shows only the counted title, with no label,
                // icon or click handler.
                this.item.filterText.setVisibility(View.GONE);
                this.item.filterIconView.setVisibility(View.GONE);
            }
        }


        // The item type is compared as a short against ITEM_TYPE_CONTRACT; every other type hides
        // the menu.
        if (item.getItemType().shortValue() == UserDetailItem.ITEM_TYPE_CONTRACT) {
            this.item.menuLayout.setVisibility(View.VISIBLE);
            this.item.menuDescText.setText(AppUtils.getStringById(R.string.text_detail));
            this.item.menuIconView.setImageResource(R.mipmap.ic_instructions);
        } else {
            this.item.menuLayout.setVisibility(View.GONE);
        }


        // Attached for every header, but a GONE view receives no taps, so in practice only
        // contract sections can fire onItemClick.
        ClickUtils.clicks(this.item.menuLayout, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public interface TitleActionListener {
        void onItemClick(UserDetailTitleBean titleBean);

        void onGiftClick(UserDetailTitleBean titleBean);
    }
}
