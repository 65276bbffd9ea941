/*
 * Loads an asset file fully into memory and parses it as one JSON array; any failure is printed
 * and reported as null.
 */
package app.login.listeners;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONArray;

/**
 * Reads the country / area-code list shipped in the app's assets.
 */
public class CountryCodeReader {

    /**
     * @param fileName name of the JSON array file under assets
     * @return the parsed array, or null when the file is missing or is not a JSON array
     */
    public static JSONArray readJsonArray(String fileName, Context context) {
        try {
            InputStream in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 at the end; a 10000-byte file arrives as 4096, 4096 and 1808 bytes.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // Decoding once, after all bytes are gathered, keeps multi-byte characters that were
            // split between chunks intact.
            return new JSONArray(out.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
