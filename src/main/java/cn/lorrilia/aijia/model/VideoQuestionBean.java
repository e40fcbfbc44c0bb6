/*
 * Holds a video question's name, URL and description and lets Android pass it between components
 * as a Parcelable. writeToParcel and the protected Parcel constructor move the three strings in
 * one fixed order, and CREATOR is the entry the platform calls to rebuild an object through that
 * constructor.
 */
package cn.lorrilia.aijia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoQuestionBean implements Parcelable {

    private String videoName;//视频名称
    private String videoUrl;//视频路径
    private String describe;//题目描述

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDescribe() {
        return describe;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order.
        dest.writeString(this.videoName);
        dest.writeString(this.videoUrl);
        dest.writeString(this.describe);
    }

    protected VideoQuestionBean(Parcel in) {
        this.videoName = in.readString();
        this.videoUrl = in.readString();
        this.describe = in.readString();
    }

    public static final Parcelable.Creator<VideoQuestionBean> CREATOR = new Parcelable.Creator<VideoQuestionBean>() {
        @Override
        public VideoQuestionBean createFromParcel(Parcel source) {
            return new VideoQuestionBean(source);
        }

        @Override
        public VideoQuestionBean[] newArray(int size) {
            // The new array holds only nulls until it is filled.
            return new VideoQuestionBean[size];
        }
    };
}
