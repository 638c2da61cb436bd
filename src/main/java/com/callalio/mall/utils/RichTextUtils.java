package com.callalio.mall.utils;

import com.callalio.mall.model.ImageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the images out of the goods detail HTML that ShopGoodsAddActivity writes
 * (one &lt;p&gt;&lt;img src="..."/&gt;&lt;/p&gt; per image).
 */
public class RichTextUtils {
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']",
            Pattern.CASE_INSENSITIVE);

    /**
     * One uploaded (not local) ImageBean per img tag, in document order. Null or image-free
     * content gives an empty list.
     */
    public static List<ImageBean> getImageBeanList(String html) {
        List<ImageBean> list = new ArrayList<>();
        if (html == null) {
            return list;
        }
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            ImageBean bean = new ImageBean();
            bean.setLocation(false);
            bean.setPath(matcher.group(1));
            list.add(bean);
        }
        return list;
    }
}
