/*
 * Holds a list of GraffitiBean items, the same list object the caller passed, not a copy.
 */
package app.model3;

import com.telvavan.yindui.lantaren.view.graffiti.GraffitiBean;

import java.util.List;

public class GraffitiList {
    public List<GraffitiBean> graffiti;
    public GraffitiList(List<GraffitiBean> graffiti) { this.graffiti = graffiti; }
}
