/*
 * Lets the user pick a room play description from a two-column grid or type a custom one, then
 * submits the text as a JSON request. Setup in onBackClicked builds the adapter and two presenters
 * and asks the play presenter for the room's plays. showRoomPlays and showPlayEmpty rebuild the
 * shared list, always with a custom entry at index 0. Tapping a grid item switches mMode to 2,
 * where the edit field shows. Saving goes through descPresenter, and the outcome is handled in
 * showJsonEmpty or showJsonCode.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.resp.RoomPlayInfo;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemViewHolder;

import app.ui.base.BasePageFragment;

import app.manager.LantaRenManager;

import app.ui.dialog.LoadingDialog;

import app.ui.binding.PlayItemBinding;
import app.ui.binding.RoomPlayBinding;

import app.util3.AppUtils;
import app.util3.ClickUtils;

import app.session2.ChatModuleHolder;

import app.contract2.JsonRequestContract;
import app.contract2.RoomPlayListContract;

import app.model3.ClosePanelEvent;
import app.model3.RoomInfoUpdateEvent;
import app.model3.RoomDescSavedEvent;

import app.lantaren.presenter.RoomPlayPresenter;
import app.lantaren.presenter.RoomSettingsPresenter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as the view for both presenters and as the click consumer for the back image and save
 * text, so one accept method handles both buttons.
 */
public class RoomPlayEditPage extends BasePageFragment<RoomActivity, RoomPlayBinding> implements
        JsonRequestContract.View2, RoomPlayListContract.View2,
        Consumer<View> {
    private JsonRequestContract.Listener descPresenter;
    private RoomPlayListContract.Listener playPresenter;
    private PlayAdapter mAdapter;
    private int mMode = 1;//1:玩法列表， 2：自定义
    /**
     * Position in mRoomPlayInfoList of the highlighted item; 0 is always the custom entry, so the
     * text watcher records typed text only while this is 0.
     */
    private int mSelectIndex = 0;
    /**
     * Keeps the custom description apart from the edit field, so tapping another play and then
     * index 0 again restores the typed text rather than that play's text.
     */
    private String mRoomPlayDesc;
    /**
     * Read by the adapter; showRoomPlays and showPlayEmpty both clear it and put the custom entry
     * first.
     */
    private List<RoomPlayInfo> mRoomPlayInfoList = new ArrayList<>();

    @Override
    public RoomPlayBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomPlayBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBackClicked() {
        // Registered here so RoomInfoUpdateEvent and ClosePanelEvent reach the subscribers below.
        registerEventBus();
        this.mAdapter = new PlayAdapter();

        this.viewHolder.playRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        this.viewHolder.playRecyclerView.setAdapter(this.mAdapter);
        this.descPresenter = new RoomSettingsPresenter(this);
        this.playPresenter = new RoomPlayPresenter(this);
        // Passes the room id and the room type as a string; the grid stays empty until
        // showRoomPlays or showPlayEmpty fills the list.
        this.playPresenter.onRoomPlayFailed(LantaRenManager.getInstance().getRoomId(), "" + LantaRenManager.getInstance().getRoomType());

        mRoomPlayDesc = LantaRenManager.getInstance().getRoomInfo().getRoomPlayDesc();
        this.viewHolder.playEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the custom entry keeps the typed text as the room's own description
                if (mSelectIndex != 0) return;
                mRoomPlayDesc = s.toString();
            }
        });
        // Starts in mode 1, so only the grid shows and the edit field, back image and save text
        // stay hidden.
        updateNotice();
        ClickUtils.clicks(this.viewHolder.backImage, this);
        ClickUtils.clicks(this.viewHolder.saveText, this);
    }

    @Override
    public boolean canGoBack() {
        return LantaRenManager.getInstance().isRoomOwner();
    }

    @Override
    public void showPanel() {
        // Re-reads the description each time the panel opens, overwriting any unsaved custom text.
        mRoomPlayDesc = LantaRenManager.getInstance().getRoomInfo().getRoomPlayDesc();
        this.viewHolder.playEditText.setText(mRoomPlayDesc);
        super.showPanel();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.slice_back_iv: {
                // Returns to the grid without clearing the field or the selection.
                mMode = 1;
                updateNotice();
            }
            break;
            case R.id.slice_save_tv: {
                // Trimmed, so whitespace-only input counts as empty and is rejected with a toast
                // before any request.
                String tempNotice = this.viewHolder.playEditText.getText().toString().trim();
                if (TextUtils.isEmpty(tempNotice)) {
                    ToastUtils.show(R.string.please_input_room_notify);
                    return;
                }
                JSONObject jsonData = new JSONObject();
                jsonData.put("55", tempNotice);
                // The loading dialog shown next is dismissed by both showJsonEmpty and
                // showJsonCode.
                this.descPresenter.onJsonResult(null, jsonData);
                LoadingDialog.getInstance(getActivity()).show();
            }
            break;
        }
    }

    private void updateNotice() {
        // Every control follows mMode: 2 shows the edit field, back image and save text, hides the
        // grid and sets the custom title; any other value shows only the grid.
        this.viewHolder.playEditText.setVisibility(mMode == 2 ? View.VISIBLE : View.GONE);
        this.viewHolder.playRecyclerView.setVisibility(mMode == 2 ? View.GONE : View.VISIBLE);
        this.viewHolder.backImage.setVisibility(mMode == 2 ? View.VISIBLE : View.GONE);
        this.viewHolder.saveText.setVisibility(mMode == 2 ? View.VISIBLE : View.GONE);
        this.viewHolder.titleText.setText(mMode == 2 ? R.string.text_custom_play : R.string.text_play_edit);
    }

    @Override
    public void showJsonEmpty() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Posts RoomDescSavedEvent before closing, then picks the toast by whether the chat module
        // reports descriptions as approved.
        EventBus.getDefault().post(new RoomDescSavedEvent());
        onDismiss();
        if (ChatModuleHolder.getInstance().getModule().isDescApproved()) {
            ToastUtils.show(R.string.you_room_desc_already_upload_success);
        } else {
            ToastUtils.show(R.string.you_room_desc_already_upload_verify);
        }
    }

    @Override
    public void showRoomPlays(List<RoomPlayInfo> list) {
        mRoomPlayInfoList.clear();
        // The custom entry gets an empty description because its text lives in mRoomPlayDesc; with
        // three plays returned the list holds four items, the plays at positions 1 to 3.
        RoomPlayInfo info = new RoomPlayInfo();
        info.setPlayName(getActivity().getResources().getString(R.string.text_custom_play));
        info.setPlayDesc("");
        mRoomPlayInfoList.add(info);
        if (list != null && list.size() > 0) {
            mRoomPlayInfoList.addAll(1, list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPlayEmpty() {
        // Same rebuild as showRoomPlays without server plays, leaving only the custom entry.
        mRoomPlayInfoList.clear();
        RoomPlayInfo info = new RoomPlayInfo();
        info.setPlayName(getActivity().getResources().getString(R.string.text_custom_play));
        info.setPlayDesc("");
        mRoomPlayInfoList.add(info);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showJsonCode(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        switch (code) {
            // This code gets its own message resource; every other code goes to
            // AppUtils.showRequestError.
            case 40046:
                ToastUtils.show(R.string.room_desc_contain_key);
                break;
            default:
                AppUtils.showRequestError(code);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomInfoUpdateEvent o) {
        // Reloads the description and the field from the updated room info.
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClosePanelEvent o) {
        onDismiss();
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    public class PlayAdapter extends RecyclerView.Adapter<PlayItemHolder> {
        @Override
        public int getItemCount() {
            return mRoomPlayInfoList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull PlayItemHolder holder, int position) {
            // The position is passed on because selection is compared with mSelectIndex by
            // position.
            holder.bindItem(mRoomPlayInfoList.get(position), position);
        }

        @NonNull
        @Override
        public PlayItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PlayItemBinding mBinding = PlayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PlayItemHolder(mBinding);
        }
    }

    public class PlayItemHolder extends ItemViewHolder<RoomPlayInfo, PlayItemBinding> {
        public PlayItemHolder(PlayItemBinding mBinding) {
            super(mBinding);
        }

        @Override
        public void bindItem(RoomPlayInfo bean, int position) {
            this.item.contentText.setText(bean.getPlayName());
            // Only the item at mSelectIndex is highlighted and shows the check icon.
            this.item.contentText.setSelected(mSelectIndex == position);
            this.item.checkedIcon.setVisibility(mSelectIndex != position ? View.GONE : View.VISIBLE);
            // A new click consumer is attached on every bind, capturing this item's bean and
            // position.
            ClickUtils.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Set before setText so the text watcher sees the new index: at position 0 it
                    // writes mRoomPlayDesc back unchanged, elsewhere it returns early, so a play's
                    // description never replaces the custom text. Selecting position 2 after
                    // typing still leaves the typed text for position 0.
                    mSelectIndex = position;
                    if (position == 0) {
                        RoomPlayEditPage.this.viewHolder.playEditText.setText(mRoomPlayDesc);

                    } else {
                        RoomPlayEditPage.this.viewHolder.playEditText.setText(bean.getPlayDesc());
                    }
                    // Puts the cursor at the end of the loaded text.
                    RoomPlayEditPage.this.viewHolder.playEditText.setSelection(RoomPlayEditPage.this.viewHolder.playEditText.getText().toString().length());
                    RoomPlayEditPage.this.viewHolder.playEditText.requestFocus();
                    // Rebinds all items so the previous selection loses its highlight.
                    mAdapter.notifyDataSetChanged();
                    mMode = 2;
                    updateNotice();
                }
            });
        }
    }
}
