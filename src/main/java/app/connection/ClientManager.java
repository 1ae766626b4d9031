/*
 * Keeps a process-wide registry of connected clients, keyed first by channel id and then by
 * resource with any '@' suffix removed, and drives each client's bind state. Callers add and
 * remove ClientInfo entries through the synchronized singleton, and add and remove calls notify
 * the registered StatusListeners. ClientInfo.setStatus first reports each transition to its
 * StatusCallbacks. It then either hands the change straight to its ClientDispatcher or defers it
 * to its single NotifyJob, with a delay that depends on whether a peer Messenger is linked. A
 * PeerDeathRecipient watches that Messenger's binder and queues follow-up jobs on the service when
 * the peer goes away.
 */
package app.connection;

import android.content.Context;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.logging.Logger;

/**
 * Singleton: the constructor is private, so obtain the shared registry through getInstance.
 */
public class ClientManager {
  /**
   * Created lazily by getInstance; the static synchronized method keeps two threads from building
   * two registries.
   */
  private static ClientManager instance = null;
  
  /**
   * The inner HashMaps are not thread-safe on their own; every method that touches them is
   * synchronized on this manager.
   */
  private ConcurrentHashMap<String, HashMap<String, ClientInfo>> clients = new ConcurrentHashMap<String, HashMap<String, ClientInfo>>();
  
  /**
   * Notified after each addClient, removeClient and removeClientsOf call.
   */
  private List<StatusListener> statusListeners = new ArrayList<StatusListener>();
  
  private ClientManager() {}
  
  public static synchronized ClientManager getInstance() {
    if (instance == null)
      instance = new ClientManager(); 
    return instance;
  }
  
  // Drops everything from the first '@' on, if there is one past the start.
  private String stripAtSuffix(String paramString) {
    // An empty or null resource becomes a null key, which HashMap accepts, so all such clients of
    // one channel share a single slot.
    if (TextUtils.isEmpty(paramString))
      return null; 
    int i = paramString.indexOf("@");
    // Example: "phone@res" becomes "phone", while "@x" is kept whole because an '@' at index 0 is
    // not cut.
    return (i > 0) ? paramString.substring(0, i) : paramString;
  }
  
  public synchronized void unbindAll(Context paramContext) {
    // Marks every client unbound with type 1 (labelled OPEN by statusName) and reason 3; each
    // setStatus either dispatches at once or defers to the client's notify job.
    for (HashMap<String, ClientInfo> hashMap : this.clients.values()) {
      for (ClientInfo clientInfo : hashMap.values())
        clientInfo.setStatus(ClientStatus.unbind, 1, 3, null, null); 
    } 
  }
  
  public synchronized int getClientCount() {
    // Counts channel ids, not clients, so a channel holding several resources counts once.
    return this.clients.size();
  }
  
  public synchronized ClientInfo getClient(String paramString1, String paramString2) {
    HashMap<String, ClientInfo> hashMap = this.clients.get(paramString1);
    if (hashMap == null)
      return null; 
    // Uses the same '@'-stripped key as addClient, so "a@b" finds a client added with resource "a"
    // or "a@c".
    return hashMap.get(stripAtSuffix(paramString2));
  }
  
  public synchronized Collection<ClientInfo> getClients(String paramString) {
    if (!this.clients.containsKey(paramString))
      return new ArrayList<ClientInfo>(); 
    HashMap<String, ClientInfo> hashMap = this.clients.get(paramString);
    // Returns the values of a shallow clone, so later adds or removes in this channel do not
    // change the collection the caller iterates; the ClientInfo objects themselves are shared.
    return ((HashMap<String, ClientInfo>)hashMap.clone()).values();
  }
  
  public synchronized ArrayList<ClientInfo> getAllClients() {
    // A new list on each call, which lets clearClients iterate it while the map is being emptied.
    ArrayList<ClientInfo> arrayList = new ArrayList();
    for (HashMap<String, ClientInfo> hashMap : this.clients.values())
      arrayList.addAll(hashMap.values()); 
    return arrayList;
  }
  
  public synchronized List<String> getChannelIds(String paramString) {
    List<String> list = new ArrayList();
    for (HashMap<String, ClientInfo> hashMap : this.clients.values()) {
      for (ClientInfo clientInfo : hashMap.values()) {
        // A channel id is added once per matching resource, so the list can hold duplicates.
        if (paramString.equals(clientInfo.packageName))
          list.add(clientInfo.channelId); 
      } 
    } 
    return list;
  }
  
  public synchronized void clearClients() {
    // Each death recipient is unlinked before the entries are dropped, so no binder callback stays
    // registered for removed clients.
    for (ClientInfo clientInfo : getAllClients())
      clientInfo.unlinkPeer(); 
    // Unlike the remove methods, this clear does not notify any StatusListener.
    this.clients.clear();
  }
  
  /**
   * Like unbindAll, but with type 2 (CLOSE) and the caller's reason, so each client heads toward
   * the dispatcher's close path, either now or through its notify job.
   */
  public synchronized void unbindAllWithReason(Context paramContext, int paramInt) {
    for (HashMap<String, ClientInfo> hashMap : this.clients.values()) {
      for (ClientInfo clientInfo : hashMap.values())
        clientInfo.setStatus(ClientStatus.unbind, 2, paramInt, null, null); 
    } 
  }
  
  public synchronized void addStatusListener(StatusListener paramStatusListener) {
    this.statusListeners.add(paramStatusListener);
  }
  
  public synchronized void addClient(ClientInfo paramClientInfo) {
    HashMap<String, ClientInfo> hashMap = this.clients.get(paramClientInfo.channelId);
    // The per-channel map is created on first use; a later client with the same channel and
    // stripped resource replaces the earlier entry.
    if (hashMap == null) {
      hashMap = new HashMap<String, ClientInfo>();
      this.clients.put(paramClientInfo.channelId, hashMap);
    } 
    hashMap.put(stripAtSuffix(paramClientInfo.resource), paramClientInfo);
    Logger.info("add active client. " + paramClientInfo.packageName);
    // Listeners run while this manager's lock is held, so they must not wait on another thread
    // that needs the manager.
    for (StatusListener statusListener : this.statusListeners)
      statusListener.onClientsChanged(); 
  }
  
  public synchronized void removeClient(String paramString1, String paramString2) {
    HashMap<String, ClientInfo> hashMap = this.clients.get(paramString1);
    if (hashMap != null) {
      // The peer is unlinked before removal so its PeerDeathRecipient no longer fires for a client
      // that is gone.
      ClientInfo clientInfo = hashMap.get(stripAtSuffix(paramString2));
      if (clientInfo != null)
        clientInfo.unlinkPeer(); 
      hashMap.remove(stripAtSuffix(paramString2));
      // An emptied channel is dropped so that getClientCount and getClients treat it as absent.
      if (hashMap.isEmpty())
        this.clients.remove(paramString1); 
    } 
    // Listeners are notified even when nothing matched.
    for (StatusListener statusListener : this.statusListeners)
      statusListener.onClientsChanged(); 
  }
  
  public synchronized void removeClientsOf(String paramString) {
    HashMap<String, ClientInfo> hashMap = this.clients.get(paramString);
    if (hashMap != null) {
      for (ClientInfo clientInfo : hashMap.values())
        clientInfo.unlinkPeer(); 
      hashMap.clear();
      this.clients.remove(paramString);
    } 
    for (StatusListener statusListener : this.statusListeners)
      statusListener.onClientsChanged(); 
  }
  
  public synchronized void clearStatusListeners() {
    this.statusListeners.clear();
  }
  
  /**
   * Per-client record of identity, bind state and peer Messenger, plus the logic that decides when
   * a status change reaches the dispatcher.
   */
  public static class ClientInfo {
    private XMPushService service;
    
    /**
     * These static accessors let the inner job classes and other classes in the package reach
     * private members.
     */
    public static XMPushService getService(ClientInfo param1ClientInfo) {
      return param1ClientInfo.service;
    }
    
    public static XMPushService.OooO0OO_2 getStatusJobRunner(ClientInfo param1ClientInfo) {
      return param1ClientInfo.statusJobRunner;
    }
    
    public static void updateStatus(ClientInfo param1ClientInfo, int param1Int1, int param1Int2, String param1String1, String param1String2) {
      param1ClientInfo.applyStatus(param1Int1, param1Int2, param1String1, param1String2);
    }
    
    public static boolean canNotify(ClientInfo param1ClientInfo, int param1Int1, int param1Int2, String param1String) {
      return param1ClientInfo.shouldNotify(param1Int1, param1Int2, param1String);
    }
    
    /**
     * Returns the text after the last '/', or "" when the input is empty or has no '/'; for
     * example "a/b/c" gives "c" and "abc" gives "".
     */
    public static String stripPathPrefix(String param1String) {
      return TextUtils.isEmpty(param1String) ? "" : ((param1String.lastIndexOf("/") != -1) ? param1String.substring(param1String.lastIndexOf("/") + 1) : "");
    }
    
    public ClientManager.ClientStatus status = ClientManager.ClientStatus.unbind;
    
    /**
     * Counts OPEN results described as "wait" while not bound; reset to 0 once bound, and it
     * scales getRetryDelay.
     */
    private int retryCount = 0;
    
    /**
     * One job instance per client, rearmed through setArgs on each deferred change, so a newer
     * deferred change overwrites the arguments of an older one.
     */
    public final NotifyJob notifyJob = new NotifyJob();
    
    private List<StatusCallback> statusCallbacks = new ArrayList<StatusCallback>();
    
    /**
     * Status as it was before the latest applyStatus; unlinkPeer resets it to null, which makes
     * shouldNotify and setStatus treat the client as freshly linked.
     */
    public ClientManager.ClientStatus lastStatus = null;
    
    /**
     * Set true by a successful linkPeer and set false only when linking throws.
     */
    private boolean peerAlive = false;
    
    private XMPushService.OooO0OO_2 statusJobRunner = new XMPushService.OooO0OO_2(this);
    
    public ClientDispatcher dispatcher;
    
    public IBinder.DeathRecipient deathRecipient = null;
    
    public String packageName;
    
    public String token;
    
    public String appId;
    
    public String channelId;
    
    public boolean enabled;
    
    public String userId;
    
    public Context context;
    
    public String resource;
    
    public String clientVersion;
    
    public String sdkVersion;
    
    public String sessionId;
    
    public Messenger messenger;
    
    private void applyStatus(int param1Int1, int param1Int2, String param1String1, String param1String2) {
      // Saves the pre-call status so shouldNotify can later see when a status has returned to its
      // previous value.
      this.lastStatus = this.status;
      if (param1Int1 == 2) {
        this.dispatcher.close(this.context, this, param1Int2);
      } else if (param1Int1 == 3) {
        // The kick path receives the two strings in the reverse order of this method's parameters.
        this.dispatcher.kick(this.context, this, param1String2, param1String1);
      } else if (param1Int1 == 1) {
        // For OPEN: if not bound and the description is "wait", another retry is counted; if
        // bound, retries reset and message code 16 carrying a service field goes to the peer, with
        // a RemoteException from a dead peer ignored.
        boolean bool = (this.status == ClientManager.ClientStatus.binded) ? true : false;
        if (!bool && "wait".equals(param1String2)) {
          this.retryCount++;
        } else if (bool) {
          this.retryCount = 0;
          if (this.messenger != null) {
            Message message = Message.obtain(null, 16, this.service.Oooo000);
            try {
              this.messenger.send(message);
            } catch (RemoteException remoteException) {}
          } 
        } 
        // The dispatcher hears about every OPEN result, whether bound or not.
        this.dispatcher.changeStatus(this.service, this, bool, param1Int2, param1String1);
      } 
    }
    
    /**
     * True means applyStatus runs now; false defers it to the notify job. OPEN goes now only if
     * the already-updated status is not binded, the service check passes, the reason is not 21,
     * and it is not reason 7 with "wait". CLOSE goes now whenever the service check passes, KICK
     * unless the description is "wait", and any other type never goes now.
     */
    private boolean shouldDispatchNow(int param1Int1, int param1Int2, String param1String) {
      switch (param1Int1) {
        default:
          return false;
        case 1:
          if (this.status == ClientManager.ClientStatus.binded)
            return false; 
          if (!this.service.Oooooo0())
            return false; 
          if (param1Int2 == 21)
            return false; 
          if (param1Int2 == 7 && "wait".equals(param1String))
            return false; 
          return true;
        case 2:
          return this.service.Oooooo0();
        case 3:
          break;
      } 
      return !"wait".equals(param1String);
    }
    
    /**
     * Consulted by the deferred NotifyJob. Without a previous status or a live peer link it always
     * notifies. With both, it skips when the status is unchanged since the last applyStatus, and
     * otherwise notifies only while a Messenger is held.
     */
    private boolean shouldNotify(int param1Int1, int param1Int2, String param1String) {
      if (this.lastStatus != null && this.peerAlive) {
        if (this.lastStatus == this.status) {
          Logger.debug(" status recovered, don't notify client:" + this.channelId);
          return false;
        } 
        if (this.messenger != null && this.peerAlive) {
          Logger.debug("Peer alive notify status to client:" + this.channelId);
          return true;
        } 
        Logger.debug("peer died, ignore notify " + this.channelId);
        return false;
      } 
      return true;
    }
    
    // Delay in milliseconds, growing with the number of retries plus a random jitter.
    public long getRetryDelay() {
      // The jitter truncates to -9..9, so with retryCount 0 the delay is 6000 to 24000 ms; for
      // example, a jitter of 3 gives (3 + 15) * 1000 = 18000.
      return ((long)(Math.random() * 20.0D - 10.0D) + (this.retryCount + 1) * 15) * 1000L;
    }
    
    /**
     * Turns the numeric type used by setStatus and applyStatus into a log label.
     */
    public String statusName(int param1Int) {
      switch (param1Int) {
        default:
          return "unknown";
        case 1:
          return "OPEN";
        case 2:
          return "CLOSE";
        case 3:
          break;
      } 
      return "KICK";
    }
    
    public void linkPeer(Messenger param1Messenger) {
      // Any earlier recipient is unlinked first. A null Messenger only logs, leaving the previous
      // messenger and peerAlive as they were.
      unlinkPeer();
      try {
        if (param1Messenger != null) {
          this.messenger = param1Messenger;
          this.peerAlive = true;
          this.deathRecipient = new PeerDeathRecipient(this, param1Messenger);
          param1Messenger.getBinder().linkToDeath(this.deathRecipient, 0);
        } else {
          Logger.debug("peer linked with old sdk chid = " + this.channelId);
        } 
      } catch (Exception exception) {
        // After a failure the client counts as having no peer, so later deferred notifications are
        // scheduled with delay 0.
        Logger.debug("peer linkToDeath err: " + exception.getMessage());
        this.messenger = null;
        this.peerAlive = false;
      } 
    }
    
    /**
     * Clears only the binder registration and lastStatus; messenger and peerAlive keep their
     * values, and errors from a dead binder are ignored.
     */
    public void unlinkPeer() {
      try {
        if (this.messenger != null && this.deathRecipient != null)
          this.messenger.getBinder().unlinkToDeath(this.deathRecipient, 0); 
      } catch (Exception exception) {}
      this.lastStatus = null;
    }
    
    /**
     * Deferred half of setStatus: runs on the service with the stored arguments and calls
     * applyStatus only if shouldNotify allows it.
     */
    public class NotifyJob extends XMPushService.OooOOOO_2 {
      public int status;
      
      public int reason;
      
      public String description;
      
      public String extra;
      
      public NotifyJob() {
        super(0);
      }
      
      @Override
      public String OooO00o() {
        return "notify job";
      }
      
      @Override
      public void OooO0O0() {
        if (ClientManager.ClientInfo.canNotify(ClientManager.ClientInfo.this, this.status, this.reason, this.description)) {
          ClientManager.ClientInfo.updateStatus(ClientManager.ClientInfo.this, this.status, this.reason, this.extra, this.description);
        } else {
          Logger.debug(" ignore notify client :" + ClientManager.ClientInfo.this.channelId);
        } 
      }
      
      /**
       * Returns itself so setStatus can pass the rearmed job straight to the scheduler; the first
       * string is stored as extra and the second as description.
       */
      public XMPushService.OooOOOO_2 setArgs(int param2Int1, int param2Int2, String param2String1, String param2String2) {
        this.status = param2Int1;
        this.reason = param2Int2;
        this.description = param2String2;
        this.extra = param2String1;
        return this;
      }
    }
    
    public ClientInfo() {}
    
    public ClientInfo(XMPushService param1XMPushService) {
      this.service = param1XMPushService;
      // Every client built with a service starts with a ReconnectListener among its status
      // callbacks.
      ReconnectListener reconnectListener = new ReconnectListener(this);
      addStatusCallback(reconnectListener);
    }
    
    public void setStatus(ClientManager.ClientStatus param1ClientStatus, int param1Int1, int param1Int2, String param1String1, String param1String2) {
      // Callbacks get the old and the new status before the field changes, even when the two are
      // equal.
      synchronized (this.statusCallbacks) {
        for (StatusCallback statusCallback : this.statusCallbacks)
          statusCallback.onStatusChanged(this.status, param1ClientStatus, param1Int2); 
      } 
      if (this.status != param1ClientStatus) {
        Logger.info(String.format("update the client %7$s status. %1$s->%2$s %3$s %4$s %5$s %6$s", new Object[] { this.status, param1ClientStatus, statusName(param1Int1), ReasonNames.getName(param1Int2), param1String1, param1String2, this.channelId }));
        this.status = param1ClientStatus;
      } 
      // Without a dispatcher the new status is still stored, but nothing is dispatched or
      // scheduled.
      if (this.dispatcher == null) {
        Logger.error("status changed while the client dispatcher is missing");
        return;
      } 
      // binding is recorded and reported to callbacks but never dispatched.
      if (param1ClientStatus == ClientManager.ClientStatus.binding)
        return; 
      // Deferred delay: 0 ms with no previous status or no live peer, otherwise 1000 ms when a
      // Messenger is held and 10100 ms when it is not.
      int i = 0;
      if (this.lastStatus == null || !this.peerAlive) {
        i = 0;
      } else {
        i = (this.messenger != null && this.peerAlive) ? 1000 : 10100;
      } 
      this.service.OoooOOO(this.notifyJob);
      if (shouldDispatchNow(param1Int1, param1Int2, param1String2)) {
        applyStatus(param1Int1, param1Int2, param1String1, param1String2);
      } else {
        // Rearms the shared job, replacing the arguments of any earlier deferred change that has
        // not yet run.
        XMPushService.OooOOOO_2 serviceJob = this.notifyJob.setArgs(param1Int1, param1Int2, param1String1, param1String2);
        this.service.OooOo(serviceJob, i);
      } 
    }
    
    public void addStatusCallback(StatusCallback param1StatusCallback) {
      synchronized (this.statusCallbacks) {
        this.statusCallbacks.add(param1StatusCallback);
        return;
      } 
    }
    
    public void removeStatusCallback(StatusCallback param1StatusCallback) {
      synchronized (this.statusCallbacks) {
        this.statusCallbacks.remove(param1StatusCallback);
        return;
      } 
    }
    
    /**
     * Registered on the peer binder by linkPeer; binderDied is called on a binder thread, so the
     * work is posted to the service as jobs.
     */
    public class PeerDeathRecipient implements IBinder.DeathRecipient {
      public final ClientManager.ClientInfo client;
      
      public final Messenger messenger;
      
      public PeerDeathRecipient(ClientManager.ClientInfo clientInfo, Messenger param2Messenger) {
        this.client = clientInfo;
        this.messenger = param2Messenger;
      }
      
      @Override
      public void binderDied() {
        Logger.debug("peer died, chid = " + this.client.channelId);
        ClientManager.ClientInfo.getService(ClientManager.ClientInfo.this).OooOo(new ClearPeerJob(this, 0), 0L);
        // Only for channel "9" under this specific service package name, a CheckPeerJob also runs
        // 60000 ms later to see whether the client has re-registered with a Messenger.
        if ("9".equals(this.client.channelId) && "com.xiaomi.xmsf".equals(ClientManager.ClientInfo.getService(ClientManager.ClientInfo.this).getPackageName()))
          ClientManager.ClientInfo.getService(ClientManager.ClientInfo.this).OooOo(new CheckPeerJob(this, 0), 60000L); 
      }
    }
    
    /**
     * Receives the old status, the new status and the reason on every setStatus call, before the
     * status field is updated.
     */
    public static interface StatusCallback {
      void onStatusChanged(ClientManager.ClientStatus param2ClientStatus1, ClientManager.ClientStatus param2ClientStatus2, int param2Int);
    }
  }
  
  /**
   * Called after client adds and removals, while the manager's lock is held.
   */
  public static interface StatusListener {
    void onClientsChanged();
  }
  
  public enum ClientStatus {
    unbind,
    binding,
    binded;
  }
}
