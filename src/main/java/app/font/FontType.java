/*
 * Lists the font choices that FontHelper.applyFont maps to typefaces.
 */
package app.font;

public enum FontType {
    No, DinBold, GameFont, YouSheHei
}
