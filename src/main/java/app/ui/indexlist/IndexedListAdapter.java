/*
 * RecyclerView adapter for Indexable items, with sticky section headers from the sticky-headers
 * library. Items whose getIndex() starts with the same character share a header id, and the header
 * holder shows the full index string of the item at the bound position. Item rows show getName()
 * and report clicks to the listener given at construction. setItems swaps the list without
 * notifying the adapter, so the caller must trigger a refresh.
 */
package app.ui.indexlist;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.CityListItemBlackBinding;
import app.ui.binding.CityListHeaderBlackBinding;

import app.util3.ClickUtils;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import io.reactivex.functions.Consumer;

import app.adapter.ItemViewHolder;

public class IndexedListAdapter<T extends IndexedListAdapter.Indexable> extends RecyclerView.Adapter<ItemViewHolder> implements StickyRecyclerHeadersAdapter<ItemViewHolder> {
    /**
     * Null counts as an empty list in getItemCount.
     */
    private List<T> items;

    public IndexedListAdapter(List<T> items, ItemClickListener<T> itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the char code of the first index character; for example, index "B"
        // gives 66. An empty index string throws StringIndexOutOfBoundsException.
        return this.items.get(position).getIndex().charAt(0);
    }

    @Override
    public void onBindHeaderViewHolder(ItemViewHolder holder, int position) {
        // The header text is the whole getIndex() string, while grouping uses only its first
        // character.
        holder.bindItem(this.items.get(position).getIndex(), position);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bindItem(this.items.get(position), position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is one view type, and each new holder receives the adapter's listener.
        ItemHolder itemHolder = new ItemHolder(CityListItemBlackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        itemHolder.setClickListener(itemClickListener);
        return itemHolder;
    }

    /**
     * No notify call is made, so the RecyclerView keeps showing old rows until the caller
     * refreshes it.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new IndexHolder(CityListHeaderBlackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class IndexHolder extends ItemViewHolder<String, CityListHeaderBlackBinding> {

        public IndexHolder(CityListHeaderBlackBinding item) {
            super(item);
        }

        @Override
        public void bindItem(String data, int position) {
            this.item.title.setText(data);
        }
    }

    public class ItemHolder extends ItemViewHolder<T, CityListItemBlackBinding> {
        private ItemClickListener clickListener;

        public ItemHolder(CityListItemBlackBinding item) {
            super(item);
        }

        @Override
        public void bindItem(T data, int position) {
            item.cityName.setText(data.getName());
            // Each bind registers a click handler on the row content that captures this bind's
            // data, so a recycled row reports the item it currently shows.
            ClickUtils.clicks(item.content, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The listener is null when the adapter was built with a null listener; clicks
                    // are then ignored.
                    if (clickListener != null){
                        clickListener.onItemClick(data);
                    }
                }
            });
        }

        public void setClickListener(ItemClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }

    /**
     * Set only in the constructor and handed to each item holder at creation, so it stays fixed
     * for the adapter's lifetime.
     */
    private ItemClickListener itemClickListener;

    public interface ItemClickListener<T> {
        void onItemClick(T item);
    }

    /**
     * getName gives the row text, getIndex gives the header text, and the first character of
     * getIndex is the grouping key.
     */
    public interface Indexable {
        String getName();

        String getIndex();
    }


}
