package cn.lorrilia.aijia.newui.mine.mem_manage.records;

/**
 * Lists a member's top-ups, shown like the payments but as "+￥amount".
 */
public class IChargeRecordFragment extends IConsumeRecordFragment {

    @Override
    String sign() {
        return "+";
    }
}
