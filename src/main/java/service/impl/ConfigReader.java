package service.impl;

/**
 * Configuration file reader.
 */
public interface ConfigReader {
    /**
     * Read string format configuration by path
     *
     * @param path         configuration path, eg: /client/package_name
     * @param defaultValue default string value
     * @return string format configuration
     */
    String read(String path, String defaultValue);
}
