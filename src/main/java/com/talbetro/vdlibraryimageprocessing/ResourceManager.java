package com.talbetro.vdlibraryimageprocessing;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the library's assets (descriptor JSONs under vdlibrary/json, cascades and templates under
 * vdlibrary/resources) into the app's private directory and opens them from there.
 */
public class ResourceManager {
    private static final String TAG = "ResourceManager";
    private static final String ASSETS_ROOT = "vdlibrary";
    private static final String JSON_DIR = "json";
    private static final String RESOURCES_DIR = "resources";

    private static File directory(String name) {
        return new File(StaticContext.getContext().getDir(ASSETS_ROOT, Context.MODE_PRIVATE), name);
    }

    private static void extract(String name) {
        AssetManager assets = StaticContext.getContext().getAssets();
        File target = directory(name);
        target.mkdirs();
        try {
            String[] files = assets.list(ASSETS_ROOT + "/" + name);
            for (String file : files == null ? new String[0] : files) {
                try (InputStream in = assets.open(ASSETS_ROOT + "/" + name + "/" + file);
                     OutputStream out = new FileOutputStream(new File(target, file))) {
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "Error extracting " + name + ": " + e.getMessage());
        }
    }

    public static void extractResources(boolean detectionResources, boolean documentDescriptors) {
        if (detectionResources) {
            extract(RESOURCES_DIR);
        }
        if (documentDescriptors) {
            extract(JSON_DIR);
        }
    }

    public static void clearResourcesDir() {
        for (String name : new String[]{JSON_DIR, RESOURCES_DIR}) {
            File[] files = directory(name).listFiles();
            for (File file : files == null ? new File[0] : files) {
                file.delete();
            }
        }
    }

    private static InputStream open(String dir, String fileName) {
        try {
            return new FileInputStream(new File(directory(dir), fileName));
        } catch (IOException e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    public static InputStream openJsonStream(String fileName) {
        return open(JSON_DIR, fileName);
    }

    public static InputStream openResourceStream(String fileName) {
        return open(RESOURCES_DIR, fileName);
    }

    public static String getResourcePath(String fileName) {
        return new File(directory(RESOURCES_DIR), fileName).getAbsolutePath();
    }

    public static Bitmap loadBitmap(String fileName) {
        return BitmapFactory.decodeFile(getResourcePath(fileName));
    }
}
