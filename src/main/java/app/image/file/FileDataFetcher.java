/*
 * Wraps a File as a SimpleResource whose held value is that same File.
 */
package app.image.file;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

public class FileDataFetcher extends SimpleResource<File> {
    public FileDataFetcher(File file) {
        super(file);
    }
}
