package model;

public final class GameStartingBean {
    public int gameId;   // 游戏id
    public String gameIcon;   // 游戏图标
    public String gameName;
    public String discount;
    public int couponNum;

    @Override
    public String toString() {
        // Only gameId, gameIcon, gameName, discount and couponNum vary here; every other key in
        // this text is a constant.
        return "NewGameStartingBean{" +
                "game_id=" + gameId +
                ", game_icon='" + gameIcon + '\'' +
                ", game_name='" + gameName + '\'' +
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
