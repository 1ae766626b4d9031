/*
 * A full-size, refreshable list of user search results whose rows show the avatar, styled name,
 * sex, ID and one action chosen by the viewer's relation to that user. The holder factory builds
 * user rows, and a second factory added through addConvertViewHolder builds room rows from
 * SearchView. Tapping another user's row opens a dialog by user id, while the recombine and CP
 * buttons send a friend apply through the presenter obtained in initViews. The requesting flag is
 * set just before a request and cleared by onFriendApplySent or onFriendApplyFailed, which dismiss
 * the loading dialog and redraw the list.
 */
package com.telvavan.yindui.common.views;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.login.bean.UserInfo;

import app.manager.FriendManager2;
import app.manager.FriendManager3;

import app.ui.dialog.LoadingDialog;

import app.ui.binding.SearchUserBinding;

import app.friend.presenter.FriendAddPresenter;

import app.popup2.TextSendPopup;

import app.social.contract.ContentContract;

import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;




import app.recycler.ViewHolders;
import app.base.presenter.PresenterList;
import app.session.UserSession;
import app.session2.ChatModuleHolder;

public class SearchUserRecyclerView extends EasyRecyclerAndHolderView implements ContentContract.ContentPresenter {


    /**
     * Fetched from the App component registry with this view passed in as its listener, and cast
     * to PresenterList on detach to unregister.
     */
    private ContentContract.ContentView presenter;
    // true while a request started from this list is pending
    private boolean requesting;

    public SearchUserRecyclerView(@NonNull Context context) {
        super(context);
        initViews();
    }

    /**
     * Shared setup for all three constructors, each calling it right after super, so the base
     * activity and its application must already be reachable from the context.
     */
    private void initViews() {
        setMloadSmartRefreshLayout(true);
        // -1 for both width and height is MATCH_PARENT.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Passing this registers the view to receive onFriendApplySent and onFriendApplyFailed.
        presenter = (ContentContract.ContentView) ((App) getBaseActivity().getApplication()).getComponent(FriendAddPresenter.class, this);
        setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new SearchUserRecyclerView.UserItemFactory(parent).createHolder();
            }
        });
        // Room rows from SearchView share this list through the Integer-keyed convert holder
        // factory.
        addConvertViewHolder(new ViewHolders.HolderFactory<Integer>() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new SearchView.RoomItemFactory(parent).createHolder();
            }
        });
    }

    @Override
    public void onFriendApplyFailed(int tabType) {
        if (requesting) {
            LoadingDialog.getInstance(getBaseActivity()).dismiss();
            requesting = false;
            ToastUtils.show(R.string.text_room_op_error);
            notifyDataChanged();
        }
    }

    @Override
    public void onFriendApplySent() {
        if (requesting) {
            LoadingDialog.getInstance(getBaseActivity()).dismiss();
            requesting = false;
            notifyDataChanged();
        }
    }

    /**
     * Inner class, so its holders can reach the enclosing view's presenter and requesting flag.
     */
    public class UserItemFactory extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public UserItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new UserViewHolder(SearchUserBinding.inflate(inflater, parent, false));
        }

        public class UserViewHolder extends ViewHolders.ViewHolderBase<UserInfo, SearchUserBinding> {

            public UserViewHolder(SearchUserBinding binding) {
                super(binding);
                // Bold is set once per holder, not on every bind.
                binding.nameView.setTextStyle(Typeface.BOLD);
            }

            @Override
            public void bindData(UserInfo userInfo, int position) {
                item.picView.setUserInfo(userInfo.getHeadPic(), userInfo.getUserState(), userInfo.getHeadgearId(),
                        userInfo.getSex(), userInfo.isNewUser());
                item.nameView.setStyledText(userInfo.getNickName(), userInfo.getNobleLevel());
                item.sexImage.setSex(userInfo.getSex());
                // ID和靓号
                item.userIdText.setText("ID:" + userInfo.getSurfing());
                //男神女神
                item.userInfoExtra.setUserInfoExtra(userInfo);

                if (userInfo.getUserId() == UserSession.getInstance().getUser().userId) {
                    // Clearing the listener matters because a recycled holder may still carry one
                    // bound for another user.
                    itemView.setOnClickListener(null);
                    item.yourCpText.setVisibility(View.GONE);
                    item.cpText.setVisibility(View.GONE);
                    item.recombineText.setVisibility(View.GONE);
                } else {
                    ClickUtils.clicks(itemView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // Re-checks identity at click time against the current session user.
                            if (UserSession.getInstance().getUser().userId == userInfo.getUserId())
                                return;
                            RoomJoinHelper.openDialogById(SearchUserRecyclerView.this.getContext(), userInfo.getUserId(), 1);
                        }
                    });

                    // The friend check runs first, so a user known to both managers shows the
                    // friend label, not the recombine button.
                    if (FriendManager3.getInstance().isFriend(userInfo.getUserId())) {
                        ///你们已是真爱

                        item.yourCpText.setVisibility(View.VISIBLE);
                        // The label text comes from the chat module according to the other user's
                        // sex.
                        item.yourCpText.setText(ChatModuleHolder.getInstance().getModule().getSexText(userInfo.getSex()));
                        item.cpText.setVisibility(View.GONE);
                        item.recombineText.setVisibility(View.GONE);


                    } else if (FriendManager2.getInstance().containsUser(userInfo.getUserId())) {
                        //重组卡
                        item.yourCpText.setVisibility(View.GONE);
                        item.cpText.setVisibility(View.GONE);
                        item.recombineText.setVisibility(View.VISIBLE);
                        ClickUtils.clicks(item.recombineText, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                // Opens a text popup so the user can type a message to send with
                                // the apply.
                                TextSendPopup popup = new TextSendPopup(getHolderView().getBaseActivity());
                                popup.setSendListener(new TextSendPopup.OnSendListener() {

                                    @Override
                                    public void onSend(String s) {
                                        LoadingDialog.getInstance(getHolderView().getBaseActivity()).show();
                                        // s是输入框里输入的内容
                                        requesting = true;
                                        // Type 2 is sent for both the recombine and CP applies;
                                        // only this path carries typed text.
                                        presenter.sendFriendApply(userInfo.getUserId(), 2, s);
                                    }
                                });
                                popup.showAtBottom(item.recombineText);
                            }
                        });

                    } else {
                        //加CP
                        item.yourCpText.setVisibility(View.GONE);
                        item.cpText.setVisibility(View.VISIBLE);
                        // The chat module prepares the button for this user before the click
                        // handler below reads its state.
                        ChatModuleHolder.getInstance().getModule().bindCpButton(item.cpText, userInfo.getUserId(), userInfo.getSex());
                        ClickUtils.clicks(item.cpText, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                // The module's answer decides whether to send; when it is false,
                                // nothing is sent, no dialog shows and requesting ends false.
                                requesting = ChatModuleHolder.getInstance().getModule().isCpBound(item.cpText, userInfo.getUserId());
                                if (requesting) {
                                    LoadingDialog.getInstance(view.getContext()).show();
                                    // An empty message is passed, since this path has no text
                                    // input.
                                    presenter.sendFriendApply(userInfo.getUserId(), 2, "");
                                }
                            }
                        });
                        item.recombineText.setVisibility(View.GONE);
                    }
                }


            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Guards against a null lookup result; removing this view unregisters it from the
        // presenter it was passed to in initViews.
        if (presenter != null) {
            ((PresenterList) presenter).removeView(this);
        }
    }

    public SearchUserRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The XML-inflation constructors run the same setup as the plain one.
        super(context, attrs);
        initViews();
    }

    public SearchUserRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


}
