/*
 * Holds one entry of reason text, a creation time as a long and an integer score, with plain
 * accessors.
 */
package cn.lorrilia.aijia.model;

/**
 * des：${消费积分列表}
 */
public class ScoreBean {

    private String reason;
    /**
     * A primitive long, so an unset time reads as 0 rather than null.
     */
    private long createDt;
    private int score;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getCreateDt() {
        return createDt;
    }

    public void setCreateDt(long createDt) {
        this.createDt = createDt;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
