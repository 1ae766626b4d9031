package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.AccountCalls.NOT_FOUND;
import static backend.AccountCalls.page;
import static backend.BackendStandIn.FIELD_EMPTY;
import static backend.BackendStandIn.obj;

/**
 * Part of the stand-in for the app's own HTTP backend (see BackendStandIn): withdrawals of
 * diamonds. The withdrawal account a user signs up (kept in review: only BackendStore.approveSign,
 * a test's own call, approves one), withdrawals (checked against an SMS code this server sent,
 * the diamonds taken at once and the request left waiting: nothing pays it out) and revoking a
 * waiting one (the diamonds come back).
 */
final class WithdrawCalls {

    /** Sign states the app shows: 3 in review, 4 refused; others may withdraw. */
    static final int SIGN_IN_REVIEW = 3;
    /** Extract states, as the app's bills read them: 1 waiting (the withdraw page lists these to revoke), 5 revoked. */
    static final int EXTRACT_WAITING = 1;
    static final int EXTRACT_REVOKED = 5;
    /** A wrong SMS code on the withdraw verify page. */
    static final int WRONG_CODE = 60033;

    private WithdrawCalls() {
    }

    static void register(Map<String, BackendStandIn.Handler> h) {
        h.put("recharge_user_sign", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.WithdrawSign s = new BackendStore.WithdrawSign();
            s.accountId = "A" + me.userId + "_" + (c.store.withdrawSigns.size() + 1);
            s.userId = me.userId;
            s.name = c.required("name");
            s.idNumber = c.required("id_number");
            s.account = c.required("account");
            s.bindMobile = c.str("phone");
            s.accountType = c.str("account_type");
            s.infoPageUrl = c.str("info_page");
            s.emblemPageUrl = c.str("emblem_page");
            s.expiryStart = c.str("expiry_start");
            s.expiryEnd = c.str("expiry_end");
            s.state = SIGN_IN_REVIEW;
            // A new sign replaces the user's earlier one.
            c.store.withdrawSigns.removeIf(x -> x.userId == me.userId);
            c.store.withdrawSigns.add(s);
            return sign(s);
        });
        h.put("recharge_list_user_sign", c -> {
            BackendStore.UserRec me = c.user();
            List<Object> out = new ArrayList<>();
            for (BackendStore.WithdrawSign s : c.store.withdrawSigns) {
                if (s.userId == me.userId) out.add(sign(s));
            }
            return out;
        });
        h.put("goods_change_cash", c -> {
            BackendStore.UserRec me = c.user();
            int diamonds = c.integer("balance", 0);
            if (diamonds <= 0) throw new BackendStandIn.Failure(FIELD_EMPTY, "balance is empty");
            int type = c.integer("goods_type", BackendStore.DIAMOND);
            if (type != BackendStore.DIAMOND) throw new BackendStandIn.Failure(NOT_FOUND, "only diamonds are withdrawn");
            BackendStore.WithdrawSign s = null;
            for (BackendStore.WithdrawSign x : c.store.withdrawSigns) {
                if (x.userId == me.userId && x.accountId.equals(c.str("account_id"))) s = x;
            }
            if (s == null) throw new BackendStandIn.Failure(NOT_FOUND, "no such withdrawal account");
            if (s.state == SIGN_IN_REVIEW || s.state == 4) {
                throw new BackendStandIn.Failure(NOT_FOUND, "withdrawal account not approved");
            }
            try {
                AccountCalls.checkCode(c, me.mobile, c.str("sms_code"));
            } catch (BackendStandIn.Failure f) {
                // A wrong code has the verify page's own answer (VerifyIdentityActivity).
                throw f.code == AccountCalls.WRONG_CODE ? new BackendStandIn.Failure(WRONG_CODE, "wrong code") : f;
            }
            if (diamonds < c.store.minWithdrawDiamonds) throw new BackendStandIn.Failure(FIELD_EMPTY, "below the least withdrawal");
            if (!c.store.changeBalance(me, BackendStore.DIAMOND, -diamonds, "6", "balance", 0, 0)) {
                throw new BackendStandIn.Failure(ShopCalls.BALANCE_LOW, "too few diamonds");
            }
            BackendStore.Extract e = new BackendStore.Extract();
            e.userExtractId = c.store.extracts.size() + 1;
            e.extractNo = "W" + System.currentTimeMillis() + e.userExtractId;
            e.userId = me.userId;
            e.diamonds = diamonds;
            e.money = diamonds / c.store.diamondsPerYuan;
            e.createTime = System.currentTimeMillis();
            e.state = EXTRACT_WAITING;
            c.store.extracts.add(e);
            // The withdrawal's bill names the diamonds taken and its extract (for its state).
            me.bills.get(0).extend = BackendStandIn.gson().toJson(java.util.Collections.singletonList(
                    obj("goodsType", BackendStore.DIAMOND, "goodsNum", diamonds, "extractNo", e.extractNo)));
            return ShopCalls.balances(me);
        });
        h.put("recharge_list_extract_info", c -> {
            BackendStore.UserRec me = c.user();
            int state = c.integer("extract_state", EXTRACT_WAITING);
            List<Object> all = new ArrayList<>();
            for (int i = c.store.extracts.size() - 1; i >= 0; i--) {
                BackendStore.Extract e = c.store.extracts.get(i);
                if (e.userId != me.userId || e.state != state) continue;
                all.add(obj("createTime", e.createTime, "extractNo", e.extractNo, "money", e.money,
                        "userExtractId", e.userExtractId));
            }
            int index = c.integer("index", 0);
            return obj("list", page(all, index, c.integer("length", 20)), "index", index, "total", all.size());
        });
        h.put("recharge_revoke_extract", c -> {
            BackendStore.UserRec me = c.user();
            String no = c.required("extract_no");
            for (BackendStore.Extract e : c.store.extracts) {
                if (e.userId != me.userId || !e.extractNo.equals(no)) continue;
                if (e.state != EXTRACT_WAITING) throw new BackendStandIn.Failure(NOT_FOUND, "not waiting");
                e.state = EXTRACT_REVOKED;
                c.store.changeBalance(me, BackendStore.DIAMOND, e.diamonds, "6", "balance", 0, 0);
                // The diamonds come back as the withdrawal's revoked state, not as a bill of their own.
                me.bills.remove(0);
                return obj("userExtractId", e.userExtractId, "extractNo", e.extractNo);
            }
            throw new BackendStandIn.Failure(NOT_FOUND, "no such withdrawal");
        });
    }

    /** The state of the extract a withdrawal's bill names (0 for other bills). */
    static int stateOf(BackendStore store, BackendStore.Bill b) {
        for (BackendStore.Extract e : store.extracts) {
            if (b.extend.contains(e.extractNo)) return e.state;
        }
        return 0;
    }

    /** WithdrawSignBean. */
    private static Object sign(BackendStore.WithdrawSign s) {
        return obj("account", s.account, "accountId", s.accountId, "bindMobile", s.bindMobile,
                "emblemPageUrl", s.emblemPageUrl, "expiryEnd", s.expiryEnd, "expiryStart", s.expiryStart,
                "idNumber", s.idNumber, "infoPageUrl", s.infoPageUrl, "name", s.name, "state", s.state);
    }
}
