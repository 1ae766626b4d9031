// Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent (the SDK is not served): the
// base of every message body. A body travels as the bytes of encode() and is rebuilt on the
// receiving side by its type's (byte[]) constructor.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();
}
