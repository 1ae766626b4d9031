/*
 * Pairs a text with the users mentioned in it; atUsers starts as an empty list, never null.
 */
package app.model3;

import com.telvavan.yindui.lantaren.bean.AtUser;

import java.util.ArrayList;
import java.util.List;

/** Text plus the users mentioned in it. */
public class AtUserList {
    public String text;
    public List<AtUser> atUsers = new ArrayList<>();

    public AtUserList(String text) { this.text = text; }

    public AtUserList(String text, List<AtUser> atUsers) {
        this.text = text;
        // Copies the elements into this object's own list, so later changes to the caller's list
        // don't reach atUsers; a null list throws NullPointerException.
        this.atUsers.addAll(atUsers);
    }
}
