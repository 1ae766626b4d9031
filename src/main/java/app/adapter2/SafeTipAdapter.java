/*
 * Lists ChatSafeTipMessageBean warnings in a RecyclerView, each shown in the single TextView of a
 * WarningViewHolder. For most items the holder sets the warning text itself. For items whose
 * warningType is 3, it hands the TextView and message to the OnWarningTextListener so the caller
 * fills the view, and it falls back to plain text when no listener is set.
 */
package app.adapter2;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.bussinessModel.api.bean.ChatSafeTipMessageBean;

import java.util.List;

import app.adapter.ItemViewHolder;
import app.ui.binding.SafeTipItemBinding;

public class SafeTipAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Used as given; a null list yields zero rows.
     */
    private List<ChatSafeTipMessageBean> messages;
    private OnWarningTextListener listener;

    public interface OnWarningTextListener {
        void onWarningClick(TextView textView, String url);
    }

    public SafeTipAdapter(List<ChatSafeTipMessageBean> items, OnWarningTextListener listener) {
        this.messages = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return null == messages ? 0 : messages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bindItem(messages.get(position), position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WarningViewHolder(SafeTipItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class WarningViewHolder extends ItemViewHolder<ChatSafeTipMessageBean, SafeTipItemBinding> {

        public WarningViewHolder(SafeTipItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(ChatSafeTipMessageBean messageBean, int position) {
            // Type 3 is the only case handed to the listener. On that path the adapter sets no
            // text, so the listener must set it itself, because views are reused between rows.
            if (messageBean.warningType == 3) {
                if (null != listener) {
                    listener.onWarningClick(item.text, messageBean.warningMessage);
                }else{
                    item.text.setText(messageBean.warningMessage);
                }
            } else {
                item.text.setText(messageBean.warningMessage);
            }
        }
    }
}
