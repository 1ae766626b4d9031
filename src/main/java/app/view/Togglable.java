/*
 * Lets a caller flip an object's state, or read and set it as an int.
 */
package app.view;

public interface Togglable {
    void toggle();
    int getState();
    void setState(int state);
}
