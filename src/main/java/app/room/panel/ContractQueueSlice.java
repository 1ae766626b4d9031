/*
 * Plays a contract effect when a user sits on mic slot 0 and the room user cache has a contract
 * for them. The effect shows the contract's SVGA trigger animation with both users' avatars and
 * names. Contracts are queued and shown one at a time for 2.5 seconds each, and the ready flag,
 * shared by showNext and the delayed hide callback, keeps them in order. A pair stays in
 * activeContracts for two minutes, and while it is there the same two users, in either order, are
 * not queued again. Event delivery starts once onBackClicked registers with EventBus.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.RoomContractInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.base.BasePageFragment;

import app.manager.RoomUserCache;

import app.ui.binding.RoomContractEffectBinding;

import app.util3.ImageUtils;
import app.util3.StoragePaths;
import app.util3.EventBusUtils;
import app.util3.SvgaUtils;

import app.model3.MicSlot;

import org.greenrobot.eventbus.Subscribe;

import app.http.ConfigCache;

import org.greenrobot.eventbus.ThreadMode;

public class ContractQueueSlice extends BasePageFragment<RoomActivity, RoomContractEffectBinding> {

    /**
     * Contracts shown in the last two minutes; isDuplicate checks each new contract against this
     * list.
     */
    public List<RoomContractInfo> activeContracts = new ArrayList<>();
    /**
     * Expiry runnables still scheduled; each removes itself when it runs, so this holds only the
     * ones still pending.
     */
    public List<Runnable> pendingCallbacks = new ArrayList<>();

    /**
     * Contracts waiting for display, first in first out; showNext always takes index 0.
     */
    private List<RoomContractInfo> queuedContracts = new ArrayList<>();
    /**
     * True when nothing is on screen; showNext sets it false when it starts a contract, and the
     * hide callback or an empty queue sets it back.
     */
    private boolean ready = true;
    /**
     * The no-argument Handler binds to the creating thread's looper, and it carries both the
     * expiry and the hide callbacks.
     */
    public Handler handler = new Handler();

    @Override
    public RoomContractEffectBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomContractEffectBinding.inflate(inflater, container, false);
    }

    @Override
    public void onBackClicked() {
        EventBusUtils.register(this);
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        // Cancels the pending two-minute expiries so they do not fire after unregistering.
        for (Runnable callback : pendingCallbacks) {
            handler.removeCallbacks(callback);
        }
        pendingCallbacks.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicSlot event) {
        // Only seat 0 triggers effects; every other slot is ignored.
        if (event.slot != 0) {
            return;
        }
        UserInfo user = event.mic.getMicUser();
        if (user == null) {
            return;
        }
        // Takes the cache's highest-priced contract for the seated user; null means they have
        // none.
        RoomContractInfo contract = RoomUserCache.getInstance().getBestContractByPrice(user.getUserId());
        if (contract == null) {
            return;
        }
        if (isDuplicate(contract)) {
            return;
        }
        // Added to both lists: activeContracts for deduplication, queuedContracts for display;
        // showNext plays it now if idle, or leaves it queued.
        activeContracts.add(contract);
        queuedContracts.add(contract);
        showNext();
        // forget the pair after two minutes so it can be shown again
        Runnable removeRunnable = new Runnable() {
            @Override
            public void run() {
                activeContracts.remove(contract);
                pendingCallbacks.remove(this);
            }
        };
        pendingCallbacks.add(removeRunnable);
        // 120 * 1000 = 120000 ms, which is two minutes.
        handler.postDelayed(removeRunnable, 120 * 1000);
    }

    /**
     * Matches either direction: with A to B active, both A to B and B to A count as duplicates;
     * users are compared with equals.
     */
    private boolean isDuplicate(RoomContractInfo contract) {
        for (RoomContractInfo active : activeContracts) {
            if ((active.getUserInfo().equals(contract.getUserInfo()) && active.getToUser().equals(contract.getToUser()))
                    || (active.getUserInfo().equals(contract.getToUser()) && active.getToUser().equals(contract.getUserInfo()))) {
                return true;
            }
        }
        return false;
    }

    private void showNext() {
        // With nothing queued, marks the slot idle so the next added contract plays at once.
        if (queuedContracts.size() == 0) {
            ready = true;
            return;
        }
        // While a contract is showing, the new one waits; the hide callback calls showNext again
        // after 2500 ms.
        if (ready) {
            ready = false;
            showContract(queuedContracts.remove(0));
        }
    }

    private void showContract(RoomContractInfo contract) {
        // The animation file is looked up in the goods directory under the name from the
        // contract's trigger resource.
        SvgaUtils.loadFile(viewHolder.animView, new File(StoragePaths.getGoodsDir(),
                contract.getContractInfo().getTriggerResource()));
        viewHolder.descLayout.setVisibility(View.VISIBLE);
        ImageUtils.loadObjectWithPlaceholder(getActivity(), viewHolder.userHeadView,
                ConfigCache.resolveImageUrl(contract.getUserInfo().getHeadPic()));
        viewHolder.userNameView.setText(contract.getUserInfo().getNickName());
        ImageUtils.loadObjectWithPlaceholder(getActivity(), viewHolder.toUserHeadView,
                ConfigCache.resolveImageUrl(contract.getToUser().getHeadPic()));
        viewHolder.toUserNameView.setText(contract.getToUser().getNickName());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If descLayout is null, the callback returns without resetting ready, so later
                // queued contracts are not started from here.
                if (viewHolder.descLayout == null) {
                    return;
                }
                viewHolder.descLayout.setVisibility(View.GONE);
                // Must be reset before showNext, otherwise showNext would see false and leave the
                // queue stalled.
                ready = true;
                showNext();
            }
        }, 2500);
    }
}
