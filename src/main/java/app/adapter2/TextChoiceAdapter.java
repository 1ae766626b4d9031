/*
 * Shows a row of text options followed by one extra add cell in a RecyclerView. getItemViewType
 * marks the position just past the last option as TYPE_ADD, and onCreateViewHolder builds a
 * TextViewHolder or AddViewHolder by that type. onBindViewHolder feeds option text only to text
 * holders. An option tap passes its text to the OnChoiceListener, and a tap on the add cell calls
 * onAddClick.
 */
package app.adapter2;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemViewHolder;
import app.ui.binding.ChatFaceSmallBinding;
import app.ui.binding.ChatFaceSmallDelBinding;

public class TextChoiceAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public static final int TYPE_ITEM = 0;

    public static final int TYPE_ADD = 1;

    /**
     * Must be non-null, because getItemCount and getItemViewType read its length directly. It is
     * public, so the adapter must be notified after a replacement for the row count to match.
     */
    public String[] options;
    private OnChoiceListener listener;

    public interface OnChoiceListener {
        void onItemClick(String text);

        void onAddClick();
    }

    public TextChoiceAdapter(String[] options, OnChoiceListener listener) {
        this.options = options;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One more than the options, for the trailing add cell. Three options give four rows:
        // positions 0 to 2 are text and position 3 is the add cell.
        return options.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == options.length) {
            return TYPE_ADD;
        } else {
            return TYPE_ITEM;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Dispatches by holder class rather than by position, so options[position] is read only
        // for text holders and never at the add cell's index, which would be out of bounds.
        if (holder instanceof TextViewHolder) {
            holder.bindItem(options[position], position);
        } else {
            // The add cell shows no text, so an empty string fills the String parameter.
            holder.bindItem("", position);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return new TextViewHolder(ChatFaceSmallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TYPE_ADD:
                return new AddViewHolder(ChatFaceSmallDelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return null;
    }

    public class TextViewHolder extends ItemViewHolder<String, ChatFaceSmallBinding> {

        public TextViewHolder(ChatFaceSmallBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(final String option, int position) {
            item.textView.setText(option);
            item.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemClick(option);
                    }
                }
            });
        }
    }

    public class AddViewHolder extends ItemViewHolder<String, ChatFaceSmallDelBinding> {

        public AddViewHolder(ChatFaceSmallDelBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(final String option, int position) {
            item.ivFaceDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        listener.onAddClick();
                    }
                }
            });
        }
    }
}
