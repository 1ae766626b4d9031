/*
 * Uploads buffered tiny data for one package over the long connection. The messages are packed
 * into notifications with a 32768 limit passed to the packer, and each one is tagged with its
 * upload way and wrapped in a command. When the data came from a different package, that source
 * package is also recorded. Each command is then serialized and handed to the service.
 */
package app.connection;

import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.logging.Logger;
import app.util4.ConfigMessageUtils;
import app.util4.MessageType;
import app.util4.PushActionContainer;
import app.util4.PushActionNotification;
import app.util4.PushMetaInfo;

import connection.OaidHelper;

public class TinyDataUploadJob extends XMPushService.OooOOOO_2 {
  public final TinyDataUploader uploader;
  
  public final String targetPackage;
  
  public final List messages;
  
  public final String trafficSourcePackage;
  
  public TinyDataUploadJob(TinyDataUploader paramLongConnUploader, int paramInt, String paramString1, List paramList, String paramString2) {
    super(paramInt);
    this.uploader = paramLongConnUploader;
    this.targetPackage = paramString1;
    this.messages = paramList;
    this.trafficSourcePackage = paramString2;
  }
  
  @Override
  public String OooO00o() {
    return "Send tiny data.";
  }
  
  @Override
  public void OooO0O0() {
    // The key is resolved once and reused for packing and for every command.
    String str = TinyDataUploader.resolveUploadKey(this.uploader, this.targetPackage);
    ArrayList<PushActionNotification> arrayList = OaidHelper.pack(this.messages, this.targetPackage, str, 32768);
    if (arrayList != null) {
      Iterator<PushActionNotification> iterator = arrayList.iterator();
      while (true) {
        if (iterator.hasNext()) {
          PushActionNotification pushActionNotification = iterator.next();
          pushActionNotification.putExtra("uploadWay", "longXMPushService");
          PushActionContainer pushActionContainer = PushMessageHelper.createCommand(this.targetPackage, str, pushActionNotification, MessageType.Notification);
          // The source package is added only when it is non-empty and differs from the target;
          // missing meta info gets a placeholder with id "-1" so the extra has somewhere to go.
          if (!TextUtils.isEmpty(this.trafficSourcePackage) && !TextUtils.equals(this.targetPackage, this.trafficSourcePackage)) {
            if (pushActionContainer.getMetaInfo() == null) {
              PushMetaInfo pushMetaInfo = new PushMetaInfo();
              pushMetaInfo.setId("-1");
              pushActionContainer.setMetaInfo(pushMetaInfo);
            } 
            pushActionContainer.getMetaInfo().putInternal("ext_traffic_source_pkg", this.trafficSourcePackage);
          } 
          byte[] arrayOfByte = ConfigMessageUtils.serialize(pushActionContainer);
          TinyDataUploader.getService(this.uploader).Oooo00O(this.targetPackage, arrayOfByte, true);
          continue;
        } 
        // Leaves after the last item, so the error below is logged only when pack returned null;
        // an empty list sends and logs nothing.
        return;
      } 
    } 
    Logger.error("TinyData LongConnUploader.upload Get a null XmPushActionNotification list when TinyDataHelper.pack() in XMPushService.");
  }
}
