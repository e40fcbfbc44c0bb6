/*
 * Groups question lists of three element types, two of them sharing the choice-question type,
 * behind plain getters and setters.
 */
package cn.lorrilia.aijia.model;

import java.util.List;

public class TrainQuestionBean {

    /**
     * Each list stays null until its setter is called, so callers must null-check before
     * iterating.
     */
    private List<ChoiceQuestionBean> dataList;
    private List<ChoiceQuestionBean> questList;
    private List<CaseQuestionBean> caseList;
    private List<VideoQuestionBean> videoList;

    public List<ChoiceQuestionBean> getDataList() {
        return dataList;
    }

    /**
     * Stores the caller's reference without copying, so later edits to that list show here.
     */
    public void setDataList(List<ChoiceQuestionBean> dataList) {
        this.dataList = dataList;
    }

    public List<ChoiceQuestionBean> getQuestList() {
        return questList;
    }

    public void setQuestList(List<ChoiceQuestionBean> questList) {
        this.questList = questList;
    }

    public List<CaseQuestionBean> getCaseList() {
        return caseList;
    }

    public void setCaseList(List<CaseQuestionBean> caseList) {
        this.caseList = caseList;
    }

    public List<VideoQuestionBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoQuestionBean> videoList) {
        this.videoList = videoList;
    }
}
