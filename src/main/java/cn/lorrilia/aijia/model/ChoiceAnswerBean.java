/*
 * Holds one option of a choice question as the server sends it, plus two flags the screen flips.
 * It can be written to a Parcel, so it can travel in Intent extras or saved state. Writing and
 * reading must keep the same order of all six values.
 */
package cn.lorrilia.aijia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One option of a choice question. choose and finish are screen state: the option picked, and
 * every option once the question is answered.
 */
public class ChoiceAnswerBean implements Parcelable {

    private String questionCode;//试题代码
    private String alphaCode;//选项代码
    private String answer;//选项内容
    private int isTrue;//1 正确答案
    private boolean choose;
    private boolean finish;

    public String getQuestionCode() {
        return questionCode;
    }

    public String getAlphaCode() {
        return alphaCode;
    }

    public String getAnswer() {
        return answer;
    }

    public int getIsTrue() {
        return isTrue;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order.
        dest.writeString(this.questionCode);
        dest.writeString(this.alphaCode);
        dest.writeString(this.answer);
        dest.writeInt(this.isTrue);
        // Each boolean travels as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.choose ? (byte) 1 : (byte) 0);
        dest.writeByte(this.finish ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the six values in exactly the order writeToParcel wrote them. A new field must be
     * added at the same position in both methods.
     */
    protected ChoiceAnswerBean(Parcel in) {
        this.questionCode = in.readString();
        this.alphaCode = in.readString();
        this.answer = in.readString();
        this.isTrue = in.readInt();
        this.choose = in.readByte() != 0;
        this.finish = in.readByte() != 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances, for example when
     * ChoiceQuestionBean reads its options with readTypedList.
     */
    public static final Parcelable.Creator<ChoiceAnswerBean> CREATOR = new Parcelable.Creator<ChoiceAnswerBean>() {
        @Override
        public ChoiceAnswerBean createFromParcel(Parcel source) {
            return new ChoiceAnswerBean(source);
        }

        @Override
        public ChoiceAnswerBean[] newArray(int size) {
            return new ChoiceAnswerBean[size];
        }
    };
}
