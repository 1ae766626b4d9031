/*
 * Wraps one CustomChatHistoryBean in a public, reassignable field.
 */
package app.chat.holder;

import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;

public class BeanWrapper {
    public CustomChatHistoryBean bean;

    public BeanWrapper(CustomChatHistoryBean bean) {
        this.bean = bean;
    }
}
