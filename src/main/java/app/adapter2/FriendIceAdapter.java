/*
 * Shows a list of FriendIceItemBean pictures in a RecyclerView, with one PicViewHolder per item.
 * The adapter hands each item to its holder's bindItem. That method loads the resolved picture URL
 * into gifView and registers a click handler that passes the raw pic string back to the
 * OnPicClickListener given at construction.
 */
package app.adapter2;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.common.bean.FriendIceItemBean;

import java.util.List;

import app.adapter.ItemViewHolder;
import app.http.ConfigCache;
import app.ui.binding.ItemChatGifListBinding;
import app.util3.ClickUtils;
import app.util3.ImageUtils;

import io.reactivex.functions.Consumer;

public class FriendIceAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Held as given; a null list shows as zero rows.
     */
    private List<FriendIceItemBean> items;
    private OnPicClickListener listener;
    private String[] names;

    public interface OnPicClickListener {
        void onPicClick(String url);
    }

    public FriendIceAdapter(OnPicClickListener listener, List<FriendIceItemBean> list) {
        this.items = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bindItem(items.get(position), position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PicViewHolder(ItemChatGifListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class PicViewHolder extends ItemViewHolder<FriendIceItemBean, ItemChatGifListBinding> {

        public PicViewHolder(ItemChatGifListBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(FriendIceItemBean data, int position) {
            // The image is loaded from the URL that ConfigCache resolves, while clicks report the
            // unresolved data.pic.
            ImageUtils.loadObjectDefault(item.gifView, ConfigCache.resolveImageUrl(data.pic));
            ClickUtils.clicks(item.gifView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    if (null != listener) {
                        // Forwards only names that split on a dot into two or more pieces. "a.gif"
                        // gives [a, gif] and is sent, and "abc" gives one piece and is not. "abc."
                        // also gives one piece, because split drops trailing empty strings.
                        if (data.pic.split("\\.").length > 1) {
                            listener.onPicClick(data.pic);
                        }
                    }
                }
            });
        }
    }
}
