/*
 * Turns a File model into a resource holding that same File. buildLoadData wraps it in a
 * FileDataFetcher and ignores width, height and options, and handles accepts every File.
 */
package app.image.file;

import androidx.annotation.NonNull;

import java.io.File;

import engine.Resource;
import load.ModelLoader;
import load.Options;

/**
 * 文件资源加载器
 */
public class FileModelLoader implements ModelLoader<File, File> {

    @Override
    public Resource<File> buildLoadData(@NonNull File file, int width, int height, @NonNull Options options) {
        return new FileDataFetcher(file);
    }

    @Override
    public boolean handles(@NonNull File file, @NonNull Options options) {
        return true;
    }
}
