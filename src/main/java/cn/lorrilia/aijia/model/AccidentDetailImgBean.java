package cn.lorrilia.aijia.model;

/**
 * Element of AccidentDetailBean.dataImageList; nothing reads its fields.
 */
public class AccidentDetailImgBean {
}
