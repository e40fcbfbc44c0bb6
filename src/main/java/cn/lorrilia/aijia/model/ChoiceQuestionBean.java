/*
 * Carries one question's text, the saved choice and its options. It flattens them into a Parcel,
 * with the options written as a typed list of ChoiceAnswerBean that is rebuilt through that
 * class's CREATOR.
 */
package cn.lorrilia.aijia.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A choice question with its options; alphaCode is the option the user saved earlier, empty if
 * none.
 */
public class ChoiceQuestionBean implements Parcelable {

    private String content;//题目
    private String alphaCode;//已选选项代码
    private List<ChoiceAnswerBean> list;

    public String getContent() {
        return content;
    }

    public String getAlphaCode() {
        return alphaCode;
    }

    public List<ChoiceAnswerBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order.
        dest.writeString(this.content);
        dest.writeString(this.alphaCode);
        // Writes the list size and then each option through its own writeToParcel, so the options
        // keep their order.
        dest.writeTypedList(this.list);
    }

    protected ChoiceQuestionBean(Parcel in) {
        this.content = in.readString();
        this.alphaCode = in.readString();
        // The list is created before reading, because readTypedList adds into a list the caller
        // supplies rather than returning one.
        this.list = new ArrayList<>();
        in.readTypedList(this.list, ChoiceAnswerBean.CREATOR);
    }

    public static final Parcelable.Creator<ChoiceQuestionBean> CREATOR = new Parcelable.Creator<ChoiceQuestionBean>() {
        @Override
        public ChoiceQuestionBean createFromParcel(Parcel source) {
            return new ChoiceQuestionBean(source);
        }

        @Override
        public ChoiceQuestionBean[] newArray(int size) {
            return new ChoiceQuestionBean[size];
        }
    };
}
