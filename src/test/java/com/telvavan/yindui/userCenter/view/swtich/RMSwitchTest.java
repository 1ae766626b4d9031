package com.telvavan.yindui.userCenter.view.swtich;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings switch: a tap fades the knob from the one it showed to the new one.
 */
@RunWith(RobolectricTestRunner.class)
public class RMSwitchTest {

    @Test
    public void aTappedSwitchsKnobFadesFromTheKnobItShowed() {
        RMSwitch turned = new RMSwitch(RuntimeEnvironment.getApplication());
        turned.performClick();
        GradientDrawable from = (GradientDrawable) ((TransitionDrawable) turned.toggleImage.getDrawable()).getDrawable(0);
        assertEquals(Color.WHITE, from.getColor().getDefaultColor());
    }
}
