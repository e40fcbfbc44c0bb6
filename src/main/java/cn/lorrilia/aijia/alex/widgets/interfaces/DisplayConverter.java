package cn.lorrilia.aijia.alex.widgets.interfaces;

/**
 * @JavaClassName: DisplayConverter
 * @Description: 数据转换接口
 */
public interface DisplayConverter<T> {
    /**
     * 数据转换方法
     *
     * @param data - 需要被转换的数据
     * @return - 转换后的字符串
     */
    String convert(T data);
}
