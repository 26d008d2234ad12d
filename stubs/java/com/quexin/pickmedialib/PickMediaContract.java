// Stand-in for pickmedialib's com.quexin.pickmedialib.PickMediaContract, which no registry serves:
// opens the system image picker and turns its answer into a PickMediaResult.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

/**
 * API 33+ uses the photo picker (ACTION_PICK_IMAGES), older ones ACTION_GET_CONTENT. The last
 * request's options are kept for reading its answer.
 */
public class PickMediaContract extends ActivityResultContract<PickMediaOptions, PickMediaResult> {
    private Context context;
    private int type;
    private int maxCount = 1;

    @Override
    public Intent createIntent(Context context, PickMediaOptions options) {
        this.context = context.getApplicationContext();
        type = options.getType();
        maxCount = Math.max(1, options.getMaxCount());
        Intent intent;
        if (Build.VERSION.SDK_INT >= 33) {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType(options.getMimeType());
            // The picker takes a max only for multiple selection, and not above its own limit.
            int max = Math.min(maxCount, MediaStore.getPickImagesMaxLimit());
            if (max > 1) {
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, max);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(options.getMimeType());
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        }
        return intent;
    }

    @Override
    public PickMediaResult parseResult(int resultCode, Intent intent) {
        List<MediaItem> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
            // GET_CONTENT cannot limit the count itself.
            for (int i = 0; i < uris.size() && i < maxCount; i++) {
                items.add(new MediaItem(pathOf(uris.get(i))));
            }
        }
        return new PickMediaResult(!items.isEmpty(), type, items);
    }

    /**
     * The file path behind the uri when one can be had, else the uri string.
     */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme()) && context != null) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    String path = index >= 0 ? cursor.getString(index) : null;
                    if (!TextUtils.isEmpty(path)) {
                        return path;
                    }
                }
            } catch (RuntimeException e) {
                // The provider has no such column or refuses the query: keep the uri.
            }
        }
        return uri.toString();
    }
}
