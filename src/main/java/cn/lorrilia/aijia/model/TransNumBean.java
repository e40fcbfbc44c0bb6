/*
 * A single int column, set only through the constructor. The empty constructor leaves isTrue at 0.
 */
package cn.lorrilia.aijia.model;

import com.litesuits.orm.db.annotation.Table;

/**
 * 答对题数，每答对一题存一行
 */
@Table("trans_num")
public class TransNumBean {

    private int isTrue;//1 答对

    public TransNumBean() {
    }

    public TransNumBean(int isTrue) {
        this.isTrue = isTrue;
    }
}
