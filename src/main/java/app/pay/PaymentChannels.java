/*
 * Keeps the current region and the list of allowed package entries that the region selects.
 * setRegion replaces channels with a single-entry list: the wallet entry for "hk", and the
 * mainland entry for any other value. The static block seeds the mainland list, so channels is
 * usable before any setRegion call. isMainland reads only region, never channels.
 */
package app.pay;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import app.pay.core.DynamicConfig.PackageEntry;

public class PaymentChannels
{
    private static String region = "";


    private static final PackageEntry mainlandChannel = new PackageEntry(
        "com.eg.android.AlipayGphone", 73,
        "b6cbad6cbd5ed0d209afc69ad3b7a617efaae9b3c47eabe0be42d924936fa78c8001b1fd74b079e5ff9690061dacfa" +
        "4768e981a526b9ca77156ca36251cf2f906d105481374998a7e6e6e18f75ca98b8ed2eaf86ff402c874cca0a263053" +
        "f22237858206867d210020daa38c48b20cc9dfd82b44a51aeb5db459b22794e2d649");
    private static final PackageEntry walletChannel = new PackageEntry(
        "hk.alipay.wallet", 40,
        "e6b1bdcb890370f2f2419fe06d0fdf7628ad0083d52da1ecfe991164711bbf9297e75353de96f1740695d07610567b1" +
        "240549af9cbd87d06919ac31c859ad37ab6907c311b4756e1e208775989a4f691bff4bbbc58174d2a96b1d0d970a051" +
        "14d7ee57dfc33b1bafaf6e0d820e838427018b6435f903df04ba7fd34d73f843df9434b164e0220baabb10c8978c3f4" +
        "c6b7da79d8220a968356d15090dea07df9606f665cbec14d218dd3d691cce2866a58840971b6a57b76af88b1a65fdff" +
        "d2c080281a6ab20be5879e0330eb7ff70871ce684e7174ada5dc3159c461375a0796b17ce7beca83cf34f65976d237a" +
        "ee993db48d34a4e344f4d8b7e99119168bdd7");

    public static String getRegion()
    {
        return region;
    }


    public static void setRegion(final String regionName)
    {
        region = regionName;

        // A null regionName throws here after region has already been assigned; "us" selects the
        // mainland entry, yet isMainland then returns false.
        switch (regionName)
        {
        case "hk":
            channels = Collections.singletonList(walletChannel);
            break;

        case "cn":
        default:
            channels = Collections.singletonList(mainlandChannel);
            break;
        }
    }


    public static boolean isMainland()
    {
        return TextUtils.isEmpty(region) || TextUtils.equals("cn", region);
    }


    public static List<PackageEntry>  channels;

    /**
     * Static initializers run in text order, so mainlandChannel is already built when this block
     * runs.
     */
    static
    {
        channels = Collections.singletonList(mainlandChannel);
    }
}
