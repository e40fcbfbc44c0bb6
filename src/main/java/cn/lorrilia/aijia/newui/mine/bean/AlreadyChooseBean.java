/*
 * Empty Serializable class whose instances carry no fields or state of their own.
 */
package cn.lorrilia.aijia.newui.mine.bean;

import java.io.Serializable;

public class AlreadyChooseBean  implements Serializable {
}
