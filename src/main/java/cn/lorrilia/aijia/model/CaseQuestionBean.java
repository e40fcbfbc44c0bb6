/*
 * Parcelable holder for a case question with its code, content, name and image list. writeToParcel
 * and the Parcel constructor form a pair joined by CREATOR, and both must handle the four fields
 * in the same order.
 */
package cn.lorrilia.aijia.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CaseQuestionBean implements Parcelable {

    private String caseCode;
    private String caseContent;
    private String caseName;

    private List<CaseQuestionImageBean> questionCaseImageList;

    public CaseQuestionBean() {
    }

    public List<CaseQuestionImageBean> getQuestionCaseImageList() {
        return questionCaseImageList;
    }

    public void setQuestionCaseImageList(List<CaseQuestionImageBean> questionCaseImageList) {
        this.questionCaseImageList = questionCaseImageList;
    }

    /**
     * Alias for getQuestionCaseImageList; this method and setList use the same field.
     */
    public List<CaseQuestionImageBean> getList() {
        return questionCaseImageList;
    }

    public void setList(List<CaseQuestionImageBean> list) {
        this.questionCaseImageList = list;
    }

    public String getCaseCode() {
        return caseCode;
    }

    public void setCaseCode(String caseCode) {
        this.caseCode = caseCode;
    }

    public String getCaseContent() {
        return caseContent;
    }

    public void setCaseContent(String caseContent) {
        this.caseContent = caseContent;
    }

    public String getCaseName() {
        return caseName;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the constructor's read order exactly; swapping two strings
        // here would swap them on the receiving side.
        dest.writeString(this.caseCode);
        dest.writeString(this.caseContent);
        dest.writeString(this.caseName);
        // writeList writes each element through writeValue, so each CaseQuestionImageBean is
        // flattened by its own writeToParcel.
        dest.writeList(this.questionCaseImageList);
    }

    protected CaseQuestionBean(Parcel in) {
        this.caseCode = in.readString();
        this.caseContent = in.readString();
        this.caseName = in.readString();
        // readList appends into an existing list, so it needs a fresh one. A list that was null
        // when written comes back empty rather than null.
        this.questionCaseImageList = new ArrayList<CaseQuestionImageBean>();
        in.readList(this.questionCaseImageList, CaseQuestionImageBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CaseQuestionBean> CREATOR = new Parcelable.Creator<CaseQuestionBean>() {
        @Override
        public CaseQuestionBean createFromParcel(Parcel source) {
            return new CaseQuestionBean(source);
        }

        @Override
        public CaseQuestionBean[] newArray(int size) {
            return new CaseQuestionBean[size];
        }
    };
}
