/*
 * Carries one location outcome to event-bus subscribers as a status code, the fix itself when
 * there is one, and the position tag the request was started with.
 */
package searchdemo.map;

import com.amap.api.location.AMapLocation;

/**
 * 高德地图定位事件
 */
public class AmapLocationEvent {
    private int type;
    private AMapLocation data;
    /**
     * Filled from the static position in AmapLocationUtil at the moment the result arrives.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Used for failures, so data stays null.
     */
    public AmapLocationEvent(int type,  int position) {
        this.type = type;
        this.position = position;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AMapLocation getData() {
        return data;
    }

    public void setData(AMapLocation data) {
        this.data = data;
    }

    public AmapLocationEvent(int type, AMapLocation data,int position) {
        this.type = type;
        this.data = data;
        this.position = position;
    }

}
