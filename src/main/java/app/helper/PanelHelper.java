package app.helper;

/**
 * Helper slot of the treasure presenter (app.shop.gift.ShopPresenter). The presenter keeps a field
 * of this type but calls nothing on it, so it has no members.
 */
public class PanelHelper {
}
