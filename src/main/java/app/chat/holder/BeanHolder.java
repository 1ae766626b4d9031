/*
 * Mutable holder wrapping a single CustomChatHistoryBean in a public field.
 */
package app.chat.holder;

import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;

public class BeanHolder {
    public CustomChatHistoryBean bean;
    public BeanHolder(CustomChatHistoryBean bean) {
        this.bean = bean;
    }
}
