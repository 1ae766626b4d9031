/*
 * Abstract TCP connection for XMPushService that picks hosts and opens the socket, leaving
 * liveness checks to subclasses through ensureAlive. connect() sets state 0 and tries hosts in
 * order: those of the cached HostEntry, then fallback hosts not yet listed, or the given host
 * alone. Each try gets a new socket with an 8000 ms timeout, and every result is recorded in the
 * host cache and in PushStats. If all tries fail, gh is thrown with one line per host. handleError
 * and disconnect set state 2 and close the socket; handleShortConnFailure counts mobile
 * connections that ended soon after connecting and reports the current host to the default host's
 * entry.
 */
package app.util4;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xiaomi.push.gh;
import com.xiaomi.push.service.XMPushService;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

import app.connection.ClientStatsManager;
import app.logging.Logger;

public abstract class TcpConnection extends BaseConnection {
   /**
    * Replaced by createSocket on every connection try, and closed after a failed try and in
    * disconnect.
    */
   public Socket socket; 

   public Exception lastException;

   public String errorText = null;

    /**
     * Times from SystemClock.elapsedRealtime in ms. volatile makes writes from one thread visible
     * to reads from others.
     */
    public volatile long lastReadTime;
    public volatile long lastWriteTime;
    /**
     * Zero from the start of connectToHost until a try succeeds. handleError runs the
     * short-connection check only when this is nonzero.
     */
    public volatile long connectedTime;

    public XMPushService   service;
    /**
     * Count of short-lived mobile connections. handleShortConnFailure resets it after reporting,
     * after a long connection, or on a mobile network once the count reaches 2.
     */
    private int failCount;

    private String currentHost;
    /**
     * Elapsed time of the last BATCH_TCP_CONN_FAIL stat, so that stat is sent at most once per
     * 480000 ms.
     */
    private long   lastSinkTime = 0;
    public TcpConnection(XMPushService xxservice,ConnectionConfig connectionConfig) {
        super(xxservice, connectionConfig);
        service=xxservice;
        lastException = null;
        this.lastReadTime = 0L;
        this.lastWriteTime = 0L;
        this.connectedTime = 0L;
    }

    private void connectToEndpoint(ConnectionConfig config) throws gh {
        String endpointHost = config.getHostOrDefault();
        connectToHost(endpointHost, config.getChannelId());
    }


    private void connectToHost(String host,int channerId)throws gh
    {

        lastException = null;
        HostEntry hostCache=null;
        HostEntry fallbackHost=null;
        ArrayList<String> hosts = new ArrayList<>();

        int getBucket = Logger.getBucket("get bucket for host : " + host);
        hostCache = getHostCache(host);
        Logger.releaseBucket(getBucket);
        if (hostCache != null) {
            hosts = hostCache.getHosts(true);
        }
               // Fallback hosts are added only when not already listed: cached [a, b] plus
               // fallback [b, c] gives [a, b, c].
               fallbackHost = HostManager.getInstance().getFallbackEntry(host);  
       if (fallbackHost != null) {
            for (String appendHost: fallbackHost.getHosts(true)) {
                if (hosts.indexOf(appendHost) == -1) {
                    hosts.add(appendHost);
                }
            }
        }
        if (hosts.isEmpty()) {
            hosts.add(host);
        }


        // Reset here so a failed connect cannot leave an older connection time behind for
        // handleError.
        connectedTime = 0L;
        long startUptimeMillis = SystemClock.elapsedRealtime();
        boolean isConnected = false;
        // Kept to tell whether the network changed during the tries.
        String networkName = NetworkUtils.getNetworkName(service);
        StringBuilder sbstat = new StringBuilder();
        String stateHost = "";
        int connectAttempts = 0;
        //start  socket connection processing 
        for (String hostItem : hosts) {
            long connectStartTime = System.currentTimeMillis();

            // connectCount is the inherited running total. connectAttempts counts only this call
            // and is reported in the success stat.
            connectCount++;
            connectAttempts++;
            try{


                Logger.debug("begin to connect to "+hostItem);

                // A new socket for each host, because a Java Socket cannot connect again after it
                // has been closed.
                socket =  createSocket();

        InetSocketAddress socketAddress = InetAddressResolver.resolve(hostItem,channerId);

                socket.connect(socketAddress, 8000);
                Logger.debug("tcp connected");                

                socket.setTcpNoDelay(true);

                this.currentHost = hostItem;

                // If this hook throws, the try counts as failed and the socket is closed, even
                // though TCP connected.
                onSocketConnected();

                // Wall-clock ms from the start of this try, including the connect hook.
                connectCost=System.currentTimeMillis()-connectStartTime;
                this.connectedNetwork = networkName;

                if (hostCache != null) {
                    hostCache.recordSuccess(hostItem, connectCost, 0L);
                }

                connectedTime = SystemClock.elapsedRealtime();
                Logger.debug( "connected to " + hostItem+" in "+connectCost);

                isConnected = true;
                break;

             } catch (Exception e) {
                    this.lastException = e;
             } catch (Throwable th) {
                    // Throwables that are not Exceptions are wrapped and logged, so lastException
                    // is never null when the finally block uses it.
                    this.lastException = new Exception("abnormal exception", th);
                    Logger.logError(th);
             } finally {
                // a failed attempt is recorded; a change of network ends the attempts
                if (!isConnected) {
                    Logger.warn("SMACK: Could not connect to:" + hostItem);

                    sbstat.append("SMACK: Could not connect to ").append(hostItem).append(" port:").append(channerId).append(" err:").append(this.lastException.getClass().getSimpleName()).append("\n");
                    // Failed hosts are joined with "|": failures on a then b give "a|b".
                    stateHost = stateHost.isEmpty() ? hostItem : stateHost + "|" + hostItem;
                    PushStats.recordError(hostItem, this.lastException);
                    try {
                        if (socket != null) {
                            socket.close();
                        }
                    } catch (Throwable ignored) {
                    }
                    if (hostCache != null) {
                        hostCache.markFailure(hostItem, System.currentTimeMillis() - connectStartTime, 0L, this.lastException);
                    }

                    // A different network name means the remaining hosts were picked for a network
                    // that is gone, so no more hosts are tried.
                    if (!TextUtils.equals(networkName, NetworkUtils.getNetworkName(this.service))) {
                        break;
                    }
                }
             }

        }

        // Saves the success and failure records from every try, whatever the outcome.
        HostManager.getInstance().save();

        // Total time over all tries, taken from the elapsed-realtime clock.
        int int_observedConnectCost = (int)(SystemClock.elapsedRealtime() - startUptimeMillis);

        if(isConnected==false)
        {
            // With lastSinkTime at 1000000 ms, a failure at 1300000 ms sends no stat, while one at
            // 1490000 ms sends a stat and moves lastSinkTime there.
            if(lastSinkTime == 0 || SystemClock.elapsedRealtime() - lastSinkTime > 480000L) {
                lastSinkTime = SystemClock.elapsedRealtime();
                boolean isNetWifi = NetworkUtils.isWifi(this.service.getApplicationContext());
                // The last value is 1 on Wi-Fi and 0 otherwise.
                PushStats.recordStat(0, StatKey.BATCH_TCP_CONN_FAIL.getValue(), int_observedConnectCost, stateHost, isNetWifi ? 1 : 0);

            }
           throw  new gh(sbstat.toString());
                
        
        }else
        {
            // The hosts here are the ones that failed before success. If a fails and b connects,
            // this sends "a" with 2 attempts.
            PushStats.recordStat(0, StatKey.BATCH_TCP_CONN_SUCCESS.getValue(), int_observedConnectCost, stateHost, connectAttempts);

        }

    }


    @Override
    public String getHost()
    {
        // Null until a connect succeeds, and still set after disconnect.
        return currentHost;
    }    
    


    @Override
    public void sendBlob(PushBlob[] pushBlobs) throws gh{
        throw new gh("Don't support send Blob");
     }

   
    @Override
     public void handleError(int errorCode, Exception ex) {
    

        // Disconnects first, so the short-connection check below runs on a connection that is
        // already closed.
        disconnect(errorCode, ex);

        // Runs only when an exception or error code 18 came with the error, and a connect had
        // succeeded.
        if(ex!=null||errorCode==18)
        {
            if(connectedTime != 0L)
            {
        
              handleShortConnFailure(ex);
            
            }
        
        }

    }      



   @Override
   public void onStateChanged(boolean skipCheck) throws gh {
    
     // Both clocks are read before ensureAlive so the PingCheckTask carries the moment the check
     // began.
     long newMillis = SystemClock.elapsedRealtime();
     long origMillis = System.currentTimeMillis();

     ensureAlive(skipCheck);

     ClientStatsManager.getInstance(this.service).recordStateChange();

     if (!skipCheck) {

        // PingCheckTask gets code 13 and the two start times and is passed to service.OooOo
        // together with 10000L.
        this.service.OooOo(new PingCheckTask(this,13,newMillis,origMillis), 10000L);

     }   

    }



    /**
     * A stale entry still comes back and is used, and a ScheduledUploadTask for the host is posted
     * as well. The result is null when HostManager has no entry.
     */
    public HostEntry getHostCache(String host) {


        HostEntry hostCache = HostManager.getInstance().getEntry(host, false);
        if (hostCache != null && !hostCache.isFresh()) {

            JobDispatcher.postRunnable(new ScheduledUploadTask(this,host));
        }
        return hostCache;
    }



      // Factory for the socket of each connection attempt.
     public Socket createSocket()
      {      
          return new Socket();   
       }

    public abstract void ensureAlive(boolean skipCheck) throws gh ;

    /**
     * Hook called after TCP connects and before the try counts as a success. Empty by default.
     */
    public synchronized  void onSocketConnected() throws gh, IOException   {


    }  

 
    public  void markRead() {
 
        this.lastReadTime = SystemClock.elapsedRealtime();
    }

    /**
     * True when something was read at or after the given elapsed-realtime moment.
     */
    public boolean hasReadSince(long time) {
        return this.lastReadTime >= time;
    }

    public void markWrite() {

        this.lastWriteTime = SystemClock.elapsedRealtime();
    }

    public void notifyError(int errorCode, Exception ex) {

        // Passes a ConnectionErrorJob with code 2 and the error to service.OooOo0o.
        this.service.OooOo0o(new ConnectionErrorJob(this, 2, errorCode, ex));
    }

    /**
     * Does nothing but log when already connected or connecting, so two callers never open two
     * sockets at once.
     */
    public synchronized void connect() throws gh {
        if (!isConnected() && !isConnecting()) {
            changeState(0, 0, null);
            connectToEndpoint(connectionConfig);
            return;
        }
        Logger.debug("WARNING: current xmpp has connected");
    }

    //disconnect tcpconnection
    public synchronized void disconnect(int errorCode, Exception ex) {
        // A second disconnect returns here and changes nothing.
        if (getState() == 2)
        {
            return;
        }
        changeState(2, errorCode, ex);
                
        this.description = "";

        try {


            // A null socket or a failing close is swallowed by the catch, so the state change
            // stands.
            socket.close();
  
            

        }catch (Throwable ignored){

        } 

        // Zeroed so hasReadSince gives false for any positive time until something is read again.
        this.lastReadTime = 0L;
        this.lastWriteTime = 0L;    
  
      
    }


    // Reports a failed host to the entry of the default host.
    public void recordFailure(String host, long downTime, Exception ex) {

          // The failure goes to the entry of ConnectionConfig.getHost(), not to an entry of the
          // failed host. Nothing is recorded or saved when that entry is missing.
          HostEntry parent = HostManager.getInstance().getEntry(ConnectionConfig.getHost(), false);
          if (parent != null) {
              parent.markFailure(host, downTime, 0L, ex);
              HostManager.getInstance().save();

          }
    }


    // On a mobile network, connections that end within five minutes of connecting are counted;
    // from the second one on, the current host is sunk down.
    public void handleShortConnFailure(Exception shortConnException)
    {

        // On mobile with failCount at 0, a connection that ends 2 minutes after connecting sets
        // the count to 1 and returns. A second one sets it to 2, reports the host with downtime 0
        // and resets the count. On other networks the method returns without touching the count.
        if (SystemClock.elapsedRealtime() - this.connectedTime < 300000L) {
            if (!NetworkUtils.isMobileNetwork(this.service)) {
                return;
            }
                this.failCount++; 
                if(failCount<2)
                {
                  return;
                }
                String host = getHost();
                Logger.debug( "max short conn time reached, sink down current host:" + host);

                recordFailure(host, 0, shortConnException);
        }
        failCount =0;
    }

   public String getDescription()
   {
     return  this.description; 
   }    


}
