/*
 * Bottom share sheet offering QQ, QQ Zone, WeChat, WeChat Moments, system share, copy link and a
 * QR code page. One constructor fills title, description and invite text from string resources and
 * an AppUtils invite URL, and shows the QR button; the other takes all four values from the caller
 * and hides it. initViews shows and wires the WeChat and QQ buttons only when the chat module
 * reports that share as enabled. accept dispatches by view id and closes the sheet after every
 * action except a container click, and ImageShareDialog overrides accept and calls back in for ids
 * it does not handle.
 */
package app.dialog3;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.userCenter.activity.QRCodeSaveActivity;

import app.login.auth.QqLoginManager;
import app.session2.ChatModuleHolder;
import app.ui.binding.ShareSelectBinding;
import app.ui.dialog.BaseDialog;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.StatusBarUtils;
import app.wechat.AppConfigManager;
import io.reactivex.functions.Consumer;

public class ShareDialog extends BaseDialog<ShareSelectBinding> implements Consumer<View> {

    /**
     * Share content, set once by a constructor and read on every click in accept.
     */
    private String inviteText;
    private String title;
    private String description;
    private String shareUrl;

    public ShareDialog(@androidx.annotation.NonNull Context context) {
        super(context);

        // Matches the activity's full-screen window, guarded because getWindow can return null.
        if (getWindow() != null) {
            StatusBarUtils.matchActivityFullScreen(getWindow());
        }
        this.title = AppUtils.getStringById(R.string.share_title);
        this.description = AppUtils.getStringById(R.string.share_desc);
        // The invite text and shareUrl both come from the same builder called with argument 2. The
        // text embeds that URL through the resource's format placeholder.
        this.inviteText = String.format(AppUtils.getStringById(R.string.invite_text_s), AppUtils.buildShareInviteUrl(2));
        shareUrl = AppUtils.buildShareInviteUrl(2);

        // binding is used inside the constructor, so this relies on super(context) having already
        // created it.
        binding.shareQrCode.setVisibility(View.VISIBLE);
    }

    @Override
    public Animation getExitAnimation() {
        Animation exitAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        return exitAnim;
    }

    @Override
    public Animation getEnterAnimation() {
        Animation enterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
        return enterAnim;
    }

    @Override
    public void initViews() {

        // 是否集成了微信分享， 没有移除微信相关按钮
        if (ChatModuleHolder.getInstance().getModule().isWeChatShareEnabled()) {
            // Buttons of a disabled platform are hidden and never wired, so accept never receives
            // their ids.
            binding.shareWeChat.setVisibility(View.VISIBLE);
            binding.shareWeChatCircle.setVisibility(View.VISIBLE);
            ClickUtils.clicks(binding.shareWeChat, this);
            ClickUtils.clicks(binding.shareWeChatCircle, this);

        } else {
            binding.shareWeChat.setVisibility(View.GONE);
            binding.shareWeChatCircle.setVisibility(View.GONE);
        }

        if (ChatModuleHolder.getInstance().getModule().isQqShareEnabled()){
        // 是否集成了QQ分享， 没有移除QQ相关按钮
            binding.shareQqZone.setVisibility(View.VISIBLE);
            binding.shareQq.setVisibility(View.VISIBLE);

            ClickUtils.clicks(binding.shareQqZone, this);
            ClickUtils.clicks(binding.shareQq, this);
        } else {
            binding.shareQqZone.setVisibility(View.GONE);
            binding.shareQq.setVisibility(View.GONE);
        }
        // rootView is wired too. A click whose id is ll_container returns early in accept and
        // leaves the sheet open.
        ClickUtils.clicks(binding.rootView, this);
        ClickUtils.clicks(binding.shareMore, this);
        ClickUtils.clicks(binding.shareQrCode, this);
        ClickUtils.clicks(binding.shareLink, this);
        ClickUtils.clicks(binding.cancelText, this);
    }

    @Override
    public ShareSelectBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ShareSelectBinding.inflate(inflater, container, false);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.ll_container:
                // 点击容器本身不关闭弹窗
                return;
            case R.id.ll_share_qq_zone:
                // Both QQ shares use the app logo URL from resources as the thumbnail.
                QqLoginManager.getInstance().shareToQzone(title, description, shareUrl, AppUtils.getStringById(R.string.url_app_logo));
                break;
            case R.id.ll_share_qq:
                QqLoginManager.getInstance().shareToQq(title, description, shareUrl, AppUtils.getStringById(R.string.url_app_logo));
                break;
            case R.id.ll_share_more:
                // Hands the invite text to the system chooser, titled with the project name. Any
                // app that accepts text/plain can receive it.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, inviteText);
                getContext().startActivity(Intent.createChooser(shareIntent, AppUtils.getStringById(R.string.projectName)));
                break;
            case R.id.ll_share_link:
                AppUtils.copyToClipboard(inviteText);
                ToastUtils.show(R.string.copy_success);
                break;
            case R.id.ll_share_weChat:
                // WeChat takes the thumbnail as bytes. The launcher icon is decoded from
                // application resources and compressed with a limit argument of 32.
                byte[] byteArray = ImageUtils.compressToBytes(BitmapFactory.decodeResource(App.appContext.getResources(), R.mipmap.ic_launcher), 32L);
                AppConfigManager.getInstance().shareWebToWeChat(title, description, shareUrl, byteArray);
                break;
            case R.id.ll_share_weChat_circle:
                byte[] thumbData = ImageUtils.compressToBytes(BitmapFactory.decodeResource(App.appContext.getResources(), R.mipmap.ic_launcher), 32L);
                AppConfigManager.getInstance().shareWebToWeChatCircle(title, description, shareUrl, thumbData);
                break;
            case R.id.ll_share_qr_code:
                // Opens the QR code screen without extras, so that screen receives none of this
                // dialog's title or URL.
                getContext().startActivity(new Intent(getContext(), QRCodeSaveActivity.class));
                break;
        }
        // Reached by every case except ll_container, and also by ids with no case at all, so such
        // clicks simply close the sheet.
        dismiss();
    }

    /**
     * Caller-supplied content. shareUrl feeds the QQ and WeChat shares, while inviteText feeds the
     * system share and the clipboard copy.
     */
    public ShareDialog(@androidx.annotation.NonNull Context context, String title, String description, String shareUrl, String inviteText) {
        super(context);

        if (getWindow() != null) {
            StatusBarUtils.matchActivityFullScreen(getWindow());
        }

        this.title = title;
        this.description = description;
        this.inviteText = inviteText;
        this.shareUrl = shareUrl;
        // The QR button stays hidden for caller content, because the QR page is opened without any
        // of these values.
        binding.shareQrCode.setVisibility(View.GONE);
    }

    public void hideLinkButton() {
        binding.shareLink.setVisibility(View.GONE);
    }

    public void hideWeChatCircleButton() {
        binding.shareLink.setVisibility(View.GONE);
    }

    public void hideWeChatButton() {
        binding.shareMore.setVisibility(View.GONE);
    }

    public void hideQqZoneButton() {
        binding.shareQqZone.setVisibility(View.GONE);
    }

    public void hideQqButton() {
        binding.shareWeChat.setVisibility(View.GONE);
    }

    public void hideQrCodeButton() {
        binding.shareQrCode.setVisibility(View.GONE);
    }

    public void hideMoreButton() {
        binding.shareWeChatCircle.setVisibility(View.GONE);
    }

    public void setLinkText(String linktext){
        // Prefixing an empty string turns a null argument into the text "null" instead of passing
        // null to setText.
        binding.idTitleText.setText(""+linktext);
    }

    public void hidePermissionButton() {
        binding.shareQq.setVisibility(View.GONE);
    }
}
