// Stand-in for the youth Banner library 1.4 (com.youth.banner), which no registry here serves:
// hears a tap on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
