/*
 * Holds a member's three record lists behind getters only: payments and top-ups share
 * MoneyRecordBean, points use their own record type. Every amount, balance, score and time is kept
 * as a string.
 */
package cn.lorrilia.aijia.newui.mine.bean;

import java.util.List;

/**
 * A member's records (queryMerchantMemberDetails): consumption, top-ups and points.
 */
public class UserDetailBean {

    /**
     * Payments and top-ups are separate lists of the same record type, so one row layout can show
     * either.
     */
    private List<MoneyRecordBean> merchantMemberConsumeRecordsList;
    private List<MoneyRecordBean> merchantMemberStoredRecordsList;
    private List<MerchantMemberScoreRecordsListBean> merchantMemberScoreRecordsList;

    /**
     * Each getter returns its field unchanged, so a list absent from the response comes back as
     * null, not as an empty list.
     */
    public List<MoneyRecordBean> getMerchantMemberConsumeRecordsList() {
        return merchantMemberConsumeRecordsList;
    }

    public List<MoneyRecordBean> getMerchantMemberStoredRecordsList() {
        return merchantMemberStoredRecordsList;
    }

    public List<MerchantMemberScoreRecordsListBean> getMerchantMemberScoreRecordsList() {
        return merchantMemberScoreRecordsList;
    }

    /** One payment or top-up: its amount and the balance after it. */
    public static class MoneyRecordBean {
        /**
         * Amount and balance are strings, so they are shown exactly as received, with no rounding
         * or number formatting here.
         */
        private String amount;
        private String remaining;
        private String merchantName;
        private String createTime;

        public String getAmount() {
            return amount;
        }

        public String getRemaining() {
            return remaining;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /** Points earned: score of this record, usable points after it. */
    public static class MerchantMemberScoreRecordsListBean {
        /**
         * score is this record's points and usableScore the points available after it; both stay
         * strings, as received.
         */
        private String score;
        private String usableScore;
        private String merchantName;
        private String createTime;

        public String getScore() {
            return score;
        }

        public String getUsableScore() {
            return usableScore;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
