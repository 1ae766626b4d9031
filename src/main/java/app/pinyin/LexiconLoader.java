/*
 * Loads a word-to-pinyin lexicon from an app asset into a map while the object is being
 * constructed. Each subclass names the asset through getAssetPath, the constructor reads that
 * asset line by line, and getLexicon hands back the filled map.
 */
package app.pinyin;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import app.lexicon.LexiconBase;

public abstract class LexiconLoader extends LexiconBase
{
    public final Context context;
    public final Map<String, String[]> lexicon;

    public LexiconLoader(Context context)
    {
        this.context = context.getApplicationContext();
        this.lexicon = new HashMap<>();
        // getAssetPath is called here, before any subclass constructor body has run, so an
        // override must not rely on subclass fields.
        this.loadLexicon();
    }

    private void loadLexicon()
    {
        BufferedReader reader = null;

        try
        {
            AssetManager assetManager = this.context.getAssets();
            reader = new BufferedReader(new InputStreamReader(assetManager.open(this.getAssetPath())));

            String line;

            while ((line = reader.readLine()) != null)
            {
                String[] tokens = line.split("\\s+");

                // Lines that do not split into exactly two whitespace-separated tokens are
                // skipped; "a'b w" maps key w to {a, b}, and a repeated key keeps the value from
                // its last line.
                if (tokens != null && tokens.length == 2)
                {
                    String[] pinyins = tokens[0].split("'");
                    this.lexicon.put(tokens[1], pinyins);
                }
            }
        }
        catch(IOException ioException)
        {
            // If reading fails, the map keeps whatever lines were loaded before the failure.
            ioException.printStackTrace();
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch(IOException ioException)
                {
                    ioException.printStackTrace();
                }
            }
        }
    }

    public abstract String getAssetPath();

    @Override
    public Map<String, String[]> getLexicon()
    {
        return this.lexicon;
    }
}
