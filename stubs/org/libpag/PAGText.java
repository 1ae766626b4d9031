// Stand-in for libpag (org.libpag), which no registry here serves: the text of one text layer.
package org.libpag;

public class PAGText {
    public String text = "";
}
