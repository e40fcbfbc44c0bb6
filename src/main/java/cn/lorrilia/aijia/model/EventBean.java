package cn.lorrilia.aijia.model;

/** An EventBus message between screens: what happened and what it carries. */
public class EventBean {
    private String action;
    private Object content;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
