/*
 * Parcelable holder for one case image: a case code and a picture path, written and read in the
 * same order and rebuilt through CREATOR.
 */
package cn.lorrilia.aijia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CaseQuestionImageBean implements Parcelable {
    private String caseCode;//case代码
    private String picUrl;//图片路径

    public CaseQuestionImageBean() {
    }

    public String getCaseCode() {
        return caseCode;
    }

    public void setCaseCode(String caseCode) {
        this.caseCode = caseCode;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // caseCode goes first and picUrl second; the Parcel constructor reads them back in that
        // order.
        dest.writeString(this.caseCode);
        dest.writeString(this.picUrl);
    }

    protected CaseQuestionImageBean(Parcel in) {
        this.caseCode = in.readString();
        this.picUrl = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances, including those inside
     * CaseQuestionBean's list.
     */
    public static final Parcelable.Creator<CaseQuestionImageBean> CREATOR = new Parcelable.Creator<CaseQuestionImageBean>() {
        @Override
        public CaseQuestionImageBean createFromParcel(Parcel source) {
            return new CaseQuestionImageBean(source);
        }

        @Override
        public CaseQuestionImageBean[] newArray(int size) {
            return new CaseQuestionImageBean[size];
        }
    };
}
