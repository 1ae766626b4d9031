// Stand-in for RongCloud IMLib's io.rong.imlib.MessageTag (the SDK is not served): names a message
// content type on the wire and says how a received message of that type is kept.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Nothing kept: the message is only handed to the listeners. */
    int NONE = 0;
    /** Kept in the conversation's history. */
    int ISPERSISTED = 1;
    /** Kept and counted as unread until read. */
    int ISCOUNTED = 3;
    /** A state signal: handed to the listeners, never kept. */
    int STATUS = 16;

    String value();

    int flag() default ISCOUNTED;
}
