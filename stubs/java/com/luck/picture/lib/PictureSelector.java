// Stand-in for PictureSelector 2.x (com.luck.picture.lib): image picking through the device's own
// gallery (system pick intent) and preview through the device's viewer (ACTION_VIEW).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** Where content:// picks are copied; set by create. */
    private static Context appContext;
    /** The most images the last pick may return. */
    static int maxResults = Integer.MAX_VALUE;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The result goes to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    public PictureSelector themeStyle(int styleId) {
        return this;
    }

    public PictureSelector isGif(boolean enable) {
        return this;
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }

    /** Shows medias[position] in the device's image viewer; nothing happens without one. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) return;
        String path = medias.get(position).getPath();
        Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (RuntimeException e) {
            // no viewer, or the file uri may not leave the app
        }
    }

    /**
     * The images of a pick result (its clip data, else its data uri) as readable files: a file://
     * or plain path as it is, a content:// stream copied into the app's cache dir.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = appContext == null ? null : new File(PictureFileUtils.cacheDir(appContext), String.valueOf(System.currentTimeMillis()));
        for (Uri uri : uris) {
            if (uri == null || result.size() >= maxResults) continue;
            String scheme = uri.getScheme();
            if (scheme == null) {
                result.add(new LocalMedia(uri.toString(), "image/jpeg"));
            } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                result.add(new LocalMedia(uri.getPath(), "image/jpeg"));
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme) && dir != null) {
                LocalMedia media = copy(uri, dir, result.size());
                if (media != null) result.add(media);
            }
        }
        return result;
    }

    private static LocalMedia copy(Uri uri, File dir, int index) {
        ContentResolver resolver = appContext.getContentResolver();
        String type = resolver.getType(uri);
        if (type == null) type = "image/jpeg";
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(dir, "image_" + index + "." + (ext == null ? "jpg" : ext));
        dir.mkdirs();
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            file.delete();
            return null;
        }
        return new LocalMedia(file.getAbsolutePath(), type);
    }
}
