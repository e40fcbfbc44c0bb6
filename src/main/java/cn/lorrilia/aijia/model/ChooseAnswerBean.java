/*
 * LiteOrm entity mapped to the choose_answer table that records one answer: the user, training,
 * question and chosen option codes, plus a numeric id.
 */
package cn.lorrilia.aijia.model;

import com.litesuits.orm.db.annotation.Table;

/**
 * 答题
 */
@Table("choose_answer")
public class ChooseAnswerBean {


    private String trainCode;//培训代码
    private String questionCode;//试题代码
    private String alphaCode;//选项代码
    private String userCode;//登陆用户编号
    private int id;//表ID

    /**
     * The empty constructor leaves every string null and id 0, so the bean can be built step by
     * step.
     */
    public ChooseAnswerBean() {
    }

    /**
     * Takes userCode first, although it is declared last among the codes; id is not set here and
     * stays 0.
     */
    public ChooseAnswerBean(String userCode, String trainCode, String questionCode, String alphaCode) {
        this.userCode = userCode;
        this.trainCode = trainCode;
        this.questionCode = questionCode;
        this.alphaCode = alphaCode;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public String getAlphaCode() {
        return alphaCode;
    }

    public void setAlphaCode(String alphaCode) {
        this.alphaCode = alphaCode;
    }
}
