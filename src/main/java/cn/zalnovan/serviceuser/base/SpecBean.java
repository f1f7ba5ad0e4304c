/*
 * Serializable data holder for one part specification: the part id, the spec id, a title, the
 * price and a count. Because it implements Serializable, it can be put into an Intent or Bundle
 * extra. It contains only plain getters and setters.
 */
package cn.zalnovan.serviceuser.base;

import java.io.Serializable;

public class SpecBean implements Serializable {
    private String parts_id;
    private String parts_spec_id;
    private String title;
    /**
     * The price is kept as text; no arithmetic is done on it here.
     */
    private String money;
    /**
     * An int field, so the count is 0 until it is set.
     */
    private int parts_spec_num;

    public String getParts_id() {
        return parts_id;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
    }

    public String getParts_spec_id() {
        return parts_spec_id;
    }

    public void setParts_spec_id(String parts_spec_id) {
        this.parts_spec_id = parts_spec_id;
    }

    public int getParts_spec_num() {
        return parts_spec_num;
    }

    public void setParts_spec_num(int parts_spec_num) {
        this.parts_spec_num = parts_spec_num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
