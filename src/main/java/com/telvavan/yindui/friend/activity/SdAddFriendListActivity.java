/*
 * Lists users read from a bundled JSON asset and lets the viewer send friend requests or open a
 * user dialog from each row. initPage reads sd_user_list.json through readAssetText, parses it
 * into users and attaches UserAdapter. Each UserViewHolder binds one User from that shared field,
 * and getItemCount reports zero while it is null. Friend requests go through FriendApplyCache, and
 * a successful request rebinds the row so its button follows the cache. Tapping the search bar
 * opens SdSearchUserActivity.
 */
package com.telvavan.yindui.friend.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import app.manager.FriendApplyCache;

import app.ui.binding.FriendRecommendSdBinding;
import app.ui.binding.AddFriendListActivityBinding;

import app.util3.ImageUtils;
import app.util3.JsonUtils;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.AppUtils;

import app.session2.ChatModuleHolder;

import io.reactivex.functions.Consumer;

import app.callback.ApiObserver;

import app.adapter.ItemViewHolder;

import app.http.ConfigCache;

public class SdAddFriendListActivity extends BaseActivity<AddFriendListActivityBinding> implements Consumer<View> {

    private List<User> users;

    public static List getUsers(SdAddFriendListActivity SdAddFriendListActivity) {
        return SdAddFriendListActivity.users;
    }

    private UserAdapter adapter;

    /**
     * Lines are joined without their line breaks, which JSON parsing tolerates outside string
     * values. If opening or reading fails, the stack trace is printed and an empty string is
     * returned.
     */
    private String readAssetText(String fileName) {

        try (InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null)
                Result += line;
            return Result;

        } catch (Exception e) {
            e.printStackTrace();
        }


        return "";
    }

    public static UserAdapter getAdapter(SdAddFriendListActivity SdAddFriendListActivity) {
        return SdAddFriendListActivity.adapter;
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        applyStatusBarStyle(109);
        viewDelegate.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // users is filled before the adapter is attached, so the adapter's first count sees the
        // parsed list.
        users = JsonUtils.fromJsonList(readAssetText("sd_user_list.json"), User.class);
        adapter = new UserAdapter();
        viewDelegate.recyclerView.setAdapter(adapter);
        // Clicks are delivered to accept below, because this activity implements Consumer<View>.
        ClickUtils.clicks(viewDelegate.searchContentText, this);
    }


    @Override
    public AddFriendListActivityBinding createViewDelegate() {
        return AddFriendListActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        // Ids other than the search text are ignored.
        if (view.getId() == R.id.tv_search_content) {
            activityHelper.navigate(SdSearchUserActivity.class);
        }

    }

    public class UserAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int i) {
            // The adapter position indexes straight into users, so the list and the count from
            // getItemCount must stay in step.
            itemViewHolder.bindItem(users.get(i), i);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            return new UserViewHolder(FriendRecommendSdBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        @Override
        public int getItemCount() {
            // Reports zero when users was never set, so the list shows no rows instead of failing.
            return users == null ? 0 : users.size();
        }
    }

    public class UserViewHolder extends ItemViewHolder<User, FriendRecommendSdBinding> {

        public UserViewHolder(FriendRecommendSdBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(final User user, int position) {
            // The head picture path is resolved to a full URL through ConfigCache, and the default
            // image is supplied for the load.
            ImageUtils.loadUrlWith(item.pic, ConfigCache.resolveImageUrl(user.getHeadPic()), R.mipmap.ic_default_main);
            item.name.setText(user.nickName);
            item.sex.setSex(user.getSex());
            ChatModuleHolder.getInstance().getModule().bindUserInfo(item.userInfoExtra, UserInfo.buildUser(user), true);
            item.userId.setText(String.format(AppUtils.getStringById(R.string.id_d), user.surfing));

            // The button state comes from FriendApplyCache at each bind. Users already applied to
            // get a disabled button, and all others get an enabled one wired to send a request.
            if (FriendApplyCache.getInstance().hasApplied(user.userId)) {
                item.addFriend.setEnabled(false);
                item.addFriend.setText("已添加");
            } else {
                item.addFriend.setEnabled(true);
                item.addFriend.setText("加好友");
                ClickUtils.clicks(item.addFriend, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The user captured for this bind is the one the request goes to, so the
                        // request matches the row as it was bound.
                        FriendApplyCache.getInstance().applyFriend(SdAddFriendListActivity.this, user.userId, new ApiObserver<Object>() {
                            @Override
                            public void onSuccess(Object result) {
                                // Notifying this position runs bindItem again, so the button
                                // follows whatever hasApplied now returns.
                                getAdapter(SdAddFriendListActivity.this).notifyItemChanged(getAdapterPosition());
                            }

                            // A failed request leaves the row as it was, and the button stays
                            // enabled.
                            @Override
                            public void onApiError(ApiException apiException) {
                            }
                        });
                    }
                });
            }
            // Tapping the row itself, outside the add button, opens a dialog for this user through
            // RoomJoinHelper.
            ClickUtils.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomJoinHelper.openDialogById(SdAddFriendListActivity.this, user.userId, 14);
                }
            });

        }
    }

}
