package app.wealth.grade;

/**
 * 财富等级资源文件名格式
 */
public class WealthGradeFormats {
    // 等级图标，png
    public static final String ICON_FORMAT = "grade_wealth_icon_%d.png";
    // 等级背景，pag
    public static final String BG_FORMAT = "grade_wealth_bg_%d.pag";
}
