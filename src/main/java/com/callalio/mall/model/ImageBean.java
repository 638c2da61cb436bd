package com.callalio.mall.model;

/**
 * A picture cell (local file path or uploaded url in path) or a menu tile (id, label in path,
 * drawable, badge num). location true marks the "add picture" cell rather than a real picture.
 */
public class ImageBean extends BaseBean {

    private int id;
    private String path;                  // 路径/链接, 菜单项为名称
    private int drawable;                 // 图标资源
    private int num;                      // 角标数量
    private boolean location;             // 是否为添加按钮
    private String image;                 // 上传后的链接

    public ImageBean() {
    }

    public ImageBean(int id, String path, int drawable) {
        this.id = id;
        this.path = path;
        this.drawable = drawable;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
