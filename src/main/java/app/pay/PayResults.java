/*
 * Holds a process-wide result text and pending flag in static fields and builds result strings
 * from status, memo and result parts. Each canned result looks up a code and formats it with an
 * empty result part.
 */
package app.pay;

public class PayResults
{
    /**
     * Static, so every caller shares it; it is unsynchronized and stays null until setResultText
     * runs.
     */
    private static String     resultText  = null;
    private static boolean    pendingFlag = false;


    public static String getResultText()
    {
        return resultText;
    }


    public static String formatResult(
        final int    status,
        final String memo,
        final String result)
    {
        // Example: status 1, memo "m" and result "r" give "resultStatus={1};memo={m};result={r}";
        // a null memo or result appears as "null".
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }


    public static void setResultText(final String text)
    {
        resultText = text;
    }


    public static void setPendingFlag(final boolean flag)
    {
        pendingFlag = flag;
    }


    public static String canceledResult()
    {
        PayResultCode result = PayResultCode.fromCode(PayResultCode.CANCELED.getCode());
        return formatResult(result.getCode(), result.getMemo(), "");
    }


    public static boolean isPendingFlag()
    {
        return pendingFlag;
    }


    public static String doubleRequestResult()
    {
        PayResultCode result = PayResultCode.fromCode(PayResultCode.DOUBLE_REQUEST.getCode());
        return formatResult(result.getCode(), result.getMemo(), "");
    }


    public static String paramsErrorResult()
    {
        PayResultCode result = PayResultCode.fromCode(PayResultCode.PARAMS_ERROR.getCode());
        return formatResult(result.getCode(), result.getMemo(), "");
    }
}
