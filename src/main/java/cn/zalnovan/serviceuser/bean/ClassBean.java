/*
 * Holds one id-and-title choice for a picker; the picker shows getPickerViewText, which returns
 * the title, while the id stays with the item for use after a selection is made.
 */
package cn.zalnovan.serviceuser.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 分类选择器的一项（本地使用）
 */
public class ClassBean implements IPickerViewData {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getPickerViewText() {
        return title;
    }
}
