// Stand-in for the XML extension element of the MiPush SDK's packets (the SDK is not served;
// app/connection/PushServiceClient marks packets with "pf"/"sent" elements): a named element with
// optional namespace, attributes, an id and children; it goes into a Bundle with its packet.
package app.util4;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class XmlExtension {
    private final String name;
    private final String namespace;
    private final String[] attributeNames;
    private final String[] attributeValues;
    private String id;
    private final List<XmlExtension> children = new ArrayList<>();

    public XmlExtension(String name, String namespace, String[] attributeNames, String[] attributeValues) {
        this.name = name;
        this.namespace = namespace;
        this.attributeNames = attributeNames;
        this.attributeValues = attributeValues;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void addChild(XmlExtension child) {
        children.add(child);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("ext_ele_name", name);
        bundle.putString("ext_ns", namespace);
        bundle.putString("ext_id", id);
        if (attributeNames != null && attributeValues != null) {
            for (int i = 0; i < attributeNames.length && i < attributeValues.length; i++) {
                bundle.putString("attr_" + attributeNames[i], attributeValues[i]);
            }
        }
        ArrayList<Parcelable> kids = new ArrayList<>();
        for (XmlExtension child : children) {
            kids.add(child.toBundle());
        }
        bundle.putParcelableArrayList("children", kids);
        return bundle;
    }
}
