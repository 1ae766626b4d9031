/*
 * Holds one GifHistoryBean, kept as the same reference the constructor was given.
 */
package app.model3;

import com.telvavan.yindui.bussinessModel.api.bean.GifHistoryBean;

public class GifHistoryHolder {
    public GifHistoryBean history;
    public GifHistoryHolder(GifHistoryBean history) { this.history = history; }
}
