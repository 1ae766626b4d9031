// Stand-in for the string helper of the MiPush SDK (the SDK is not served): fresh message ids and
// escaping of text for the XML-like dumps of its structs.
package app.connection;

import app.util4.IdGenerator;

public final class Strings {
    private Strings() {
    }

    /** A fresh random message id. */
    public static String generateId() {
        return IdGenerator.generate(12);
    }

    public static String escape(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&apos;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
