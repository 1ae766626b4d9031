/*
 * Mutable pair of a CustomChatHistoryBean and an int position, with the same shape as
 * BeanIndexHolder.
 */
package app.chat.holder;

import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;

public class BeanPositionHolder {
    public CustomChatHistoryBean bean;
    public int position;
    public BeanPositionHolder(CustomChatHistoryBean bean, int position) {
        this.bean = bean;
        this.position = position;
    }
}
