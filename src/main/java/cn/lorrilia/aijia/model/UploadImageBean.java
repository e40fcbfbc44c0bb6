/*
 * Describes one image entry backed either by a resource id or by a file, together with a type
 * number and a deleting flag.
 */
package cn.lorrilia.aijia.model;

import java.io.File;

public class UploadImageBean {

    private int resId;
    private File mFile;
    private int type;
    /**
     * Starts false; only setDeleting changes it.
     */
    private boolean deleting;

    /**
     * Leaves mFile null, so getFile returns null for resource-based items.
     */
    public UploadImageBean(int resId,int type) {
        this.type = type;
        this.resId = resId;
    }

    /**
     * Leaves resId at 0 for file-based items.
     */
    public UploadImageBean(File mFile,int type) {
        this.mFile = mFile;
        this.type = type;
    }

    public boolean isDeleting() {
        return deleting;
    }

    public void setDeleting(boolean deleting) {
        this.deleting = deleting;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public File getFile() {
        return mFile;
    }

    public void setFile(File mFile) {
        this.mFile = mFile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
