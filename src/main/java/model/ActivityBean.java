/*
 * Holds one activity record as mutable state. Each private field is read and written only through
 * its own getter and setter, with no validation, derivation or cross-field rule, so whatever a
 * caller sets comes back unchanged. The class implements Serializable without declaring a
 * serialVersionUID, so the runtime derives one from the class shape; adding, removing or retyping
 * a field changes it and breaks reading instances serialized before the change. Two accessor
 * pairs, getHerf/setHerf and getherf/setherf, both read and write the single herf field.
 */
package model;

import java.io.Serializable;

public final class ActivityBean implements Serializable {
    private int id;
    private String activity_type;
    private String activity_description;
    private String activity_time;
    private String content;
    private String herf;
    /**
     * hearf is a separate field from herf, and only getHearf and setHearf touch it, so setting one
     * never changes the other.
     */
    private String hearf;
    private int bt_id;
    private String title;
    private String introduce;
    /**
     * starttime and endtime are ints, while activity_time and updatetime are Strings. The class
     * does not convert between them or check that endtime is not before starttime, and both ints
     * read 0 until set.
     */
    private int starttime;
    private int endtime;
    private int pid_type;
    private int bt_type_id;
    private String type_name;
    private String updatetime;
    private String time_state;
    private String reward_type_name;

    public String getActivity_description() {
        return activity_description;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public int getBt_id() {
        return bt_id;
    }

    public int getBt_type_id() {
        return bt_type_id;
    }

    public String getContent() {
        return content;
    }

    public int getEndtime() {
        return endtime;
    }

    public String getHearf() {
        return hearf;
    }

    public String getHerf() {
        return herf;
    }

    public int getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getPid_type() {
        return pid_type;
    }

    public String getReward_type_name() {
        return reward_type_name;
    }

    public int getStarttime() {
        return starttime;
    }

    public String getTime_state() {
        return time_state;
    }

    public String getTitle() {
        return title;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    /**
     * Returns the same herf field as getHerf, so a value stored through either setHerf or setherf
     * shows up from both getters.
     */
    public String getherf() {
        return herf;
    }

    public void setActivity_description(String activity_description) {
        this.activity_description = activity_description;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public void setBt_id(int bt_id) {
        this.bt_id = bt_id;
    }

    public void setBt_type_id(int bt_type_id) {
        this.bt_type_id = bt_type_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndtime(int endtime) {
        this.endtime = endtime;
    }

    public void setHearf(String hearf) {
        this.hearf = hearf;
    }

    public void setHerf(String herf) {
        this.herf = herf;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setPid_type(int pid_type) {
        this.pid_type = pid_type;
    }

    public void setReward_type_name(String reward_type_name) {
        this.reward_type_name = reward_type_name;
    }

    public void setStarttime(int starttime) {
        this.starttime = starttime;
    }

    public void setTime_state(String time_state) {
        this.time_state = time_state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setherf(String herf) {
        this.herf = herf;
    }
}
