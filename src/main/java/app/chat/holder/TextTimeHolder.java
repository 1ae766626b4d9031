/*
 * Pairs a String with a long time value, and both fields stay publicly writable.
 */
package app.chat.holder;

/** 文本+时间的简单持有类 */
public class TextTimeHolder {
    public String text;
    public long time;
    public TextTimeHolder(String text, long time) {
        this.text = text;
        this.time = time;
    }
}
