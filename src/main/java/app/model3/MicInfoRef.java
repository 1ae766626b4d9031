/*
 * Holds one MicInfo, kept as the same reference the constructor was given.
 */
package app.model3;

import com.telvavan.yindui.lantaren.bean.MicInfo;

public class MicInfoRef {
    public MicInfo mic;
    public MicInfoRef(MicInfo mic) { this.mic = mic; }
}
