/*
 * Declares one loader that takes varargs string parameters and delivers an Integer.
 */
package app.contract3;

import app.callback.ApiObserver;

public interface TagQueryContract {
    interface TagQueryModel {
        void loadTagCounts(ApiObserver<Integer> apiObserver, String... params);
    }
}
