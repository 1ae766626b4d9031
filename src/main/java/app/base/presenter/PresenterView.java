/*
 * Empty marker type that bounds what PresenterList can hold.
 */
package app.base.presenter;

public interface PresenterView {
}
