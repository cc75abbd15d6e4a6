package model;

public final class GameStartingBean {
    public int game_id;   // 游戏id
    public String game_icon;   // 游戏图标
    public String game_name;
    public String discount;
    public int couponNum;

    @Override
    public String toString() {
        // Only game_id, game_icon, game_name, discount and couponNum vary here; every other key in
        // this text is a constant.
        return "NewGameStartingBean{" +
                "game_id=" + game_id +
                ", game_icon='" + game_icon + '\'' +
                ", game_name='" + game_name + '\'' +
                ", new_clothes=0" +
                ", special_lable='null'" +
                ", game_lable='null'" +
                ", is_online_play='null'" +
                ", online_play_url='null'" +
                ", download_url='null'" +
                ", discount='" + discount + '\'' +
                ", couponNum='" + couponNum + '\'' +
                '}';
    }
}
