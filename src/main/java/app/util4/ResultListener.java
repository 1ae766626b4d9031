/*
 * Callback that receives a list of ClientUploadDataItem and two strings.
 */
package app.util4;

import java.util.List;

public interface ResultListener {
    void onResult(List<ClientUploadDataItem> paramList, String first, String second);
}
