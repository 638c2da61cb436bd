package searchdemo;

import com.amap.api.services.core.PoiItem;

/**
 * The place picked on the map screen.
 */
public class ChooseAddrEvent {
    private final PoiItem item;

    public ChooseAddrEvent(PoiItem item) {
        this.item = item;
    }

    public PoiItem getItem() {
        return item;
    }
}
