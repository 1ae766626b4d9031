/*
 * Shows a title and description over a cover image, with an optional underlined link line.
 * setContent fills the views and remembers the link, and tapping the link text passes that link
 * with this dialog's context to RoomJoinHelper.handleScheme, then dismisses.
 */
package app.dialog;

import androidx.annotation.NonNull;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;

import app.http.ConfigCache;
import app.ui.binding.SystemMailDialogBinding;
import app.ui.dialog.BaseDialog;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;

import io.reactivex.functions.Consumer;

/**
 * 系统邮件弹窗
 */
public class LinkDialog extends BaseDialog<SystemMailDialogBinding> implements Consumer<View> {

    /**
     * Set only in setContent, so it stays null if the link is tapped before setContent has run.
     */
    private String linkUrl;

    public LinkDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        ClickUtils.clicks(binding.linkText, this);
    }

    @Override
    public SystemMailDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return SystemMailDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.tv_link) {
            RoomJoinHelper.handleScheme(getContext(), linkUrl);
            dismiss();
        }
    }

    public void setContent(String cover, String title, String desc, String linkDesc, String link) {
        this.linkUrl = link;
        binding.titleText.setText(title);
        binding.nobleDescText.setText(desc);
        // A null or empty cover falls back to the bundled background resource; otherwise the cover
        // string goes through ConfigCache before ImageUtils loads it.
        if (TextUtils.isEmpty(cover)) {
            binding.backgroundImage.setBackgroundResource(R.mipmap.bg_system_mail);
        } else {
            ImageUtils.loadObjectDefault(binding.backgroundImage, ConfigCache.resolveImageUrl(cover));
        }

        if (!TextUtils.isEmpty(linkDesc)) {
            SpannableString str = new SpannableString(linkDesc);
            // The underline covers the whole text, and SPAN_EXCLUSIVE_INCLUSIVE extends it over
            // text later inserted at the end but not at the start.
            str.setSpan(new UnderlineSpan(), 0, linkDesc.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.linkText.setText(str);
        } else {
            // With no link description the link view is hidden, so it cannot be tapped.
            binding.linkText.setVisibility(View.GONE);
        }
    }
}
