/*
 * Runs a single shared client for a push service. init binds it to a Context. It then turns
 * register, unregister, tag and alias calls into commands that go out through sendCommand, and
 * turns incoming Intents into receive tasks through receiveCommand. Requests that await a reply
 * are kept as PushTask entries in a SparseArray under a counter-based request id; the id rides on
 * the command, and notifyStatusChanged or notifyApp later removes the entry and fires its
 * callbacks. Token, alias and tags live in fields mirrored in a ConfigStore under APP_TOKEN,
 * APP_ALIAS and APP_TAGS, so init must run before anything that touches configStore.
 */
package app.bundle;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.vivo.push.util.VivoPushException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.command.AliasCommand;
import app.command.AppCommand;
import app.command.BaseAppCommand;
import app.command.InitCommand;
import app.command.OnLogCommand;
import app.command.TagCommand;

import app.storage2.FbeContextDelegate;
import app.storage2.ConfigStore;
import app.storage2.KeyManager;
import app.storage2.LogUtil;
import app.storage2.PushSettings;
import app.storage2.PushUtils;

import app.push.task.ReceiveCommandTask;

import app.push.receiver.PushReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushClientManager {
    private ConfigStore configStore;
    private Context context;
    /**
     * Filled lazily by isPushAvailable and never reset, so the first answer holds for the rest of
     * the process.
     */
    private Boolean supported;
    private String alias;
    private String token;
    /**
     * Service version, looked up once by getPushVersion when a context exists and reused
     * afterwards.
     */
    private Long version;
    /**
     * Read once in init. When false, tag and alias calls send their command straight away and
     * report 0 with no validation or throttling, and register/unregister choose their path through
     * resolveAppId.
     */
    private boolean pushEnabled;
    private boolean retryEnabled = true;
    /**
     * Each timestamp holds SystemClock.elapsedRealtime() of the last throttled attempt of one
     * request kind; -1 means no attempt yet, which isExpired treats as expired.
     */
    private long lastDelAliasTime = -1;
    private long lastDelTagsTime = -1;
    private long lastRegisterTime = -1;
    private long lastSetAliasTime = -1;
    private long lastSetTagsTime = -1;
    private long lastUnregisterTime = -1;
    /**
     * Next request id handed out by addTask; ids start at 0 and grow by one per task.
     */
    private int nextTaskId = 0;
    private int state;
    private CommandFactory commandFactory = new CommandParser();
    private static volatile PushClientManager instance;
    /**
     * Pending requests keyed by numeric request id, filled by addTask and emptied one entry at a
     * time by takeTask.
     */
    private SparseArray<PushTask> pendingTasks = new SparseArray<>();

    /**
     * A pending request together with its callbacks.
     */
    public static final class PushTask {
        /**
         * Extra values from the latest notifyState, kept so a callback can read them through
         * getArgs.
         */
        private Object[] args;
        /**
         * Manager-side callback set later through setCallback; listener is the caller's callback
         * from the constructor, and notifyState calls callback first, then listener.
         */
        private StateCallback callback;
        private BaseAppCommand request;
        private Runnable runnable;
        private StateCallback listener;

        public PushTask(BaseAppCommand request, StateCallback callback) {
            this.request = request;
            this.listener = callback;
        }

        /**
         * Only logs when no runnable was set, which is the case for tag and alias tasks since they
         * are built without one.
         */
        public final void run() {
            if (this.runnable == null) {
                LogUtil.e("PushClientManager", "task is null");
                return;
            }
            this.runnable.run();
        }

        /**
         * args is stored before either callback runs, so a callback invoked here already sees the
         * new values through getArgs; null callbacks are skipped.
         */
        public final void notifyState(int state, Object... objArr) {
            this.args = objArr;
            StateCallback callback = this.callback;
            if (callback != null) {
                callback.onStateChanged(state);
            }
            StateCallback callback2 = this.listener;
            if (callback2 != null) {
                callback2.onStateChanged(state);
            }
        }

        public final void setCallback(StateCallback callback) {
            this.callback = callback;
        }

        public final void setRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        public final Object[] getArgs() {
            return this.args;
        }
    }

    /**
     * Static accessors like this one give helper classes that hold the manager access to its
     * private fields.
     */
    public static Context contextOf(PushClientManager pushClientManager) {
        return pushClientManager.context;
    }

    /**
     * Registers the task first so its id exists, stamps that id on the command, then sets a
     * RequestCallback runnable carrying the same id; the caller must still call run.
     */
    private PushTask newTask(AppCommand appCommand, StateCallback callback) {
        PushTask pushTask = new PushTask(appCommand, callback);
        String addTask = addTask(pushTask);
        appCommand.setReqId(addTask);
        pushTask.setRunnable(new RequestCallback(this, appCommand, addTask));
        return pushTask;
    }

    /**
     * Lazily creates the one instance on first call; the method-level and class-level locks are
     * the same monitor, so creation happens only once.
     */
    public static synchronized PushClientManager getInstance() {
        PushClientManager pushClientManager;
        synchronized (PushClientManager.class) {
            if (instance == null) {
                instance = new PushClientManager();
            }
            pushClientManager = instance;
        }
        return pushClientManager;
    }

    private PushClientManager() {
    }

    /**
     * Stores the task under the current counter and returns it as text: the first call yields "0",
     * the next "1". Synchronized with takeTask so the counter and map change together.
     */
    private synchronized String addTask(PushTask pushTask) {
        this.pendingTasks.put(this.nextTaskId, pushTask);
        int i = this.nextTaskId;
        this.nextTaskId = i + 1;
        return Integer.toString(i);
    }

    /**
     * Removes the entry it returns, so a second lookup with the same id yields null. A null or
     * non-numeric id such as "abc" also yields null because the parse error is swallowed.
     */
    private synchronized PushTask takeTask(String requestId) {
        if (requestId != null) {
            try {
                int parseInt = Integer.parseInt(requestId);
                PushTask pushTask = this.pendingTasks.get(parseInt);
                this.pendingTasks.delete(parseInt);
                return pushTask;
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Saving happens on a background thread through PersistTokenTask, so getToken does not wait
     * for it.
     */
    private void persistToken(String token) {
        TaskExecutor.runInBackground(new PersistTokenTask(this, token));
    }


    /**
     * A null command, or a factory that builds no task for it, is only logged and dropped; the
     * app-side error log is written only once init has set the context.
     */
    public final void sendCommand(PushCommand pushCommand) {
        Context context = getInstance().context;
        if (pushCommand == null) {
            LogUtil.e("PushClientManager", "sendCommand, null command!");
            if (context != null) {
                LogUtil.logError(context, "[执行指令失败]指令空！");
                return;
            }
            return;
        }
        ClientCommandTask task = commandFactory.createSendTask(pushCommand);
        if (task == null) {
            LogUtil.e("PushClientManager", "sendCommand, null command task! pushCommand = ".concat(String.valueOf(pushCommand)));
            if (context != null) {
                LogUtil.logError(context, "[执行指令失败]指令" + pushCommand + "任务空！");
                return;
            }
            return;
        }
        LogUtil.d("PushClientManager", "client--sendCommand, command = ".concat(String.valueOf(pushCommand)));
        TaskExecutor.execute(task);
    }

    /**
     * Only the first call has any effect, because later calls find context already set.
     * pushEnabled is read from the Context passed in, not from the one the delegate returns.
     */
    public final synchronized void init(Context context) {
        if (this.context == null) {
            this.context = FbeContextDelegate.getContext(context);
            this.pushEnabled = PushSettings.isEnabled(context, context.getPackageName());
            KeyManager.getInstance().init(this.context);
            // configStore is created only after this command is dispatched; token and alias are
            // read from it afterwards.
            sendCommand(new InitCommand());
            this.configStore = new ConfigStore();
            this.configStore.init(this.context, "com.vivo.push_preferences.appconfig_v1");
            // token is still null here, so getToken reads APP_TOKEN from the store and schedules
            // it to be persisted.
            this.token = getToken();
            this.alias = this.configStore.getString("APP_ALIAS", null);
        }
    }

    /**
     * Parses the Intent into a command, builds its receive task, attaches the receiver and
     * executes it; a null at either step is logged and the Intent is dropped.
     */
    public final void receiveCommand(Intent intent, PushReceiver pushReceiver) {
        PushCommand command = commandFactory.parseCommand(intent);
        Context context = getInstance().context;
        if (command == null) {
            LogUtil.e("PushClientManager", "sendCommand, null command!");
            if (context != null) {
                LogUtil.logError(context, "[执行指令失败]指令空！");
                return;
            }
            return;
        }
        ReceiveCommandTask receiveTask = commandFactory.createReceiveTask(command);
        if (receiveTask == null) {
            LogUtil.e("PushClientManager", "sendCommand, null command task! pushCommand = ".concat(String.valueOf(command)));
            if (context != null) {
                LogUtil.logError(context, "[执行指令失败]指令" + command + "任务空！");
                return;
            }
            return;
        }
        // The info log is written only when a context exists and the command is not an
        // OnLogCommand.
        if (!(context == null || (command instanceof OnLogCommand))) {
            LogUtil.logInfo(context, "[接收指令]".concat(String.valueOf(command)));
        }
        receiveTask.setReceiver(pushReceiver);
        TaskExecutor.execute(receiveTask);
    }

    /**
     * Reports 102 before init and 0 when a token is already known. Within 2 s of the last attempt
     * it reports 1002; otherwise it sends a register command. Results of tracked tasks arrive
     * later through notifyStatusChanged or notifyApp.
     */
    public final void register(StateCallback stateCallback) {
        if (this.context == null) {
            if (stateCallback != null) {
                stateCallback.onStateChanged(102);
            }
            return;
        }
        // The token is refreshed on every call; a non-empty one ends the call with 0 and sends
        // nothing.
        String token = getToken();
        this.token = token;
        if (!TextUtils.isEmpty(token)) {
            if (stateCallback != null) {
                stateCallback.onStateChanged(0);
            }
        } else if (!isExpired(this.lastRegisterTime)) {
            if (stateCallback != null) {
                stateCallback.onStateChanged(1002);
            }
        } else {
            // The timestamp is set before any outcome below, so even a 101 result blocks another
            // attempt for 2 s.
            this.lastRegisterTime = SystemClock.elapsedRealtime();
            String packageName = this.context.getPackageName();
            Context context = this.context;
            PushTask pushTask = null;
            if (context == null) {
                if (stateCallback != null) {
                    stateCallback.onStateChanged(102);
                }
            } else {
                AppCommand appCommand = new AppCommand(true, packageName);
                appCommand.clearHybridVersion();
                appCommand.clearAppId();
                appCommand.clearAppKey();
                appCommand.setCmdFlag(100);
                // When pushEnabled is true, an unavailable service gives 101 and an available one
                // gives a tracked task. Otherwise resolveAppId decides: 2 also gives a tracked
                // task, while any other value sends the command untracked and reports 0 at once.
                if (this.pushEnabled) {
                    if (!isPushAvailable()) {
                        if (stateCallback != null) {
                            stateCallback.onStateChanged(101);
                        }
                    } else {
                        pushTask = newTask(appCommand, stateCallback);
                    }
                } else if (appCommand.resolveAppId(this.context) == 2) {
                    pushTask = newTask(appCommand, stateCallback);
                } else {
                    sendCommand(appCommand);
                    if (stateCallback != null) {
                        stateCallback.onStateChanged(0);
                    }
                }
            }
            if (pushTask != null) {
                // StatusCallback is attached as the manager-side callback before run, so it sees
                // the state ahead of the caller's listener.
                pushTask.setCallback(new StatusCallback(this, pushTask));
                pushTask.run();
            }
        }
    }

    /**
     * Updates both memory and the store, whereas saveToken changes only the field.
     */
    public final void setToken(String token) {
        this.token = token;
        this.configStore.putString("APP_TOKEN", token);
    }

    /**
     * Takes the task out of pendingTasks, so each request id is notified at most once; an unknown
     * or already used id is only logged.
     */
    public final void notifyStatusChanged(String requestId, int state) {
        PushTask takeTask = takeTask(requestId);
        if (takeTask != null) {
            takeTask.notifyState(state);
            return;
        }
        LogUtil.d("PushClientManager", "notifyStatusChanged token is null");
    }

    /**
     * Same as notifyStatusChanged, but it also passes args on to the task for getArgs.
     */
    public final void notifyApp(String requestId, int state, Object... args) {
        PushTask takeTask = takeTask(requestId);
        if (takeTask != null) {
            takeTask.notifyState(state, args);
            return;
        }
        LogUtil.d("PushClientManager", "notifyApp token is null");
    }

    /**
     * With pushEnabled, it checks in order: availability (101), the 2 s throttle (1002), token
     * (20001), list size (20002), combined count (20004) and tag length (20003). Only a request
     * that passes all of them is sent.
     */
    public final void setTags(ArrayList<String> arrayList, StateCallback stateCallback) {
        if (this.context == null) {
            if (stateCallback != null) {
                stateCallback.onStateChanged(102);
            }
            return;
        }
        BaseAppCommand tagCommand = new TagCommand(true, this.context.getPackageName(), arrayList);
        tagCommand.setCmdFlag(500);
        if (!this.pushEnabled) {
            sendCommand(tagCommand);
            if (stateCallback != null) {
                stateCallback.onStateChanged(0);
            }
        } else if (!isPushAvailable()) {
            if (stateCallback != null) {
                stateCallback.onStateChanged(101);
            }
        } else if (!isExpired(this.lastSetTagsTime)) {
            if (stateCallback != null) {
                stateCallback.onStateChanged(1002);
            }
        } else {
            // Stamped before validation, so a request rejected below still throttles the next one
            // for 2 s.
            this.lastSetTagsTime = SystemClock.elapsedRealtime();
            // The task is registered even when validation fails, because each rejection is
            // delivered through notifyStatusChanged, which removes it again.
            PushTask pushTask = new PushTask(tagCommand, stateCallback);
            String addTask = addTask(pushTask);
            tagCommand.setReqId(addTask);
            if (TextUtils.isEmpty(this.token)) {
                notifyStatusChanged(addTask, 20001);
                return;
            }
            if (arrayList.size() < 0) {
                notifyStatusChanged(addTask, 20002);
                return;
            }
            // The limit counts stored tags plus new ones: 480 stored plus 25 new is 505, over 500,
            // giving 20004, while 480 plus 20 passes.
            int size = getTags().size();
            if (arrayList.size() + size > 500) {
                notifyStatusChanged(addTask, 20004);
                return;
            }
            for (String str2 : arrayList) {
                // A tag of 70 characters passes and one of 71 gives 20003; the first tag that is
                // too long ends the check.
                if (str2.length() > 70L) {
                    notifyStatusChanged(addTask, 20003);
                    return;
                }
            }
            sendCommand(tagCommand);
            // The task stays in pendingTasks after sending; PendingRequestTask gets the same id
            // and the reply is routed by it.
            submitAliasTask(addTask);
        }
    }

    /**
     * Shared by the tag and alias paths; it schedules a PendingRequestTask for the given request
     * id.
     */
    private void submitAliasTask(String requestId) {
        TaskExecutor.submit(new PendingRequestTask(this, requestId));
    }

    // True when no request was started yet, or the last one started at least 2 s ago
    private static boolean isExpired(long elapsedRealtime) {
        // Example: with last = 10000, now = 11999 returns false and now = 12000 returns true; a
        // now at or before last also returns true.
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        if (elapsedRealtime != -1 && elapsedRealtime2 > elapsedRealtime && elapsedRealtime2 < elapsedRealtime + 2000) {
            return false;
        }
        return true;
    }

    private boolean isPushAvailable() {
        if (this.supported == null) {
            // Needs a service version of at least 1230 and an enabled push service; computed only
            // on the first call.
            this.supported = Boolean.valueOf(getPushVersion() >= 1230 && PushUtils.isPushServiceEnabled(this.context));
        }
        return this.supported.booleanValue();
    }

    /**
     * If the requested alias equals the stored non-empty one, it reports 0 without sending.
     * Otherwise it follows the same enable, availability and throttle steps as setTags, with its
     * own timestamp.
     */
    public final void bindAlias(String alias, StateCallback stateCallback) {
        if (this.context == null) {
            if (stateCallback != null) {
                stateCallback.onStateChanged(102);
            }
        } else if (!TextUtils.isEmpty(this.alias) && this.alias.equals(alias)) {
            if (stateCallback != null) {
                stateCallback.onStateChanged(0);
            }
        } else {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(alias);
            BaseAppCommand aliasCommand = new AliasCommand(true, this.context.getPackageName(), arrayList);
            aliasCommand.setCmdFlag(100);
            if (!this.pushEnabled) {
                sendCommand(aliasCommand);
                if (stateCallback != null) {
                    stateCallback.onStateChanged(0);
                }
            } else if (!isPushAvailable()) {
                if (stateCallback != null) {
                    stateCallback.onStateChanged(101);
                }
            } else if (!isExpired(this.lastSetAliasTime)) {
                if (stateCallback != null) {
                    stateCallback.onStateChanged(1002);
                }
            } else {
                this.lastSetAliasTime = SystemClock.elapsedRealtime();
                PushTask pushTask = new PushTask(aliasCommand, stateCallback);
                String addTask = addTask(pushTask);
                aliasCommand.setReqId(addTask);
                // The token is checked before the alias itself, so a missing token gives 30001
                // even for an empty alias.
                if (TextUtils.isEmpty(this.token)) {
                    notifyStatusChanged(addTask, 30001);
                    return;
                }
                if (TextUtils.isEmpty(alias)) {
                    notifyStatusChanged(addTask, 30002);
                } else if (alias.length() > 70L) {
                    notifyStatusChanged(addTask, 30003);
                } else {
                    sendCommand(aliasCommand);
                    submitAliasTask(addTask);
                }
            }
        }
    }

    /**
     * Clears both the field and the stored copy.
     */
    private void clearAlias() {
        this.alias = null;
        this.configStore.remove("APP_ALIAS");
    }

    /**
     * Tags are stored as keys of a JSON object whose values are the time each was added, so
     * re-adding a tag refreshes its time without duplicating it. An empty list does nothing, and
     * unreadable stored JSON discards all stored tags.
     */
    public final void addTags(List<String> list) {
        try {
            if (list.size() <= 0) {
                return;
            }
            String saved = this.configStore.getString("APP_TAGS", null);
            JSONObject jSONObject = TextUtils.isEmpty(saved) ? new JSONObject() : new JSONObject(saved);
            for (String put : list) {
                jSONObject.put(put, System.currentTimeMillis());
            }
            String jSONObject2 = jSONObject.toString();
            if (TextUtils.isEmpty(jSONObject2)) {
                this.configStore.remove("APP_TAGS");
                return;
            }
            this.configStore.putString("APP_TAGS", jSONObject2);
        } catch (JSONException e) {
            e.printStackTrace();
            this.configStore.remove("APP_TAGS");
        }
    }

    /**
     * Only stored here and read back by isRetryEnabled.
     */
    public final void setRetryEnabled(boolean enabled) {
        this.retryEnabled = enabled;
    }

    /**
     * Before init it does nothing; afterwards PushUtils.verify may throw the declared checked
     * exception.
     */
    public final void startPush() throws VivoPushException {
        Context context = this.context;
        if (context != null) {
            PushUtils.verify(context);
        }
    }

    /**
     * Mirrors setTags with TagCommand(false, ...), but the 500 cap applies to the request list
     * alone, without counting stored tags.
     */
    public final void delTags(ArrayList<String> arrayList, StateCallback stateCallback) {
        if (this.context == null) {
            if (stateCallback != null) {
                stateCallback.onStateChanged(102);
            }
            return;
        }
        BaseAppCommand tagCommand = new TagCommand(false, this.context.getPackageName(), arrayList);
        tagCommand.setCmdFlag(500);
        if (!this.pushEnabled) {
            sendCommand(tagCommand);
            if (stateCallback != null) {
                stateCallback.onStateChanged(0);
            }
        } else if (!isPushAvailable()) {
            if (stateCallback != null) {
                stateCallback.onStateChanged(101);
            }
        } else if (!isExpired(this.lastDelTagsTime)) {
            if (stateCallback != null) {
                stateCallback.onStateChanged(1002);
            }
        } else {
            this.lastDelTagsTime = SystemClock.elapsedRealtime();
            PushTask pushTask = new PushTask(tagCommand, stateCallback);
            String addTask = addTask(pushTask);
            tagCommand.setReqId(addTask);
            if (TextUtils.isEmpty(this.token)) {
                notifyStatusChanged(addTask, 20001);
            } else if (arrayList.size() < 0) {
                notifyStatusChanged(addTask, 20002);
            } else if (arrayList.size() > 500) {
                notifyStatusChanged(addTask, 20004);
            } else {
                Iterator<String> it = arrayList.iterator();
                while (it.hasNext()) {
                    if (it.next().length() > 70L) {
                        notifyStatusChanged(addTask, 20003);
                        return;
                    }
                }
                sendCommand(tagCommand);
                submitAliasTask(addTask);
            }
        }
    }

    /**
     * Sets the field only, leaving the store unchanged, and returns the value given.
     */
    public static String saveToken(PushClientManager pushClientManager, String str) {
        pushClientManager.token = str;
        return str;
    }

    public static ConfigStore getConfig(PushClientManager pushClientManager) {
        return pushClientManager.configStore;
    }

    /**
     * Only an exactly empty token counts as already unregistered; a null token goes on to the
     * throttle and send path.
     */
    public final void unregister(StateCallback callback) {
        if (this.context == null) {
            if (callback != null) {
                callback.onStateChanged(102);
            }
            return;
        }
        if ("".equals(this.token)) {
            if (callback != null) {
                callback.onStateChanged(0);
            }
        } else if (!isExpired(this.lastUnregisterTime)) {
            if (callback != null) {
                callback.onStateChanged(1002);
            }
        } else {
            this.lastUnregisterTime = SystemClock.elapsedRealtime();
            String packageName = this.context.getPackageName();
            Context context = this.context;
            PushTask pushTask = null;
            if (context == null) {
                if (callback != null) {
                    callback.onStateChanged(102);
                }
            } else {
                AppCommand appCommand = new AppCommand(false, packageName);
                appCommand.clearAppId();
                appCommand.clearAppKey();
                appCommand.clearHybridVersion();
                appCommand.setCmdFlag(100);
                if (this.pushEnabled) {
                    if (!isPushAvailable()) {
                        if (callback != null) {
                            callback.onStateChanged(101);
                        }
                    } else {
                        // On the enabled path the runnable is an UnregisterCallback, while the
                        // resolveAppId == 2 path below uses newTask and so a RequestCallback.
                        pushTask = new PushTask(appCommand, callback);
                        String addTask = addTask(pushTask);
                        appCommand.setReqId(addTask);
                        pushTask.setRunnable(new UnregisterCallback(this, appCommand, addTask));
                    }
                } else if (appCommand.resolveAppId(this.context) == 2) {
                    pushTask = newTask(appCommand, callback);
                } else {
                    sendCommand(appCommand);
                    if (callback != null) {
                        callback.onStateChanged(0);
                    }
                }
            }
            if (pushTask != null) {
                // UnregisterListener is attached as the manager-side callback before the runnable
                // starts.
                pushTask.setCallback(new UnregisterListener(this));
                pushTask.run();
            }
        }
    }

    /**
     * Persists the alias under APP_ALIAS as well as keeping it in memory.
     */
    public final void setAlias(String alias) {
        this.alias = alias;
        this.configStore.putString("APP_ALIAS", alias);
    }

    /**
     * With no stored alias it reports 0 without looking at the argument; otherwise the argument is
     * sent as is and need not match the stored alias.
     */
    public final void unbindAlias(String alias, StateCallback stateCallback) {
        if (this.context == null) {
            if (stateCallback != null) {
                stateCallback.onStateChanged(102);
            }
        } else if (TextUtils.isEmpty(this.alias)) {
            if (stateCallback != null) {
                stateCallback.onStateChanged(0);
            }
        } else {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(alias);
            BaseAppCommand aliasCommand = new AliasCommand(false, this.context.getPackageName(), arrayList);
            aliasCommand.setCmdFlag(100);
            if (!this.pushEnabled) {
                sendCommand(aliasCommand);
                if (stateCallback != null) {
                    stateCallback.onStateChanged(0);
                }
            } else if (!isPushAvailable()) {
                if (stateCallback != null) {
                    stateCallback.onStateChanged(101);
                }
            } else if (!isExpired(this.lastDelAliasTime)) {
                if (stateCallback != null) {
                    stateCallback.onStateChanged(1002);
                }
            } else {
                this.lastDelAliasTime = SystemClock.elapsedRealtime();
                PushTask pushTask = new PushTask(aliasCommand, stateCallback);
                String addTask = addTask(pushTask);
                aliasCommand.setReqId(addTask);
                if (TextUtils.isEmpty(this.token)) {
                    notifyStatusChanged(addTask, 30001);
                } else if (TextUtils.isEmpty(alias)) {
                    notifyStatusChanged(addTask, 30002);
                } else if (alias.length() > 70L) {
                    notifyStatusChanged(addTask, 30003);
                } else {
                    sendCommand(aliasCommand);
                    submitAliasTask(addTask);
                }
            }
        }
    }

    /**
     * Tags not present are ignored; removing every tag leaves an empty JSON object in the store
     * instead of deleting the key.
     */
    public final void removeTags(List<String> list) {
        try {
            if (list.size() <= 0) {
                return;
            }
            String saved = this.configStore.getString("APP_TAGS", null);
            JSONObject jSONObject = TextUtils.isEmpty(saved) ? new JSONObject() : new JSONObject(saved);
            for (String remove : list) {
                jSONObject.remove(remove);
            }
            String jSONObject2 = jSONObject.toString();
            if (TextUtils.isEmpty(jSONObject2)) {
                this.configStore.remove("APP_TAGS");
                return;
            }
            this.configStore.putString("APP_TAGS", jSONObject2);
        } catch (JSONException e) {
            e.printStackTrace();
            this.configStore.remove("APP_TAGS");
        }
    }

    /**
     * Returns the keys of the stored JSON object in its iteration order; unreadable JSON clears
     * the stored tags and yields an empty list.
     */
    public final List<String> getTags() {
        String saved = this.configStore.getString("APP_TAGS", null);
        ArrayList arrayList = new ArrayList();
        try {
            if (TextUtils.isEmpty(saved)) {
                return arrayList;
            }
            JSONObject jSONObject = new JSONObject(saved);
            Iterator keys = jSONObject.keys();
            while (keys.hasNext()) {
                arrayList.add((String) keys.next());
            }
            return arrayList;
        } catch (JSONException e) {
            this.configStore.remove("APP_TAGS");
            arrayList.clear();
            LogUtil.d("PushClientManager", "getTags error");
            return arrayList;
        }
    }

    /**
     * Removes every stored tag without touching the server side.
     */
    public static void clearTags(PushClientManager pushClientManager) {
        pushClientManager.configStore.remove("APP_TAGS");
    }

    public static void submitTagTask(PushClientManager pushClientManager, String str) {
        pushClientManager.submitAliasTask(str);
    }

    public static PushTask removeTask(PushClientManager pushClientManager, String str) {
        return pushClientManager.takeTask(str);
    }

    /**
     * Clears the alias only when the list contains the current one.
     */
    public final void clearAliasIfIn(List<String> list) {
        if (list.contains(this.alias)) {
            clearAlias();
        }
    }

    /**
     * Returns -1 before init; after that the first lookup is cached in version.
     */
    public final long getPushVersion() {
        Context context = this.context;
        if (context == null) {
            return -1;
        }
        if (this.version == null) {
            this.version = PushUtils.getPushServiceVersion(context);
        }
        return this.version.longValue();
    }

    public final boolean isPushEnabled() {
        return this.pushEnabled;
    }

    /**
     * Calls isPushAvailable so the cached field is filled before it is read.
     */
    public final boolean isSupported() {
        if (this.context == null) {
            LogUtil.d("PushClientManager", "support:context is null");
            return false;
        }
        isPushAvailable();
        return this.supported.booleanValue();
    }

    /**
     * Returns the in-memory token when it is non-empty. Otherwise it reads APP_TOKEN, which may be
     * null if never saved, or uses "" when no store exists yet, and schedules that value for
     * persistence.
     */
    public final String getToken() {
        String str = "";
        if (!TextUtils.isEmpty(this.token)) {
            return this.token;
        }
        ConfigStore configStore2 = this.configStore;
        if (configStore2 != null) {
            str = configStore2.getString("APP_TOKEN", null);
        }
        persistToken(str);
        return str;
    }

    public final boolean isRetryEnabled() {
        return this.retryEnabled;
    }

    public static void clearAliasStatic(PushClientManager pushClientManager) {
        pushClientManager.clearAlias();
    }

    /**
     * Wipes every stored key, including token, alias and tags, but leaves the token and alias
     * fields in memory as they were.
     */
    public final void clearConfig() {
        this.configStore.clear();
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getAlias() {
        return this.alias;
    }

    public final int getState() {
        return this.state;
    }
}
