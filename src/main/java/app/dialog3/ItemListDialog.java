/*
 * Shows up to two reward entries, each a title with an image, and closes through its commit
 * button. Callers collect items with chained addItem calls before showing the dialog. onStart then
 * draws them into the two fixed slots of the layout.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.http.ConfigCache;
import app.ui.binding.OpenLuckyBinding;
import app.ui.dialog.BaseDialog;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import io.reactivex.functions.Consumer;

public class ItemListDialog extends BaseDialog<OpenLuckyBinding> {

    private List<Item> items = new ArrayList<>();
    public ItemListDialog(@androidx.annotation.NonNull Context context) {
        super(context);
    }

    @Override
    public void initViews() {

        // An outside tap does not close the dialog; the commit button below is the only control
        // wired to do so.
        setCanceledOnTouchOutside(false);

        ClickUtils.clicks(binding.ivLuckyCommit, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
    }

    /**
     * The second argument is stored as the item's image reference. It is later resolved to a full
     * URL through ConfigCache.resolveImageUrl.
     */
    public ItemListDialog addItem(String name, String code) {
        items.add(new Item(name, code));
        return this;
    }


    @Override
    public OpenLuckyBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return OpenLuckyBinding.inflate(inflater, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        boolean isFirst = true;
        // The first item fills slot one and every later item writes slot two. With three items
        // only the last appears there; with one item, slot two is left untouched.
        for (Item item : items) {
            if(isFirst) {
                binding.tvWealTitle1.setText(item.title);
                ImageUtils.loadObjectDefault(binding.ivImgWeal1, ConfigCache.resolveImageUrl(item.imageUrl));
                isFirst = false;
            } else{
                binding.tvWealTitle2.setText(item.title);
                ImageUtils.loadObjectDefault(binding.ivImgWeal2, ConfigCache.resolveImageUrl(item.imageUrl));
            }
        }
    }

    public class Item{
        public Item(String title, String imageUrl) {
            this.title = title;
            this.imageUrl = imageUrl;
        }

        public String title;
        public String imageUrl;
    }

}
