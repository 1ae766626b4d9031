/*
 * Immutable name/value pair that can be passed wherever the HTTP client library expects a
 * NameValuePair.
 */
package app.util4;

/**
 * An id entity used to store name/value pair information.
 */
public class IdEntry implements org.apache.http.NameValuePair {

  private final String name;
  private final String value;

  public IdEntry(String name, String value) {
    super();
    // A null name is rejected here, so getName never returns null; a null value is accepted and
    // returned unchanged by getValue.
    if (name == null) {
      throw new IllegalArgumentException("Name may not be null");
    }
    this.name = name;
    this.value = value;
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public String getValue() {
    return this.value;
  }
}
