// Stand-in for PictureSelector's LocalMedia.
package com.luck.picture.lib.entity;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /**
     * Reads file metadata on every call, whereas PictureSelector's LocalMedia returns values
     * stored when the media was picked.
     */
    private int extract(int key) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            return Integer.parseInt(retriever.extractMetadata(key));
        } catch (IOException e) {
            return 0;
        }
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return new File(path).getName();
    }

    public String getMimeType() {
        return URLConnection.guessContentTypeFromName(path);
    }

    public long getDuration() {
        return extract(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public int getWidth() {
        return extract(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getHeight() {
        return extract(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }
}
