// Stand-in for the MiPush SDK's base of labelled headers (the SDK is not served; app/util4's
// NullHeader and EmptyHeader extend it).
package app.util4;

public abstract class HeaderBase implements Labeled {
    @Override
    public abstract String getLabel();
}
