package app.base.presenter;

/**
 * Marker type for the models that presenters create; it declares no methods.
 */
public interface BaseModel {
}
