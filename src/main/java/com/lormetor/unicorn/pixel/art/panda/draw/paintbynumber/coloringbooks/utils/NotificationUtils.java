/*
 * Reads a text asset named by fileName line by line into a list of strings. It returns null rather
 * than a partial list if opening or reading throws an IOException, and it closes the reader
 * whenever one was opened.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class NotificationUtils {

    @Nullable
    public static ArrayList<String> getNotificationString(@NonNull Context context, String fileName) {
        ArrayList<String> data = null;
        BufferedReader reader = null;

        try {
            data = new ArrayList<>();
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            String line;
            while ((line = reader.readLine()) != null) {
                data.add(line);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
            // Drops any lines already read, so callers get null on a read failure rather than a
            // truncated list.
            data = null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

}
