package com.melneria.util;

import com.melneria.App;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class TextFileReader {
    /**
     * The text of a bundled asset file, or "" when it can't be read.
     */
    public static String readText(String path) {
        // Only IOException is caught; a null App.context still throws.
        try (InputStream in = App.context.getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // A missing file and an empty one both give "".
            return "";
        }
    }
}
