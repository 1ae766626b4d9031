/*
 * Shows a dialog explaining why the app asks for certain Android permissions, listing only the
 * ones the caller passes in. initViews wires the confirm text to the callback, builds the colored
 * help line and fills a fixed catalog of five permission entries. selectPermissions then filters
 * that catalog into selectedItems, and the inner adapter renders each selected entry as one row.
 * initViews must run before selectPermissions, because the catalog and the adapter are created
 * there. Tapping knowText calls the PermissionCallback set through setCallback, if one is set.
 */
package obletro.permission;

import android.Manifest;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemViewHolder;

import app.ui.dialog.BaseDialog;

import app.ui.binding.PermissionDescBinding;
import app.ui.binding.SystemPermissionDescBinding;

import app.util3.ClickUtils;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

public class PermissionDialog extends BaseDialog<SystemPermissionDescBinding> {

    /**
     * Receives onConfirm. It may be null, in which case tapping the confirm text does nothing.
     */
    private PermissionCallback callback;
    /**
     * Fixed catalog built in initViews and null until then. Requested permission names are matched
     * against it by exact string equality.
     */
    private List<PermissionItem> permissionItems;
    /**
     * Rows currently shown. selectPermissions rebuilds it and PermissionAdapter reads it directly,
     * so any change needs a notifyDataSetChanged call before the list updates.
     */
    private List<PermissionItem> selectedItems = new ArrayList<>();
    private PermissionAdapter adapter;

    public PermissionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        // ClickUtils.clicks delivers taps on knowText to this Consumer. The null check lets the
        // dialog be shown before setCallback is called.
        ClickUtils.clicks(binding.knowText, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (callback != null)
                    callback.onConfirm();
            }
        });

        // Vertical, non-reversed list. The adapter starts with zero rows because selectedItems
        // stays empty until selectPermissions runs.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new PermissionAdapter();
        binding.recyclerView.setAdapter(adapter);

        String permissionPath = AppUtils.getStringById(R.string.permission_setting_path);
        // The fixed prefix is exactly 10 characters, and the hard-coded span offsets below depend
        // on that length. Changing the prefix wording means changing those offsets too.
        SpannableStringBuilder helpBuilder = new SpannableStringBuilder("如不需要该功能，可在" + permissionPath + "中关闭该权限。");
        // Three spans cover the text without gaps: [0,10) for the prefix, [10,10+n) for the
        // settings path of length n, and the rest for the suffix. For a 4-character path the
        // ranges are [0,10), [10,14) and [14,21), since the 7-character suffix ends the
        // 21-character text.
        helpBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_sub_title)), 0, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helpBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_ffffff)), 10, 10 + permissionPath.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helpBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_sub_title)), 10 + permissionPath.length(), helpBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.helpText.setText(helpBuilder);

        // In each catalog entry, name is the Android permission string used for matching, and
        // title and description come from string resources.
        PermissionItem permissionItem = new PermissionItem(Manifest.permission.CAMERA,
                AppUtils.getStringById(R.string.permission_camera_title),
                AppUtils.getStringById(R.string.permission_camera_desc));

        PermissionItem permissionItem1 = new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE,
                AppUtils.getStringById(R.string.permission_read_file_title),
                AppUtils.getStringById(R.string.permission_read_file_desc));

        // The write-storage entry reuses the read-file title and description, so both storage
        // entries would look identical. selectPermissions keeps at most one of them.
        PermissionItem permissionItem2 = new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                AppUtils.getStringById(R.string.permission_read_file_title),
                AppUtils.getStringById(R.string.permission_read_file_desc));

        PermissionItem permissionItem3 = new PermissionItem(Manifest.permission.RECORD_AUDIO,
                AppUtils.getStringById(R.string.permission_audio_title),
                AppUtils.getStringById(R.string.permission_audio_desc));
        PermissionItem permissionItem4 = new PermissionItem(Manifest.permission.READ_PHONE_STATE,
                AppUtils.getStringById(R.string.permission_phone_title),
                AppUtils.getStringById(R.string.permission_phone_desc));

        // Recreated on every initViews call, replacing any earlier catalog.
        permissionItems = new ArrayList<>();
        permissionItems.add(permissionItem);
        permissionItems.add(permissionItem1);
        permissionItems.add(permissionItem2);
        permissionItems.add(permissionItem3);
        permissionItems.add(permissionItem4);
    }


    @Override
    public SystemPermissionDescBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return SystemPermissionDescBinding.inflate(inflater, parent, false);
    }

    public void setCallback(PermissionDialog.PermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * Rebuilds the visible rows from the requested permission names and returns true when at least
     * one name matched the catalog. A null list returns false at once, leaving the previous rows
     * in place without a refresh. An empty list, or one with only unknown names, clears the rows
     * and returns false. Names absent from the catalog are ignored.
     */
    public boolean selectPermissions(List<String> permissionItems) {
        if (permissionItems == null) {
            return false;
        }
        selectedItems.clear();

        // 读写存储权限只显示一项
        boolean storageBoolean = false;
        // Rows follow the order of the caller's list, not the catalog order. A non-storage name
        // repeated in the input is added once per occurrence.
        for (String item : permissionItems) {
            for (PermissionItem permissionItem : this.permissionItems) {
                if (permissionItem.name.equals(item)) {
                    // && binds tighter than ||, so an item is kept when no storage entry has been
                    // taken yet or when it is not a storage permission. For the input
                    // [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA], this keeps READ,
                    // skips WRITE and keeps CAMERA.
                    if (!storageBoolean
                            || !item.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && !item.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        selectedItems.add(permissionItem);
                        // Once the first storage permission is kept, every later read or write
                        // storage name is skipped.
                        if (item.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || item.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            storageBoolean = true;
                        }
                    }
                }
            }
        }

        // Refresh after every rebuild of the list, even when it ends up empty.
        adapter.notifyDataSetChanged();
        if (selectedItems.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Plain mutable holder for one permission row. name is the matching key, and title and
     * description are display text.
     */
    public static class PermissionItem {

        public PermissionItem(String name, String title, String description) {
            this.name = name;
            this.title = title;
            this.description = description;
        }

        public String name;
        public String title;
        public String description;
    }

    /**
     * Non-static so it can read the dialog's selectedItems directly. Its item count and bound rows
     * therefore follow whatever that list holds when RecyclerView asks.
     */
    public class PermissionAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        @Override
        public int getItemCount() {
            return selectedItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bindItem(selectedItems.get(position), position);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PermissionViewHolder(PermissionDescBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Static holder that inflates a PermissionDescBinding row. On each bind it copies the item's
     * title and description into the row's two text views.
     */
    public static class PermissionViewHolder extends ItemViewHolder<PermissionDialog.PermissionItem, PermissionDescBinding> {

        public PermissionViewHolder(PermissionDescBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(PermissionDialog.PermissionItem item, int pos) {
            this.item.titleText.setText(item.title);
            this.item.descText.setText(item.description);
        }
    }

    /**
     * Implemented by the caller to react when the user taps the confirm text.
     */
    public interface PermissionCallback {
        void onConfirm();
    }
}
