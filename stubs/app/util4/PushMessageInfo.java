// Stand-in for the MiPush SDK's message handed to an app's callback (the SDK is not served): its
// id, title, description and content.
package app.util4;

public class PushMessageInfo {
    public String messageId;
    public String title;
    public String description;
    public String content;
}
