/*
 * Holds one activity record as private fields, each with a getter and setter and no other logic.
 * It implements Serializable, so a whole instance can be written and read back through Java object
 * serialization. Times come in two forms: int starttime and endtime, and the strings activity_time
 * and updatetime.
 */
package com.galsavel.gameapp.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or renaming a field changes that value, and instances serialized before the change then fail to
 * deserialize.
 */
public class ActivityBean implements Serializable {
    private int id;
    private String title;
    private String content;
    private int bt_type_id;
    /**
     * starttime and endtime are ints that stay 0 until set, so a reader cannot tell an unset time
     * from a real zero. The string time fields stay null until set.
     */
    private int starttime;
    private int endtime;
    private String type_name;
    /**
     * herf is read and written by two accessor pairs, getHerf/setHerf and getherf/setherf. Both
     * pairs touch this one field, so the value from the last setter called through either pair is
     * what both getters return.
     */
    private String herf;
    private String introduce;
    private int pid_type;
    private String activity_type;
    private String time_state;
    /**
     * hearf is a separate field from herf, with its own getHearf/setHearf pair. Setting one leaves
     * the other unchanged.
     */
    private String hearf;
    private String reward_type_name;
    private String activity_time;
    private String activity_description;
    /**
     * bt_id and bt_type_id are independent ints, each defaulting to 0.
     */
    private int bt_id;
    private String updatetime;

    public int getBt_id() {
        return bt_id;
    }

    public void setBt_id(int bt_id) {
        this.bt_id = bt_id;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getHerf() {
        return herf;
    }

    public void setHerf(String herf) {
        this.herf = herf;
    }

    public String getActivity_description() {
        return activity_description;
    }

    public void setActivity_description(String activity_description) {
        this.activity_description = activity_description;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public String getReward_type_name() {
        return reward_type_name;
    }

    public void setReward_type_name(String reward_type_name) {
        this.reward_type_name = reward_type_name;
    }

    public String getHearf() {
        return hearf;
    }

    public void setHearf(String hearf) {
        this.hearf = hearf;
    }

    public String getTime_state() {
        return time_state;
    }

    public void setTime_state(String time_state) {
        this.time_state = time_state;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public int getPid_type() {
        return pid_type;
    }

    public void setPid_type(int pid_type) {
        this.pid_type = pid_type;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getherf() {
        return herf;
    }

    public void setherf(String herf) {
        this.herf = herf;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getBt_type_id() {
        return bt_type_id;
    }

    public void setBt_type_id(int bt_type_id) {
        this.bt_type_id = bt_type_id;
    }

    public int getStarttime() {
        return starttime;
    }

    public void setStarttime(int starttime) {
        this.starttime = starttime;
    }

    public int getEndtime() {
        return endtime;
    }

    public void setEndtime(int endtime) {
        this.endtime = endtime;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
