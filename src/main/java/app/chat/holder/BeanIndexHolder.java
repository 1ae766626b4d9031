/*
 * Pairs a CustomChatHistoryBean with an int position; both fields are public and mutable.
 */
package app.chat.holder;

import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;

public class BeanIndexHolder {
    public CustomChatHistoryBean bean;
    public int position;
    public BeanIndexHolder(CustomChatHistoryBean bean, int position) {
        this.bean = bean;
        this.position = position;
    }
}
