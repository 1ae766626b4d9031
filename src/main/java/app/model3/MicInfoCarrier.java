/*
 * Holds one MicInfo, kept as the same reference the constructor was given.
 */
package app.model3;

import com.telvavan.yindui.lantaren.bean.MicInfo;

public class MicInfoCarrier {
    public MicInfo mic;
    public MicInfoCarrier(MicInfo mic) { this.mic = mic; }
}
