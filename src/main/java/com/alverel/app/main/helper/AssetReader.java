/*
 * Reads a text file from the app's assets into one string by appending each line in turn. An
 * IOException is printed, and the text gathered so far, which may be empty, is returned.
 */
package com.alverel.app.main.helper;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {

    public String readAssetText(Context context,String fileName){
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
                String next = "";
                while (true) {
                    next = br.readLine();
                    if (next == null) {
                        break;
                    }
                    // readLine strips line endings, so the lines "a" and "b" become "ab".
                    sb.append(next);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }
}
