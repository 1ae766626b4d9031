/*
 * File name patterns for charm grade assets, filled with the level.
 */
package ralmelia;

public class CharmGradeFormats {
    public static final String ICON_FILE_FORMAT = "grade_charm_icon_%d.png";
    public static final String BG_FILE_FORMAT = "grade_charm_bg_%d.pag";
}
