/*
 * Base for user-list row holders that bind a UserInfo and can recolor their text when a search
 * keyword changes. highlightText builds the colored text, and each subclass picks which of its
 * fields to pass through it in setKeyword.
 */
package ui.roominvite;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.telvavan.yindui.login.bean.UserInfo;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.recycler.ViewHolders;

public abstract class HighlightUserHolder<T extends ViewBinding> extends ViewHolders.ViewHolderBase<UserInfo, T> {

    public interface UserCallback {
        void onUserSelected(UserInfo userInfo);
    }

    public HighlightUserHolder(T binding) {
        super(binding);
    }

    public abstract void setKeyword(String keyword);

    @Nullable
    public SpannableStringBuilder highlightText(String keyword, String text, int textColor, int highLightColor) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            String lowerText = text.toLowerCase();
            int index = lowerText.indexOf(keyword.toLowerCase());
            if (index < 0) {
                return spannableStringBuilder;
            }
            if (text.length() < keyword.length()) {
                return spannableStringBuilder;
            }
            String before = text.substring(0, index);
            String match = text.substring(index, index + keyword.length());

            spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor),
                    0,
                    before.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(highLightColor),
                    before.length(),
                    before.length() + match.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor),
                    before.length() + match.length(),
                    text.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }


}
