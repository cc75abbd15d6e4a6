/*
 * Replacement for PictureSelector's LocalMedia, written from this app's calls: one picked (or
 * already uploaded) image. path is what the picker returned (a content:// URI) or the app's own
 * URL; realPath is a readable file holding the image (the picker copies each pick into the app's
 * cache); getAvailablePath() is realPath when there is one, else path.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private long id;
    private String path;
    private String realPath;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getAvailablePath() {
        return realPath != null ? realPath : path;
    }
}
