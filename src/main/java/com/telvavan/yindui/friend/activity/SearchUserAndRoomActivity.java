/*
 * Hosts a search box and passes its trimmed text to flResult.search; the searching and the display
 * of results happen inside flResult. The activity only checks the input, shows or hides the clear
 * icon and handles the back, search and clear icons. At start it sets flResult to item 1. In
 * onDestroy it calls flResult.unregisterBus before the base class tears down.
 */
package com.telvavan.yindui.friend.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import app.ui.binding.SearchUserRoomBinding;

import app.util3.ContextKeyboardUtils;
import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

public class SearchUserAndRoomActivity extends BaseActivity<SearchUserRoomBinding> implements Consumer<View> {

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        viewDelegate.flResult.setCurrentItem(1);
        ClickUtils.clicks(viewDelegate.ivBack, this);
        ClickUtils.clicks(viewDelegate.ivSearch, this);
        ClickUtils.clicks(viewDelegate.ivContentClear, this);
        viewDelegate.etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A null or empty Editable hides the clear icon; any text shows it.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    viewDelegate.ivContentClear.setVisibility(View.VISIBLE);
                } else {
                    viewDelegate.ivContentClear.setVisibility(View.GONE);
                }
            }
        });
        viewDelegate.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search action or an Enter key event runs performSearch and consumes the
                // event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public SearchUserRoomBinding createViewDelegate() {
        return SearchUserRoomBinding.inflate(getLayoutInflater());
    }

    private void performSearch() {
        // Emptiness is checked before hiding the keyboard, so an empty field leaves the keyboard
        // open.
        if(TextUtils.isEmpty(viewDelegate.etSearchContent.getText())){
            ToastUtils.show(R.string.please_input_search_content);
            return;
        }
        ContextKeyboardUtils.hideKeyboard(viewDelegate.etSearchContent);
        String key = viewDelegate.etSearchContent.getText().toString().trim();
        // Whitespace-only input trims to empty; the field is cleared, which also hides the clear
        // icon.
        if(TextUtils.isEmpty(key)){
            viewDelegate.etSearchContent.setText("");
            ToastUtils.show(R.string.please_input_search_content);
            return;
        }

        // Only a non-blank, trimmed key reaches the result view.
        viewDelegate.flResult.search(key);
    }

    @Override
    public void onDestroy() {
        // unregisterBus runs before super.onDestroy, while the view binding is still in use by
        // this activity.
        viewDelegate.flResult.unregisterBus();
        super.onDestroy();
    }

    @Override
    public void accept(View view) throws Exception {
        // Clicks from the three icons registered in initPage are told apart by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                performSearch();
                break;
            case R.id.iv_content_clear:
                viewDelegate.etSearchContent.setText("");
                break;
        }
    }
}
