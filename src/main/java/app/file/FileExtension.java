/*
 * Maps file names to one of two suffixes and derives temporary names from them; names that match
 * neither suffix fall back to JSON with a warning.
 */
package app.file;

import com.airbnb.lottie.utils.Logger;

public enum FileExtension
{
    JSON(".json"),
    ZIP(".zip");


    public final String extension;

    FileExtension(final String extension)
    {
        this.extension = extension;
    }


    public static FileExtension fromFileName(final String name)
    {
        for (FileExtension ext : values())
        {
            // Suffixes are checked in declaration order, so "a.zip" matches ZIP; a null name
            // throws from endsWith.
            if (name.endsWith(ext.extension))
                return ext;
        }

        Logger.warning("Unable to find correct extension for " + name);
        return JSON;
    }


    public String getTempName()
    {
        return ".temp" + extension;
    }

    @Override
    public String toString()
    {
        return extension;
    }
}
