package cn.lorrilia.aijia.newui.mine.mem_manage.records;

/**
 * Lists a member's points records; IFaceRecordFragment already holds this body.
 */
public class IIntegralRecordFragment extends IFaceRecordFragment {
}
