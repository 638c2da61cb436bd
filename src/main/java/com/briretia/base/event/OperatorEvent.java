/*
 * Mutable event payload: an int type code plus optional position, list type, int content, video
 * time, text content, data and sign content. Each constructor sets type and one combination of the
 * other fields; any field it skips keeps its Java default of 0 or null until a setter changes it.
 */
package com.briretia.base.event;

public class OperatorEvent {
    private long videoTime;

    public long getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    private int listType;

    /**
     * The only constructor that sets listType.
     */
    public OperatorEvent(int type, int listType, int position, Object data) {
        this.type = type;
        this.listType = listType;
        this.position = position;
        this.data = data;
    }

    public OperatorEvent(int type, Object data, String content) {
        super();
        this.type = type;
        this.data = data;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;

    public Object getSignContent() {
        return signContent;
    }

    public void setSignContent(Object signContent) {
        this.signContent = signContent;
    }

    private Object signContent;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int position;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    private Object data;

    public int getIntContent() {
        return intContent;
    }

    public void setIntContent(int intContent) {
        this.intContent = intContent;
    }

    private int intContent;

    /**
     * When the second argument is an Object, a third argument whose static type is String, or a
     * bare null, binds to the String overload instead and lands in content rather than
     * signContent, because String is the more specific parameter type.
     */
    public OperatorEvent(int type, Object data, Object signContent) {
        super();
        this.type = type;
        this.data = data;
        this.signContent = signContent;

    }

    public OperatorEvent(int type, Object data) {
        super();
        this.type = type;
        this.data = data;
    }

    /**
     * An int literal such as new OperatorEvent(1, 5) picks this overload and sets position, while
     * a boxed Integer picks the Object overload and becomes data.
     */
    public OperatorEvent(int type, int position) {
        super();
        this.type = type;
        this.position = position;
    }

    /**
     * The only constructor that sets videoTime.
     */
    public OperatorEvent(int type, int position, int intContent, long videoTime) {
        super();
        this.type = type;
        this.position = position;
        this.intContent = intContent;
        this.videoTime = videoTime;
    }

    public OperatorEvent(int type, int position, Object data) {
        super();
        this.type = type;
        this.position = position;
        this.data = data;
    }

    /**
     * A plain int third argument binds here as intContent; an Integer object binds to the Object
     * overload and is stored as data.
     */
    public OperatorEvent(int type, int position, int intContent) {
        super();
        this.type = type;
        this.position = position;
        this.intContent = intContent;

    }

    public OperatorEvent(int type) {
        super();
        this.type = type;
    }

    public OperatorEvent(int type, int position, Object data, int intContent) {
        super();
        this.type = type;
        this.position = position;
        this.data = data;
        this.intContent = intContent;
    }
}
