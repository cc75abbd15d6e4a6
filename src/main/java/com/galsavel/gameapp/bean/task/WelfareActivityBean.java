package com.galsavel.gameapp.bean.task;

import org.json.JSONObject;

import java.util.Objects;

/**
 * One welfare activity of the task tab. type says what jump holds: 1 a web page URL, 2 a game id,
 * 3 an app page ("1" weekly gifts, "2" recharge, "3" money card). endtime 0 means no deadline.
 * Two beans with the same values are equal, so the tab can tell when a new list changed nothing.
 */
public class WelfareActivityBean {
    private int id;
    private String name;
    private String banner;
    private long endtime;
    private int type;
    private String jump;

    public static WelfareActivityBean getData(JSONObject object) {
        WelfareActivityBean bean = new WelfareActivityBean();
        bean.id = object.optInt("id");
        bean.name = object.optString("name");
        bean.banner = object.optString("banner");
        bean.endtime = object.optLong("endtime");
        bean.type = object.optInt("type");
        bean.jump = object.optString("jump");
        return bean;
    }

    public String getName() {
        return name;
    }

    public String getBanner() {
        return banner;
    }

    public long getEndtime() {
        return endtime;
    }

    public int getType() {
        return type;
    }

    public String getJump() {
        return jump;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WelfareActivityBean)) {
            return false;
        }
        WelfareActivityBean that = (WelfareActivityBean) o;
        return id == that.id && endtime == that.endtime && type == that.type
                && Objects.equals(name, that.name) && Objects.equals(banner, that.banner)
                && Objects.equals(jump, that.jump);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, banner, endtime, type, jump);
    }
}
